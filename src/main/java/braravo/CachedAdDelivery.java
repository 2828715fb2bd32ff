package braravo;

import dorvirio.angulating;

import com.android.base.lib.Adapter;

import drarovex.UnionAdSlot;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import daltevo.SdkEnvironment;

/**
 * Static helpers that serve a winning ad and remove it from the list it came from.
 */
public abstract class CachedAdDelivery {
    /**
     * Returns the head of the loadedAds list for the slot. Returns null when the list is missing
     * or empty, or on any exception.
     */
    public static Adapter peekLoadedAd(long slotId) {
        try {
            // containsKey is checked first, so a missing slot gives null without touching its
            // list.
            if (!AdRegistry.loadedAds.containsKey(slotId) || AdRegistry.loadedAds.get(slotId).size() <= 0) return null;
            return AdRegistry.loadedAds.get(slotId).get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null ad or a null info throws inside the try and is ignored, so nothing is removed.
     */
    public static void consumeAd(Adapter ad) {
        try {
            long slotId = ad.getAdInfo(SdkEnvironment.adUnionId).slotId;
            // An ad marked "2" by AdAuction came from the cache, so that slot's cache is pruned.
            // Otherwise the head of the loadedAds list is consumed. Errors, such as a missing list,
            // are swallowed.
            if ("2".equals(ad.getAdInfo(SdkEnvironment.adUnionId).wfSwitch)) {
                pruneActiveAds(slotId);
            } else {
                // remove(0) takes the index overload, so this drops the head whatever ad was
                // passed in.
                AdRegistry.loadedAds.get(slotId).remove(0);
            }
        } catch (Exception e) {
        }
    }

    // Drops cached ads that are not marked as ready or are no longer valid.
    public static void pruneActiveAds(long slotId) {
        try {
            ConcurrentHashMap<Long, List<Adapter>> pool = AdRegistry.activeAds;
            // A null entry or null info inside the loop throws. The catch then keeps the removals
            // already made.
            if (pool.containsKey(slotId) && pool.get(slotId) != null && pool.get(slotId).size() > 0) {
                // Walks from the end so that removing index i does not shift entries not yet
                // checked.
                int i = pool.get(slotId).size() - 1;
                while (i >= 0) {
                    // An entry stays only if keptInCache is exactly 1 and isValid returns true.
                    if (1 != pool.get(slotId).get(i).getAdInfo(SdkEnvironment.adUnionId).keptInCache || !pool.get(slotId).get(i).isValid()) {
                        // i is an int, so this removes by index, not by object.
                        pool.get(slotId).remove(i);
                    }
                    i = i - 1;
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * bidResult needs an Adapter under "win". "loss" is only read for a cache winner and may be
     * absent.
     */
    public static void deliverWinner(UnionAdSlot request, HashMap bidResult, Adapter.UnionRewardVideoAdListener listener) {
        try {
            Adapter winner = (Adapter) bidResult.get("win");
            Adapter loser = (Adapter) bidResult.get("loss");
            // Only a winner taken from the cache passes the "loss" entry on. That entry may be
            // null.
            if ("2".equals(winner.getAdInfo(SdkEnvironment.adUnionId).wfSwitch)) {
                AdDispatcher.dispatchWin(request.slotId, loser);
            }
            // The request takes the winner's cache time, switch, sort and cpm, so the show event
            // and later use of the request describe the served ad.
            request.cacheTime = winner.getCacheTime();
            request.wfSwitch = winner.getAdInfo(SdkEnvironment.adUnionId).wfSwitch;
            request.wfSort = winner.getWfSort();
            request.cpm = winner.getCpm();
            // The show event is sent before onLoad, so it is recorded even if the listener throws.
            bridavan.AdEventReporter.reportShow(winner.getAdInfo(SdkEnvironment.adUnionId));
            // The listener gets the ad before it is removed from its list.
            listener.onLoad(winner);
            // consumeAd is skipped if onLoad throws, because control jumps to the catch.
            consumeAd(winner);
        } catch (Exception e) {
            // Any exception is reported as a waterfall fault and onLoad is not called. A null
            // "win" entry is one such case.
            String message = "onBackRewardWindAd" + e.getMessage();
            HashMap params = new HashMap();
            params.put(angulating.daltevo(1), message);
            bridavan.EventTracker.track("P_advert_wf_fault", params);
        }
    }
}
