package braravo;

import com.android.base.lib.Adapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import daltevo.SdkEnvironment;

/**
 * Static-only helper. The result map holds Adapter values under "win" and, when the cache wins,
 * "loss".
 */
public abstract class AdAuction {
    /**
     * Picks a winner between the given ad and the head of the cache for the slot. If the cache
     * check fails or anything throws, "win" is the given ad (possibly null) and there is no
     * "loss".
     */
    public static HashMap pickWinner(long slotId, Adapter ad) {
        HashMap result = new HashMap();
        try {
            // When hasValid is false, nothing is dispatched and the given ad is returned as "win".
            if (AdUtils.hasValid(slotId)) {
                // applyLimits runs on every valid check, whichever branch follows.
                AdUtils.applyLimits(slotId);
                // If the slot's list is missing or empty, get(0) throws and the catch returns the
                // given ad as "win".
                ConcurrentHashMap<Long, List<Adapter>> pool = AdRegistry.activeAds;
                // The cache head wins only on a strictly higher cpm value. A tie goes to
                // the given ad.
                if (ad != null && pool.get(slotId).get(0) != null && pool.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).cpm > ad.getAdInfo(SdkEnvironment.adUnionId).cpm) {
                    // The runner-up is whichever of the given ad and the second cached ad bids higher.
                    Adapter loss;
                    // Example: head 5.0, given ad 3.0, second entry 4.0 means the loss is the
                    // second entry.
                    if (pool.get(slotId).size() >= 2 && ad.getAdInfo(SdkEnvironment.adUnionId).cpm < pool.get(slotId).get(1).getAdInfo(SdkEnvironment.adUnionId).cpm) {
                        loss = pool.get(slotId).get(1);
                    } else {
                        loss = ad;
                    }
                    if (pool.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId) != null) {
                        for (int i = 1; i < pool.get(slotId).size(); i++) {
                            // Each cached entry after the head gets dispatchLoss with the head as
                            // the winning ad. The head itself gets none.
                            AdDispatcher.dispatchLoss(slotId, i, pool.get(slotId).get(0));
                        }
                    }
                    pool.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).wfSwitch = "2";
                    result.put("win", pool.get(slotId).get(0));
                    result.put("loss", loss);
                    return result;
                }
                // The floor is read here, but it only matters when no ad is given.
                double floor = ConfigStoreHolder.instance.getBidFloor(slotId);
                // With no given ad, the head must beat the slot floor from ConfigStore. A floor of
                // 0 means no config, which disables this path. Example: floor 2.0, head 2.5 means
                // the head wins and loss is null.
                if (ad == null && pool.get(slotId).get(0) != null && pool.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).cpm > floor && floor > 0.0d) {
                    for (int i3 = 1; i3 < pool.get(slotId).size(); i3++) {
                        AdDispatcher.dispatchLoss(slotId, i3, pool.get(slotId).get(0));
                    }
                    pool.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).wfSwitch = "2";
                    result.put("win", pool.get(slotId).get(0));
                    result.put("loss", ad);
                    return result;
                }
                // Otherwise every cached entry, the head included, is passed on with the given ad.
                for (int i2 = 0; i2 < pool.get(slotId).size(); i2++) {
                    // Here the given ad, possibly null, is the winner passed for every entry.
                    AdDispatcher.dispatchLoss(slotId, i2, ad);
                }
            }
        } catch (Exception e) {
        }
        // This is reached after the pass-on loop, after a failed hasValid, or after an exception.
        // In all three cases "loss" is absent.
        result.put("win", ad);
        return result;
    }
}
