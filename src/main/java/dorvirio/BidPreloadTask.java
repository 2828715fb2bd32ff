/*
 * Refreshes each slot id in the list. For every id, run looks up the bid sources of its waterfall
 * entry in the config store, prunes that slot's active cached ads and empties its stored Mintegral
 * bids. Then it requests each source again. A "mtg" source starts a BidManager bid whose
 * MtgBidListener stores successful bids in AdRegistry.mtgBids. Any other source gets a new
 * UnionAdSlot that is passed to AdLoader.load with a preload holder, so the load listeners receive
 * the fill.
 */
package dorvirio;

import com.mbridge.msdk.mbbid.out.BidManager;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;


/**
 * Runnable that, for each slot id in the list, drops that id's cached ads and starts a fresh
 * load from every ad source configured for it.
 */
public final class BidPreloadTask implements Runnable {
    public final List slotIds;
    public final MainThread mainThread;

    public BidPreloadTask(MainThread mainThread, List slotIds) {
        this.mainThread = mainThread;
        this.slotIds = slotIds;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.slotIds.size(); i++) {
            // Stays null when no config, data or waterfall entry matches, and then nothing is
            // requested for this id.
            List bidSources = null;
            daltevo.SdkEnvironment.instance.getClass();
            braravo.ConfigStore configStore = braravo.ConfigStoreHolder.instance;
            // Each list element must be a Long; any other type throws a ClassCastException and
            // ends the whole run.
            long slotId = ((Long) this.slotIds.get(i)).longValue();
            if (configStore.getConfig() != null) {
                dorrelin.ApiResponse config = configStore.getConfig();
                if (config.response != null) {
                    drarovex.MediationConfig data = config.response.data;
                    if (data != null) {
                        List waterfalls = data.wfList;
                        if (waterfalls != null && waterfalls.size() > 0) {
                            // Only the first waterfall entry whose sid equals the slot id is
                            // used; later duplicates are ignored.
                            for (int j = 0; j < config.response.data.wfList.size(); j++) {
                                if (((drarovex.WfConfig) config.response.data.wfList.get(j)).sid.longValue() == slotId) {
                                    bidSources = ((drarovex.WfConfig) config.response.data.wfList.get(j)).bsoList;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            try {
                // A failure while pruning is swallowed so that the bid clearing and new requests
                // below still run.
                braravo.CachedAdDelivery.pruneActiveAds(((Long) this.slotIds.get(i)).longValue());
            } catch (Exception e) {
            }
            ConcurrentHashMap mtgBids = braravo.AdRegistry.mtgBids;
            // The list is cleared but left in the map, so bids that arrive later are added to the
            // same list.
            if (mtgBids.containsKey(this.slotIds.get(i))) {
                ((List) mtgBids.get(this.slotIds.get(i))).clear();
            }
            if (bidSources != null && bidSources.size() > 0) {
                for (int k = 0; k < bidSources.size(); k++) {
                    long adId = ((Long) this.slotIds.get(i)).longValue();
                    drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
                    request.slotId = adId;
                    request.slotType = 0;
                    request.isForce = false;
                    request.unitId = null;
                    drarovex.BsoInfo bidSource = (drarovex.BsoInfo) bidSources.get(k);
                    // Setting wfSwitch to "2" makes the load listeners read the price from the
                    // ad's extra info instead of using the request's cpm.
                    request.wfSwitch = "2";
                    if ("mtg".equals(bidSource.id)) {
                        // The start event is reported before unitId and placementId are filled
                        // from the source.
                        bridavan.AdEventReporter.reportBid("P_advert_bid_start", request, null, "");
                        MtgBidListener bidResultListener = new MtgBidListener(request);
                        try {
                            request.placementId = bidSource.pi;
                            request.unitId = bidSource.si;
                            BidManager bidManager = new BidManager(request.placementId, request.unitId);
                            bidManager.setBidListener(bidResultListener);
                            bidManager.bid();
                        } catch (Exception e2) {
                            // An exception from building or starting the bid goes to onFailed, so
                            // the failure is still reported with its message.
                            bidResultListener.onFailed(e2.getMessage());
                        }
                    } else {
                        BidLoadListener loadCallback = new BidLoadListener(request);
                        try {
                            String source = bidSource.id;
                            String unitId = bidSource.si;
                            // The source's fields are copied into the request before load, which
                            // reads source and unitId to pick the SDK and the unit.
                            request.validTime = bidSource.vt;
                            request.unitId = unitId;
                            request.placementId = bidSource.pi;
                            request.source = source;
                            // "1" marks an interstitial placement, "0" a rewarded one
                            request.interstitialFlag = 6 == AdLoader.getAdFormat(request.slotId) ? "1" : "0";
                            // The holder is built with true, which marks it as a preload; the
                            // shown load listener then skips the show report and the error report.
                            AdLoader.load(request, new drarovex.AdListenerHolder(loadCallback, true));
                        } catch (Exception e3) {
                            e3.getMessage();
                        }
                    }
                }
            }
        }
    }
}
