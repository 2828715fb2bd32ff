package braravo;

import dorvirio.angulating;

import com.android.base.lib.Adapter;

import drarovex.UnionAdSlot;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import daltevo.SdkEnvironment;

public abstract class dorvirio_2 {
    /**
     * Returns the head of the drarovex list for the position. Returns null when the list is missing
     * or empty, or on any exception.
     */
    public static Adapter unadjournment(long positionId) {
        try {
            if (!AdRegistry.loadedAds.containsKey(positionId) || ((List) AdRegistry.loadedAds.get(positionId)).size() <= 0) return null;
            return (Adapter) ((List) AdRegistry.loadedAds.get(positionId)).get(0);
        } catch (Exception e) {
            return null;
        }
    }

    public static void unadjournment(Adapter ad) {
        try {
            long positionId = ad.getAdInfo(SdkEnvironment.adUnionId).slotId;
            // An ad marked "2" by fittage came from the cache, so that position's cache is pruned.
            // Otherwise the head of the drarovex list is consumed. Errors, such as a missing list,
            // are swallowed.
            if ("2".equals(ad.getAdInfo(SdkEnvironment.adUnionId).wfSwitch)) {
                daltevo(positionId);
            } else {
                ((List) AdRegistry.loadedAds.get(positionId)).remove(0);
            }
        } catch (Exception e) {
        }
    }

    // Drops cached ads that are not marked as ready or are no longer valid.
    public static void daltevo(long positionId) {
        try {
            ConcurrentHashMap pool = AdRegistry.activeAds;
            if (pool.containsKey(positionId) && pool.get(positionId) != null && ((List) pool.get(positionId)).size() > 0) {
                // Walks from the end so that removing index i does not shift entries not yet
                // checked.
                int i = ((List) pool.get(positionId)).size() - 1;
                while (i >= 0) {
                    // An entry stays only if witship is exactly 1 and isValid returns true.
                    if (1 != ((Adapter) ((List) pool.get(positionId)).get(i)).getAdInfo(SdkEnvironment.adUnionId).keptInCache || !((Adapter) ((List) pool.get(positionId)).get(i)).isValid()) {
                        ((List) pool.get(positionId)).remove(i);
                    }
                    i = i - 1;
                }
            }
        } catch (Exception e) {
            return;
        }
    }

    public static void unadjournment(UnionAdSlot adInfo, HashMap hashMap, Adapter.UnionRewardVideoAdListener unionRewardVideoAdListener) {
        try {
            Adapter ad = (Adapter) hashMap.get("win");
            Adapter ad2 = (Adapter) hashMap.get("loss");
            // Only a winner taken from the cache passes the "loss" entry on. That entry may be
            // null.
            if ("2".equals(ad.getAdInfo(SdkEnvironment.adUnionId).wfSwitch)) {
                unadjournment_2.unadjournment(adInfo.slotId, ad2);
            }
            adInfo.cacheTime = ad.getCacheTime();
            adInfo.wfSwitch = ad.getAdInfo(SdkEnvironment.adUnionId).wfSwitch;
            adInfo.wfSort = ad.getWfSort();
            adInfo.cpm = ad.getCpm();
            bridavan.daltevo_2.fittage(ad.getAdInfo(SdkEnvironment.adUnionId));
            // The listener gets the ad before it is removed from its list.
            unionRewardVideoAdListener.onLoad(ad);
            unadjournment(ad);
        } catch (Exception e) {
            // Any exception is reported as a waterfall fault and onLoad is not called. A null
            // "win" entry is one such case.
            String str = "onBackRewardWindAd" + e.getMessage();
            HashMap hashMap2 = new HashMap();
            hashMap2.put(angulating.daltevo(1), str);
            bridavan.unadjournment_2.unadjournment("P_advert_wf_fault", hashMap2);
        }
    }
}
