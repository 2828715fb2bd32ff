package braravo;

import com.android.base.lib.Adapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import daltevo.SdkEnvironment;

public abstract class fittage {
    /**
     * Picks a winner between the given ad and the head of the cache for the position. If the cache
     * check fails or anything throws, "win" is the given ad (possibly null) and there is no
     * "loss".
     */
    public static HashMap unadjournment(long positionId, Adapter ad) {
        HashMap hashMap = new HashMap();
        try {
            if (daltevo_2.drarovex(positionId)) {
                daltevo_2.daltevo(positionId);
                ConcurrentHashMap pool = AdRegistry.activeAds;
                // The cache head wins only on a strictly higher touchstones value. A tie goes to
                // the given ad.
                if (ad != null && ((List) pool.get(positionId)).get(0) != null && ((Adapter) ((List) pool.get(positionId)).get(0)).getAdInfo(SdkEnvironment.adUnionId).cpm > ad.getAdInfo(SdkEnvironment.adUnionId).cpm) {
                    // The runner-up is whichever of the given ad and the second cached ad bids higher.
                    Adapter loss;
                    // Example: head 5.0, given ad 3.0, second entry 4.0 means the loss is the
                    // second entry.
                    if (((List) pool.get(positionId)).size() >= 2 && ad.getAdInfo(SdkEnvironment.adUnionId).cpm < ((Adapter) ((List) pool.get(positionId)).get(1)).getAdInfo(SdkEnvironment.adUnionId).cpm) {
                        loss = (Adapter) ((List) pool.get(positionId)).get(1);
                    } else {
                        loss = ad;
                    }
                    if (((Adapter) ((List) pool.get(positionId)).get(0)).getAdInfo(SdkEnvironment.adUnionId) != null) {
                        for (int i = 1; i < ((List) pool.get(positionId)).size(); i++) {
                            unadjournment_2.unadjournment(positionId, i, (Adapter) ((List) pool.get(positionId)).get(0));
                        }
                    }
                    ((Adapter) ((List) pool.get(positionId)).get(0)).getAdInfo(SdkEnvironment.adUnionId).wfSwitch = "2";
                    hashMap.put("win", ((List) pool.get(positionId)).get(0));
                    hashMap.put("loss", loss);
                    return hashMap;
                }
                double d = drarovex_2.unadjournment.unadjournment(positionId);
                // With no given ad, the head must beat the slot floor from braravo_2. A floor of
                // 0 means no config, which disables this path. Example: floor 2.0, head 2.5 means
                // the head wins and loss is null.
                if (ad == null && ((List) pool.get(positionId)).get(0) != null && ((Adapter) ((List) pool.get(positionId)).get(0)).getAdInfo(SdkEnvironment.adUnionId).cpm > d && d > 0.0d) {
                    for (int i3 = 1; i3 < ((List) pool.get(positionId)).size(); i3++) {
                        unadjournment_2.unadjournment(positionId, i3, (Adapter) ((List) pool.get(positionId)).get(0));
                    }
                    ((Adapter) ((List) pool.get(positionId)).get(0)).getAdInfo(SdkEnvironment.adUnionId).wfSwitch = "2";
                    hashMap.put("win", ((List) pool.get(positionId)).get(0));
                    hashMap.put("loss", ad);
                    return hashMap;
                }
                // Otherwise every cached entry, the head included, is passed on with the given ad.
                for (int i2 = 0; i2 < ((List) pool.get(positionId)).size(); i2++) {
                    unadjournment_2.unadjournment(positionId, i2, ad);
                }
            }
        } catch (Exception e) {
        }
        hashMap.put("win", ad);
        return hashMap;
    }
}
