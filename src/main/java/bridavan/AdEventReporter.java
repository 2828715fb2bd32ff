package bridavan;

import android.text.TextUtils;

import dorvirio.angulating;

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
 * Static helpers that build event parameter maps and pass them to EventTracker by event name.
 */
public abstract class AdEventReporter {
    /**
     * Nothing is sent when request is null. Bid fields are added only for a non-null
     * bidResponse, and the fault message only when it is non-empty.
     */
    public static void reportBid(String eventName, UnionAdSlot request, BidResponsed bidResponse, String errorMsg) {
        if (request != null) {
            Map params = new HashMap<>();
            // Concatenating with "" turns the slot into its decimal text, and a null field becomes
            // "null".
            params.put("P_slot", request.slotId + "");
            params.put("P_placement", request.unitId);
            params.put("P_unit", request.unitId);
            params.put("P_source_data", "mtg");
            if (bidResponse != null) {
                // The three bid fields are put as the BidResponsed getters return them, without
                // conversion.
                params.put("P_cpm", bidResponse.getPrice());
                params.put("bid_id", bidResponse.getBidId());
                params.put("bid_token", bidResponse.getBidToken());
            }
            params.put("P_switch", request.wfSwitch);
            // These two table-built keys carry wfSort and a fixed "0", the same pair the other
            // per-request reports send.
            params.put(angulating.braravo(), request.wfSort);
            params.put(angulating.daltevo(), "0");
            if (!TextUtils.isEmpty(errorMsg)) {
                params.put("P_bid_fault_message", errorMsg);
            }
            // eventName is passed as given, so one method serves every bid stage.
            EventTracker.track(eventName, params);
        }
    }

    /**
     * Stamps request.requestTime with the current time before sending P_real_slot. A null
     * request is a no-op.
     */
    public static void reportRequest(UnionAdSlot request, String source) {
        if (request != null) {
            request.requestTime = System.currentTimeMillis();
            String[] letters = angulating.unadjournment;
            Map params = new HashMap<>();
            params.put("P_slot", request.slotId + "");
            params.put("P_placement", request.unitId);
            params.put("P_unit", request.unitId);
            params.put("P_source_data", source);
            // cpm + "" gives Java's own text for the value.
            params.put("P_cpm", request.cpm + "");
            // This key is built from the shared string tables and carries the same value as P_cpm.
            params.put(letters[4] + letters[2] + angulating.daltevo[0] + letters[12], request.cpm + "");
            // This repeats the earlier P_unit put with the same value, so the map still holds one
            // entry.
            params.put("P_unit", request.unitId);
            params.put("P_switch", request.wfSwitch);
            params.put(angulating.braravo(), request.wfSort);
            params.put(angulating.daltevo(), "0");
            EventTracker.track("P_real_slot", params);
        }
    }

    /**
     * Starts from the empty base map, because baseParams(null) adds no info fields. The code is
     * sent as decimal text.
     */
    public static void reportAdError(long slotId, String source, int code, String message) {
        HashMap params = baseParams(null);
        params.put("P_slot", slotId + "");
        params.put("P_source_data", source);
        // Code and message use the same two table-built keys as reportAdError(UnionAdSlot, ...)
        // and reportThirdPartyFault.
        params.put(angulating.daltevo(0), "" + code);
        params.put(angulating.daltevo(1), message);
        EventTracker.track("P_ad_error", params);
    }

    /**
     * Pre-requests are queued per slot in AdRegistry.pending, except when request.wfSwitch is
     * "2". Those, and all other requests, are reported at once. Any exception is swallowed.
     */
    public static void queueOrReportRequest(UnionAdSlot request, String source, boolean isPreRequest) {
        // A null request is ignored before any timestamp or queueing.
        if (request == null) {
            return;
        }
        try {
            // The timestamp is set before cloning, so queued copies carry it too.
            request.requestTime = System.currentTimeMillis();
            // Pre-requests are collected per slot and reported together later
            if (isPreRequest && !"2".equals(request.wfSwitch)) {
                // pending maps a slot id to a list of cloned UnionAdSlot requests.
                ConcurrentHashMap pending = AdRegistry.pending;
                if (pending.containsKey(request.slotId) && pending.get(request.slotId)
                        != null)
                    ((List) pending.get(request.slotId)).add(request.clone());
                else {
                    ArrayList queued = new ArrayList<>();
                    // The list holds a clone, not the instance passed in.
                    queued.add(request.clone());
                    pending.put(request.slotId, queued);
                }
            } else {
                // reportRequest stamps requestTime again, so the value set above is replaced by a
                // slightly later one.
                reportRequest(request, source);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Flushes queued pre-requests as P_advert_real_union. With a request, only that slot is
     * sent and its list is cleared afterwards. With null, every slot is walked. An empty list
     * sends nothing.
     */
    public static void flushPendingRequests(UnionAdSlot request) {
        try {
            // With a request, only that slot's queue is read. Other slots stay queued.
            if (request != null) {
                ConcurrentHashMap pending = AdRegistry.pending;
                if (pending.containsKey(request.slotId) && pending.get(request.slotId)
                        != null && ((List) pending.get(request.slotId)).size() > 0) {

                    String[] letters = angulating.unadjournment;
                    String[] extra = angulating.daltevo;
                    HashMap params = new HashMap<>();
                    // This table-built key takes the passed request's interstitialFlag, not a
                    // queued one. The null-request branch uses the last queued value.
                    params.put(letters[8] + extra[3] + letters[25] + letters[5] + extra[3], request.interstitialFlag);
                    params.put("P_slot", request.slotId + "");
                    params.put("P_switch", request.wfSwitch);
                    params.put(angulating.braravo(), request.wfSort);
                    params.put(angulating.daltevo(), "0");
                    StringBuilder unitIds = new StringBuilder();
                    if (pending.containsKey(request.slotId) && pending.get(request.slotId)
                            != null) {
                        for (int i = 0; i < ((List) pending.get(request.slotId)).size(); i++) {
                            // Unit ids are joined with a trailing comma, for example units "a" and
                            // "b" give "a,b,".
                            unitIds.append(((UnionAdSlot) ((List) pending.get(request.slotId)).get(i)).unitId).append(",");
                        }
                    }
                    // Any non-empty queue gives non-empty text, because even a null unitId appends
                    // "null,".
                    if (!TextUtils.isEmpty(unitIds.toString())) {
                        params.put("P_unit_id_collection", unitIds.toString());
                        EventTracker.track("P_advert_real_union", params);
                        ((List) pending.get(request.slotId)).clear();
                    }

                }
            } else {
                // This walks the live ConcurrentHashMap. Its iterator does not throw when other
                // threads change the map.
                for (Map.Entry entry : (Set<Map.Entry>) AdRegistry.pending.entrySet()) {
                    HashMap params = new HashMap<>();
                    StringBuilder unitIds = new StringBuilder();
                    List queued = (List) entry.getValue();
                    if (queued != null && queued.size() > 0) {
                        // The cast assumes the map keys are Long slot ids.
                        long slotId = (Long) entry.getKey();
                        // The value starts as "0" but is always replaced, since the list is
                        // non-empty here.
                        String ecpm = "0";
                        for (int i = 0; i < queued.size(); i++) {
                            unitIds.append(((UnionAdSlot) queued.get(i)).unitId).append(",");
                            // Only the last unit's interstitialFlag value is kept as the reported
                            // value.
                            ecpm = ((UnionAdSlot) queued.get(i)).interstitialFlag;
                        }
                        if (!TextUtils.isEmpty(unitIds.toString())) {
                            String[] letters = angulating.unadjournment;
                            String[] extra = angulating.daltevo;
                            params.put("P_unit_id_collection", unitIds.toString());
                            params.put("P_slot", slotId + "");
                            // Unlike the single-slot branch, this event has no P_switch or the two
                            // table-built sort keys.
                            params.put(letters[8] + extra[3] + letters[25] + letters[5] + extra[3], ecpm);
                            EventTracker.track("P_advert_real_union", params);
                            // Each flushed list is emptied in place, so later queueing for that
                            // slot appends to the same list.
                            queued.clear();
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any failure during the flush is reported as P_advert_union_fault with the exception
            // message, which may be null.
            HashMap params = new HashMap<>();
            params.put("errorMsg", e.getMessage());
            EventTracker.track("P_advert_union_fault", params);
        }
    }

    /**
     * Adds the exposure as decimal text on top of the common info fields.
     */
    public static void reportExposure(long exposure, drarovex.AdLoadInfo info) {
        HashMap params = baseParams(info);
        // String.valueOf gives the long's decimal text, for example 1500 becomes "1500".
        params.put("P_exposure", String.valueOf(exposure));
        EventTracker.track("P_ad_exposure", params);
    }
    
    /**
     * Always reports code 60007 with the given message. Slot, unit and price fields are added only
     * when request is non-null.
     */
    public static void reportAdError(UnionAdSlot request, String source, String message) {
        HashMap params = baseParams(null);
        if (request != null) {
            params.put("P_slot", request.slotId + "");
            params.put("P_unit", request.unitId);
        }
        params.put("P_source_data", source);
        params.put(angulating.daltevo(0), "60007");
        params.put(angulating.daltevo(1), message);
        if (request != null) {
            String[] letters = angulating.unadjournment;
            params.put("P_cpm", request.cpm + "");
            // This table-built key gets the same value as P_cpm, as in reportRequest.
            params.put(letters[4] + letters[2] + angulating.daltevo[0] + letters[12], request.cpm + "");
            // P_unit is put again with the same value, so the map still holds one P_unit entry.
            params.put("P_unit", request.unitId);
        }

        EventTracker.track("P_ad_error", params);
    }

    /**
     * Only the source is sent, with no slot or info fields.
     */
    public static void reportNoDisplay(String source) {
        Map params = new HashMap<>();
        params.put("P_source_data", source);

        EventTracker.track("P_advert_no_display", params);
    }

    /**
     * failedEvent goes under the table-built key that holds the error code in reportAdError.
     */
    public static void reportThirdPartyFault(String thirdPartyOrigin, long slotId, String failedEvent, String reason) {
        Map params = new HashMap<>();
        params.put(angulating.daltevo(1), reason);
        params.put("P_slot", slotId + "");
        params.put(angulating.daltevo(0), failedEvent);
        params.put("P_third_party_origin", thirdPartyOrigin);

        EventTracker.track("P_third_party_fault", params);
    }

    /**
     * compared may be a MtgBidResult, in which case the source is fixed to "mtg", or an Adapter. Any
     * other value, including null, throws inside the try, and the event is still sent without the
     * compare fields.
     */
    public static void reportThirdPartyResult(String thirdPartyOrigin, long slotId, drarovex.AdLoadInfo info, Object compared, String eventName) {

        // The base map may already hold info's P_slot, and the put below replaces it with slotId.
        Map params = baseParams(info);
        params.put("P_slot", slotId + "");
        params.put("P_third_party_origin", thirdPartyOrigin);
        try {
            if (compared instanceof MtgBidResult) {
                // price and unitId are put as MtgBidResult holds them, not converted to text.
                params.put("P_compare_revenue_rate", ((MtgBidResult) compared).price);
                params.put("P_compare_unit_identifier", ((MtgBidResult) compared).unitId);
                params.put("P_compare_origin_source", "mtg");
            } else {
                // Each compare field makes a separate getAdInfo call with the same argument.
                params.put("P_compare_revenue_rate", ((Adapter) compared).getAdInfo(SdkEnvironment.adUnionId).cpm + "");
                params.put("P_compare_unit_identifier", ((Adapter) compared).getAdInfo(SdkEnvironment.adUnionId).unitId);
                params.put("P_compare_origin_source", ((Adapter) compared).getAdInfo(SdkEnvironment.adUnionId).source);
            }
        } catch (Exception e) {

        }

        // The event is sent whether or not the compare fields were added.
        EventTracker.track(eventName, params);
    }

    /**
     * status is sent as decimal text next to the error message.
     */
    public static void reportConfigResult(int status, String message) {
        String[] letters = angulating.unadjournment;
        HashMap params = new HashMap<>();
        // The status goes under P_configuration_success as decimal text, for example 1 becomes
        // "1".
        params.put("P_configuration_success", String.valueOf(status));
        params.put(letters[2] + letters[14] + letters[13] + letters[5] + letters[8] + letters[6], message);
        EventTracker.track("P_advert_configuration", params);
    }

    /**
     * The click event carries only the common info fields.
     */
    public static void reportClick(drarovex.AdLoadInfo info) {
        EventTracker.track("P_click", baseParams(info));
    }

    /**
     * Same shape as reportClick; only the event name differs.
     */
    public static void reportImpression(drarovex.AdLoadInfo info) {
        EventTracker.track("P_impress", baseParams(info));
    }

    /**
     * Same shape as reportClick. deliverWinner sends this before calling onLoad.
     */
    public static void reportShow(drarovex.AdLoadInfo info) {
        EventTracker.track("P_show", baseParams(info));
    }

    /**
     * Same shape as reportClick; only the event name differs.
     */
    public static void reportReward(drarovex.AdLoadInfo info) {
        EventTracker.track("P_reward", baseParams(info));
    }

    /**
     * Base parameter map shared by all info events. A null info yields an empty map, so callers
     * add their own fields. Numeric and other non-String fields are turned into text with + "".
     */
    public static HashMap baseParams(drarovex.AdLoadInfo info) {
        HashMap params = new HashMap<>();
        if (info != null) {
            String[] letters = angulating.unadjournment;
            String[] extra = angulating.daltevo;
            // Fields joined with + "" turn null into the text "null". Fields put directly stay
            // null.
            params.put("P_slot", info.slotId + "");
            params.put("P_source_data", info.source);
            params.put(letters[3] + extra[3] + extra[0], info.dspName);
            params.put("P_uuid", info.uuid);
            params.put("P_placement", info.unitId);
            // loadDuration goes under P_timestamp and requestDuration under P_repeat_interval.
            params.put("P_timestamp", info.loadDuration + "");
            params.put("P_repeat_interval", info.requestDuration + "");
            params.put(extra[2] + extra[4] + letters[25] + letters[2] + letters[13], info.loadFailCount + "");
            params.put("P_unit", info.placementId);
            params.put(extra[3] + letters[2] + letters[4] + letters[13] + letters[4], info.dorrelin + "");
            params.put(letters[14] + extra[2] + letters[8] + letters[6] + letters[8] + letters[13], info.bridavan + "");
            params.put(angulating.unadjournment(1), info.dorvirio);
            params.put(angulating.unadjournment(0), info.fittage);
            params.put(letters[11] + letters[8] + letters[13] + letters[10], info.responsable);
            params.put(extra[4] + letters[8] + extra[4] + letters[11] + letters[4], info.duncifying);
            // This flag and video_duration are fixed values here, not taken from info.
            params.put(letters[8] + extra[3] + letters[25] + letters[0] + extra[0] + extra[0], "false");
            params.put("video_duration", "0.0");
            params.put(letters[8] + letters[12] + letters[6], info.roundest);
            params.put(extra[6] + letters[8] + letters[3] + letters[4] + letters[14], info.sistrums);
            params.put(extra[4] + extra[9] + extra[0] + letters[4], "0");
            params.put(angulating.braravo(), info.wfSort);
            params.put("P_switch", info.wfSwitch);
            // The original slot id is always sent as "-1".
            params.put("P_original_slot_id", "-1");
            params.put(letters[4] + letters[2] + extra[0] + letters[12], info.bidPrice + "");
            params.put("P_cpm", info.cpm + "");
            // cacheTime is put as is, with no conversion to text.
            params.put("P_cache_duration", info.cacheTime);
            params.put(extra[3] + letters[14] + extra[5] + extra[2] + letters[2] + letters[4] + letters[25] + letters[8] + letters[3], info.networkName);
            // P_pre carries info.revenue as text.
            params.put("P_pre", info.revenue + "");
            params.put(angulating.daltevo(), info.faulting + "");
            // An extra source-prefixed key is added only for sources "mx" or "lvp", matched
            // ignoring case. For "mx" the prefix keeps info.source's own spelling, for example "MX"
            // stays "MX".
            if ("mx".equalsIgnoreCase(info.source)) {
                params.put(info.source + (letters[25] + extra[3] + letters[14] + extra[5] + extra[2] + letters[2] + letters[4]), info.networkName);
            } else if ("lvp".equalsIgnoreCase(info.source)) {
                // For "lvp" the prefix is always lowercase, whatever case info.source uses.
                params.put("lvp" + (letters[25] + extra[3] + letters[14] + extra[5] + extra[2] + letters[2] + letters[4]), info.networkName);
            }
            params.put(extra[2] + letters[4] + extra[1] + extra[5] + letters[4] + extra[3] + extra[4] + letters[25] + letters[8] + letters[3], info.requestId);
            params.put(extra[4] + letters[0] + letters[6] + letters[25] + letters[8] + letters[3], info.tagId);
        }
        return params;
    }

    /**
     * Sends the completion event with the common info fields.
     */
    public static void reportComplete(drarovex.AdLoadInfo info) {
        EventTracker.track("P_complete", baseParams(info));
    }

    /**
     * Sends the close event with the common info fields.
     */
    public static void reportClose(drarovex.AdLoadInfo info) {
        EventTracker.track("P_close", baseParams(info));

    }

    /**
     * Sends the fill event with the common info fields.
     */
    public static void reportFill(drarovex.AdLoadInfo info) {
        EventTracker.track("P_fill", baseParams(info));
    }

}
