package bridavan;

import android.text.TextUtils;

import dorvirio.angulating;
import dorvirio.responsable;

import com.android.base.lib.Adapter;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import drarovex.UnionAdSlot;
import drarovex.MtgBidResult;

import braravo.AdRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import daltevo.SdkEnvironment;

/**
 * Static helpers that build event parameter maps and pass them to unadjournment_2 by event name.
 */
public abstract class daltevo_2 {
    /**
     * Nothing is sent when configuration is null. Bid fields are added only for a non-null
     * bidResponse, and the fault message only when it is non-empty.
     */
    public static void unadjournment(String adLogType, UnionAdSlot configuration, BidResponsed bidResponse, String errorMsg) {
        if (configuration != null) {
            Map axllParams = new HashMap<>();
            // Concatenating with "" turns the slot into its decimal text, and a null field becomes
            // "null".
            axllParams.put("P_slot", configuration.slotId + "");
            axllParams.put("P_placement", configuration.unitId);
            axllParams.put("P_unit", configuration.unitId);
            axllParams.put("P_source_data", "mtg");
            if (bidResponse != null) {
                axllParams.put("P_cpm", bidResponse.getPrice());
                axllParams.put("bid_id", bidResponse.getBidId());
                axllParams.put("bid_token", bidResponse.getBidToken());
            }
            axllParams.put("P_switch", configuration.wfSwitch);
            axllParams.put(angulating.braravo(), configuration.wfSort);
            axllParams.put(angulating.daltevo(), "0");
            if (!TextUtils.isEmpty(errorMsg)) {
                axllParams.put("P_bid_fault_message", errorMsg);
            }
            unadjournment_2.unadjournment(adLogType, axllParams);
        }
    }

    /**
     * Stamps configuration.responsable with the current time before sending P_real_slot. A null
     * configuration is a no-op.
     */
    public static void unadjournment(UnionAdSlot configuration, String originType) {
        if (configuration != null) {
            configuration.requestTime = System.currentTimeMillis();
            String[] letters = angulating.unadjournment;
            Map axllParams = new HashMap<>();
            axllParams.put("P_slot", configuration.slotId + "");
            axllParams.put("P_placement", configuration.unitId);
            axllParams.put("P_unit", configuration.unitId);
            axllParams.put("P_source_data", originType);
            axllParams.put("P_cpm", configuration.cpm + "");
            // This key is built from the shared string tables and carries the same value as P_cpm.
            axllParams.put(letters[4] + letters[2] + angulating.daltevo[0] + letters[12], configuration.cpm + "");
            // This repeats the earlier P_unit put with the same value, so the map still holds one
            // entry.
            axllParams.put("P_unit", configuration.unitId);
            axllParams.put("P_switch", configuration.wfSwitch);
            axllParams.put(angulating.braravo(), configuration.wfSort);
            axllParams.put(angulating.daltevo(), "0");
            unadjournment_2.unadjournment("P_real_slot", axllParams);
        }
    }

    /**
     * Starts from the empty base map, because bridavan(null) adds no bean fields. The code is
     * sent as decimal text.
     */
    public static void unadjournment(long slotId, String sourceData, int code, String message) {
        HashMap axll = bridavan(null);
        axll.put("P_slot", slotId + "");
        axll.put("P_source_data", sourceData);
        axll.put(angulating.daltevo(0), "" + code);
        axll.put(angulating.daltevo(1), message);
        unadjournment_2.unadjournment("P_ad_error", axll);
    }

    /**
     * Pre-requests are queued per slot in AdRegistry.pending, except when sistrums is
     * "2". Those, and all other requests, are reported at once. Any exception is swallowed.
     */
    public static void unadjournment(UnionAdSlot configuration, String originType, boolean isPreRequest) {
        if (configuration == null) {
            return;
        }
        try {
            // The timestamp is set before cloning, so queued copies carry it too.
            configuration.requestTime = System.currentTimeMillis();
            // Pre-requests are collected per slot and reported together later
            if (isPreRequest && !"2".equals(configuration.wfSwitch)) {
                ConcurrentHashMap pendingUnits = AdRegistry.pending;
                if (pendingUnits.containsKey(configuration.slotId) && pendingUnits.get(configuration.slotId)
                        != null)
                    ((List) pendingUnits.get(configuration.slotId)).add(configuration.clone());
                else {
                    ArrayList adgotConfigurationArrayList = new ArrayList<>();
                    // The list holds a clone, not the instance passed in.
                    adgotConfigurationArrayList.add(configuration.clone());
                    pendingUnits.put(configuration.slotId, adgotConfigurationArrayList);
                }
            } else {
                unadjournment(configuration, originType);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Flushes queued pre-requests as P_advert_real_union. With a configuration, only that slot is
     * sent and its list is cleared afterwards. With null, every slot is walked. An empty list
     * sends nothing.
     */
    public static void unadjournment(UnionAdSlot configuration) {
        try {
            if (configuration != null) {
                ConcurrentHashMap pendingUnits = AdRegistry.pending;
                if (pendingUnits.containsKey(configuration.slotId) && pendingUnits.get(configuration.slotId)
                        != null && ((List) pendingUnits.get(configuration.slotId)).size() > 0) {

                    String[] letters = angulating.unadjournment;
                    String[] extra = angulating.daltevo;
                    HashMap params = new HashMap<>();
                    params.put(letters[8] + extra[3] + letters[25] + letters[5] + extra[3], configuration.interstitialFlag);
                    params.put("P_slot", configuration.slotId + "");
                    params.put("P_switch", configuration.wfSwitch);
                    params.put(angulating.braravo(), configuration.wfSort);
                    params.put(angulating.daltevo(), "0");
                    StringBuilder uintIdStrBuilder = new StringBuilder();
                    if (pendingUnits.containsKey(configuration.slotId) && pendingUnits.get(configuration.slotId)
                            != null) {
                        for (int i = 0; i < ((List) pendingUnits.get(configuration.slotId)).size(); i++) {
                            // Unit ids are joined with a trailing comma, for example units "a" and
                            // "b" give "a,b,".
                            uintIdStrBuilder.append(((UnionAdSlot) ((List) pendingUnits.get(configuration.slotId)).get(i)).unitId).append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(uintIdStrBuilder.toString())) {
                        params.put("P_unit_id_collection", uintIdStrBuilder.toString());
                        unadjournment_2.unadjournment("P_advert_real_union", params);
                        ((List) pendingUnits.get(configuration.slotId)).clear();
                    }

                }
            } else {
                for (Map.Entry entry : (Set<Map.Entry>) AdRegistry.pending.entrySet()) {
                    HashMap params = new HashMap<>();
                    StringBuilder uintIdStrBuilder = new StringBuilder();
                    List units = (List) entry.getValue();
                    if (units != null && units.size() > 0) {
                        // The cast assumes the map keys are Long slot ids.
                        long slotId = (Long) entry.getKey();
                        String ecpm = "0";
                        for (int i = 0; i < units.size(); i++) {
                            uintIdStrBuilder.append(((UnionAdSlot) units.get(i)).unitId).append(",");
                            // Only the last unit's dorrelin value is kept as the reported
                            // value.
                            ecpm = ((UnionAdSlot) units.get(i)).interstitialFlag;
                        }
                        if (!TextUtils.isEmpty(uintIdStrBuilder.toString())) {
                            String[] letters = angulating.unadjournment;
                            String[] extra = angulating.daltevo;
                            params.put("P_unit_id_collection", uintIdStrBuilder.toString());
                            params.put("P_slot", slotId + "");
                            params.put(letters[8] + extra[3] + letters[25] + letters[5] + extra[3], ecpm);
                            unadjournment_2.unadjournment("P_advert_real_union", params);
                            units.clear();
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any failure during the flush is reported as P_advert_union_fault with the exception
            // message, which may be null.
            HashMap params = new HashMap<>();
            params.put("errorMsg", e.getMessage());
            unadjournment_2.unadjournment("P_advert_union_fault", params);
        }
    }

    /**
     * Adds the exposure as decimal text on top of the common bean fields.
     */
    public static void unadjournment(long exposure, drarovex.AdLoadInfo bean) {
        HashMap axll = bridavan(bean);
        axll.put("P_exposure", String.valueOf(exposure));
        unadjournment_2.unadjournment("P_ad_exposure", axll);
    }
    
    /**
     * Always reports code 60007 with the given message. Slot, unit and price fields are added only
     * when configuration is non-null.
     */
    public static void unadjournment(UnionAdSlot configuration, String originType, String bidFailMessage) {
        HashMap axllParams = bridavan(null);
        if (configuration != null) {
            axllParams.put("P_slot", configuration.slotId + "");
            axllParams.put("P_unit", configuration.unitId);
        }
        axllParams.put("P_source_data", originType);
        axllParams.put(angulating.daltevo(0), "60007");
        axllParams.put(angulating.daltevo(1), bidFailMessage);
        if (configuration != null) {
            String[] letters = angulating.unadjournment;
            axllParams.put("P_cpm", configuration.cpm + "");
            axllParams.put(letters[4] + letters[2] + angulating.daltevo[0] + letters[12], configuration.cpm + "");
            axllParams.put("P_unit", configuration.unitId);
        }

        unadjournment_2.unadjournment("P_ad_error", axllParams);
    }

    public static void unadjournment(String originType) {
        Map axllParams = new HashMap<>();
        axllParams.put("P_source_data", originType);

        unadjournment_2.unadjournment("P_advert_no_display", axllParams);
    }

    public static void unadjournment(String thirdPartyOrigin, long slotId, String code, String reason) {
        Map axllParams = new HashMap<>();
        axllParams.put(angulating.daltevo(1), reason);
        axllParams.put("P_slot", slotId + "");
        axllParams.put(angulating.daltevo(0), code);
        axllParams.put("P_third_party_origin", thirdPartyOrigin);

        unadjournment_2.unadjournment("P_third_party_fault", axllParams);
    }

    /**
     * compared may be a swaver, in which case the source is fixed to "mtg", or an Adapter. Any
     * other value, including null, throws inside the try, and the event is still sent without the
     * compare fields.
     */
    public static void unadjournment(String thirdPartyOrigin, long slotId, drarovex.AdLoadInfo bean, Object compared, String adLogType) {

        Map axllParams = bridavan(bean);
        axllParams.put("P_slot", slotId + "");
        axllParams.put("P_third_party_origin", thirdPartyOrigin);
        try {
            if (compared instanceof MtgBidResult) {
                axllParams.put("P_compare_revenue_rate", ((MtgBidResult) compared).price);
                axllParams.put("P_compare_unit_identifier", ((MtgBidResult) compared).unitId);
                axllParams.put("P_compare_origin_source", "mtg");
            } else {
                // Each compare field makes a separate getAdInfo call with the same argument.
                axllParams.put("P_compare_revenue_rate", ((Adapter) compared).getAdInfo(SdkEnvironment.adUnionId).cpm + "");
                axllParams.put("P_compare_unit_identifier", ((Adapter) compared).getAdInfo(SdkEnvironment.adUnionId).unitId);
                axllParams.put("P_compare_origin_source", ((Adapter) compared).getAdInfo(SdkEnvironment.adUnionId).source);
            }
        } catch (Exception e) {

        }

        unadjournment_2.unadjournment(adLogType, axllParams);
    }

    /**
     * success is sent as decimal text next to the error message.
     */
    public static void unadjournment(int success, String errorMsg) {
        String[] letters = angulating.unadjournment;
        HashMap params = new HashMap<>();
        params.put("P_configuration_success", String.valueOf(success));
        params.put(letters[2] + letters[14] + letters[13] + letters[5] + letters[8] + letters[6], errorMsg);
        unadjournment_2.unadjournment("P_advert_configuration", params);
    }

    /**
     * The click event carries only the common bean fields.
     */
    public static void unadjournment(drarovex.AdLoadInfo bean) {
        unadjournment_2.unadjournment("P_click", bridavan(bean));
    }

    /**
     * The impression event is sent before the source type lookup. A failing lookup does not stop
     * the event.
     */
    public static void dorrelin(drarovex.AdLoadInfo bean) {
        unadjournment_2.unadjournment("P_impress", bridavan(bean));
        try {
            int originType = responsable.unadjournment(bean.slotId);
            if ((originType == 2 || originType == 6) && originType == 6) {
                ConcurrentHashMap pending = AdRegistry.loadedAds;
            }
        } catch (Exception e) {
        }
    }

    public static void fittage(drarovex.AdLoadInfo bean) {
        unadjournment_2.unadjournment("P_show", bridavan(bean));
    }

    public static void dorvirio(drarovex.AdLoadInfo bean) {
        unadjournment_2.unadjournment("P_reward", bridavan(bean));
    }

    /**
     * Base parameter map shared by all bean events. A null bean yields an empty map, so callers
     * add their own fields. Numeric and other non-String fields are turned into text with + "".
     */
    public static HashMap bridavan(drarovex.AdLoadInfo bean) {
        HashMap axllParams = new HashMap<>();
        if (bean != null) {
            String[] letters = angulating.unadjournment;
            String[] extra = angulating.daltevo;
            axllParams.put("P_slot", bean.slotId + "");
            axllParams.put("P_source_data", bean.source);
            axllParams.put(letters[3] + extra[3] + extra[0], bean.dspName);
            axllParams.put("P_uuid", bean.uuid);
            axllParams.put("P_placement", bean.unitId);
            axllParams.put("P_timestamp", bean.loadDuration + "");
            axllParams.put("P_repeat_interval", bean.requestDuration + "");
            axllParams.put(extra[2] + extra[4] + letters[25] + letters[2] + letters[13], bean.loadFailCount + "");
            axllParams.put("P_unit", bean.placementId);
            axllParams.put(extra[3] + letters[2] + letters[4] + letters[13] + letters[4], bean.dorrelin + "");
            axllParams.put(letters[14] + extra[2] + letters[8] + letters[6] + letters[8] + letters[13], bean.bridavan + "");
            axllParams.put(angulating.unadjournment(1), bean.dorvirio);
            axllParams.put(angulating.unadjournment(0), bean.fittage);
            axllParams.put(letters[11] + letters[8] + letters[13] + letters[10], bean.responsable);
            axllParams.put(extra[4] + letters[8] + extra[4] + letters[11] + letters[4], bean.duncifying);
            // This flag and video_duration are fixed values here, not taken from the bean.
            axllParams.put(letters[8] + extra[3] + letters[25] + letters[0] + extra[0] + extra[0], "false");
            axllParams.put("video_duration", "0.0");
            axllParams.put(letters[8] + letters[12] + letters[6], bean.roundest);
            axllParams.put(extra[6] + letters[8] + letters[3] + letters[4] + letters[14], bean.sistrums);
            axllParams.put(extra[4] + extra[9] + extra[0] + letters[4], "0");
            axllParams.put(angulating.braravo(), bean.wfSort);
            axllParams.put("P_switch", bean.wfSwitch);
            // The original slot id is always sent as "-1".
            axllParams.put("P_original_slot_id", "-1");
            axllParams.put(letters[4] + letters[2] + extra[0] + letters[12], bean.bidPrice + "");
            axllParams.put("P_cpm", bean.cpm + "");
            axllParams.put("P_cache_duration", bean.cacheTime);
            axllParams.put(extra[3] + letters[14] + extra[5] + extra[2] + letters[2] + letters[4] + letters[25] + letters[8] + letters[3], bean.networkName);
            axllParams.put("P_pre", bean.revenue + "");
            axllParams.put(angulating.daltevo(), bean.faulting + "");
            // An extra source-prefixed key is added only for sources "mx" or "lvp", matched
            // ignoring case. For "mx" the prefix keeps the bean's own spelling, for example "MX"
            // stays "MX".
            if ("mx".equalsIgnoreCase(bean.source)) {
                axllParams.put(bean.source + (letters[25] + extra[3] + letters[14] + extra[5] + extra[2] + letters[2] + letters[4]), bean.networkName);
            } else if ("lvp".equalsIgnoreCase(bean.source)) {
                axllParams.put("lvp" + (letters[25] + extra[3] + letters[14] + extra[5] + extra[2] + letters[2] + letters[4]), bean.networkName);
            }
            axllParams.put(extra[2] + letters[4] + extra[1] + extra[5] + letters[4] + extra[3] + extra[4] + letters[25] + letters[8] + letters[3], bean.requestId);
            axllParams.put(extra[4] + letters[0] + letters[6] + letters[25] + letters[8] + letters[3], bean.tagId);
        }
        return axllParams;
    }

    /**
     * Sends the completion event with the common bean fields.
     */
    public static void drarovex(drarovex.AdLoadInfo bean) {
        unadjournment_2.unadjournment("P_complete", bridavan(bean));
    }

    /**
     * Sends the close event with the common bean fields.
     */
    public static void daltevo(drarovex.AdLoadInfo bean) {
        unadjournment_2.unadjournment("P_close", bridavan(bean));

    }

    /**
     * Sends the fill event with the common bean fields.
     */
    public static void braravo(drarovex.AdLoadInfo bean) {
        unadjournment_2.unadjournment("P_fill", bridavan(bean));
    }

}
