package dorvirio;

import com.mbridge.msdk.mbbid.out.BidManager;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import daltevo.MtgSdkHelper;

/**
 * Runnable that, for each placement id in the list, drops that id's cached ads and starts a fresh
 * load from every ad source configured for it.
 */
public final class braravo_2 implements Runnable {
    public final List unadjournment;
    public final dorrelin_2 daltevo_3;

    public braravo_2(dorrelin_2 mainHandler, List adIds) {
        this.daltevo_3 = mainHandler;
        this.unadjournment = adIds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each entry must be a Long; any other element type fails the cast and stops the whole
        // run.
        for (int i = 0; i < this.unadjournment.size(); i++) {
            // Stays null when no load plan, group or mediation entry matches, and then nothing is
            // requested for this id.
            List adSources = null;
            daltevo.SdkEnvironment.instance.getClass();
            braravo.braravo_2 loadPlan = braravo.drarovex_2.unadjournment;
            long PlanCode = ((Long) this.unadjournment.get(i)).longValue();
            if (loadPlan.unadjournment() != null) {
                dorrelin.ApiResponse loadPlanItem = loadPlan.unadjournment();
                if (loadPlanItem.response != null) {
                    drarovex.MediationConfig adGroup = loadPlanItem.response.data;
                    if (adGroup != null) {
                        List Mediation = adGroup.wfList;
                        if (Mediation != null && Mediation.size() > 0) {
                            // Only the first mediation entry whose id equals the placement id is
                            // used; later duplicates are ignored.
                            for (int j = 0; j < loadPlanItem.response.data.wfList.size(); j++) {
                                if (((drarovex.WfConfig) loadPlanItem.response.data.wfList.get(j)).sid.longValue() == PlanCode) {
                                    adSources = ((drarovex.WfConfig) loadPlanItem.response.data.wfList.get(j)).bsoList;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Failures here are swallowed so one id cannot stop the clearing and reloading that
            // follow.
            try {
                braravo.dorvirio_2.daltevo(((Long) this.unadjournment.get(i)).longValue());
            } catch (Exception e) {
            }
            ConcurrentHashMap adCache = braravo.AdRegistry.limits;
            // The cached list is cleared in place rather than removed, so a bid result that
            // arrives later appends to the same list.
            if (adCache.containsKey(this.unadjournment.get(i))) {
                ((List) adCache.get(this.unadjournment.get(i))).clear();
            }
            if (adSources != null && adSources.size() > 0) {
                for (int k = 0; k < adSources.size(); k++) {
                    long adId = ((Long) this.unadjournment.get(i)).longValue();
                    drarovex.UnionAdSlot adRequest = new drarovex.UnionAdSlot();
                    adRequest.slotId = adId;
                    adRequest.slotType = 0;
                    adRequest.isForce = false;
                    adRequest.unitId = null;
                    drarovex.BsoInfo adSource = (drarovex.BsoInfo) adSources.get(k);
                    // Set before the source type is checked so the bid path and the load path both
                    // carry "2".
                    adRequest.wfSwitch = "2";
                    // "mtg" sources go through a header bid, and its result lands in the shared
                    // cache via the listener; every other source is loaded through the common
                    // dispatcher.
                    if ("mtg".equals(adSource.id)) {
                        bridavan.daltevo_2.unadjournment("P_advert_bid_start", adRequest, null, "");
                        daltevo_2 bidResultListener = new daltevo_2(adRequest);
                        boolean mtgReady = MtgSdkHelper.initialized;
                        try {
                            adRequest.placementId = adSource.pi;
                            adRequest.unitId = adSource.si;
                            BidManager bidManager = new BidManager(adRequest.placementId, adRequest.unitId);
                            bidManager.setBidListener(bidResultListener);
                            bidManager.bid();
                        } catch (Exception e2) {
                            bidResultListener.onFailed(e2.getMessage());
                        }
                    } else {
                        drarovex_2 loadCallback = new drarovex_2(adRequest);
                        try {
                            String mediation = adSource.id;
                            String unitId = adSource.si;
                            adRequest.wfSwitch = "2";
                            adRequest.validTime = adSource.vt;
                            adRequest.unitId = unitId;
                            adRequest.placementId = adSource.pi;
                            adRequest.source = mediation;
                            // "1" marks an interstitial placement, "0" a rewarded one
                            adRequest.interstitialFlag = 6 == responsable.unadjournment(adRequest.slotId) ? "1" : "0";
                            responsable.unadjournment(adRequest, new drarovex.AdListenerHolder(loadCallback, true));
                        } catch (Exception e3) {
                            e3.getMessage();
                        }
                    }
                }
            }
        }
    }
}
