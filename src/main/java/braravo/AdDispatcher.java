/*
 * Reports bid outcomes for ads held in AdRegistry.activeAds to the SDK helper that matches each
 * ad's source tag: "bigo", "pgl", "mtg" or "kw". dispatchLoss handles an ad at any index and
 * honours the keptInCache flag that AdUtils.applyLimits sets. dispatchWin always handles index 0
 * and clears that flag first. Both methods fetch the slot's list again on every access and swallow
 * every exception, so an unknown slot id or an out-of-range index does nothing.
 */
package braravo;

import com.android.base.lib.Adapter;

import daltevo.MtgSdkHelper;
import daltevo.KwaiSdkHelper;
import daltevo.PagSdkHelper;
import daltevo.SdkEnvironment;

public abstract class AdDispatcher {

    /**
     * Routes an active ad by its source tag, but only while its keptInCache is 0. Unknown tags do
     * nothing.
     */
    public static void dispatchLoss(long slotId, int index, Adapter winner) {
        try {
            // A nonzero keptInCache, as set by AdUtils.applyLimits for the leading ads, skips dispatch.
            if (AdRegistry.activeAds.get(slotId).get(index).getAdInfo(SdkEnvironment.adUnionId).keptInCache != 0) return;

            // The constant-first equals means a null source matches no branch instead of throwing.
            // Each test reads the ad from the map again rather than keeping a local reference.
            if ("bigo".equals(AdRegistry.activeAds.get(slotId).get(index).getAdInfo(SdkEnvironment.adUnionId).source)) {
                // reportLoss takes the winner before the losing ad, which is the reverse of the
                // argument order reportWin uses.
                daltevo.BigoSdkHelper.reportLoss(slotId, winner,
                        AdRegistry.activeAds.get(slotId).get(index));
            } else if ("pgl".equals(AdRegistry.activeAds.get(slotId).get(index).getAdInfo(SdkEnvironment.adUnionId).source)) {
                PagSdkHelper.reportLoss(slotId, winner,
                        AdRegistry.activeAds.get(slotId).get(index));
            } else if ("mtg".equals(AdRegistry.activeAds.get(slotId).get(index).getAdInfo(SdkEnvironment.adUnionId).source)) {
                MtgSdkHelper.reportLoss(slotId, winner,
                        AdRegistry.activeAds.get(slotId).get(index));
            } else if ("kw".equals(AdRegistry.activeAds.get(slotId).get(index).getAdInfo(SdkEnvironment.adUnionId).source)) {
                KwaiSdkHelper.reportLoss(slotId, winner,
                        AdRegistry.activeAds.get(slotId).get(index));
            }
        } catch (Exception ignored) {}
    }

    /**
     * Always uses the head of the active list. It clears that ad's keptInCache first, so the head is
     * dispatched even if applyLimits had marked it.
     */
    public static void dispatchWin(long slotId, Adapter loser) {
        try {
            // Example: if applyLimits with keepCount 2 left flags 1,1,0, this makes them 0,1,0. A
            // later dispatchLoss for index 0 is then no longer skipped, while index 1 still is.
            AdRegistry.activeAds.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).keptInCache = 0;

            if ("bigo".equals(AdRegistry.activeAds.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).source)) {
                daltevo.BigoSdkHelper.reportWin(slotId,
                        AdRegistry.activeAds.get(slotId).get(0), loser);
            } else if ("pgl".equals(AdRegistry.activeAds.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).source)) {
                PagSdkHelper.reportWin(slotId,
                        AdRegistry.activeAds.get(slotId).get(0), loser);
            } else if ("mtg".equals(AdRegistry.activeAds.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).source)) {
                MtgSdkHelper.reportWin(slotId,
                        AdRegistry.activeAds.get(slotId).get(0), loser);
            } else if ("kw".equals(AdRegistry.activeAds.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).source)) {
                KwaiSdkHelper.reportWin(slotId,
                        AdRegistry.activeAds.get(slotId).get(0), loser);
            }
        } catch (Exception ignored) {}
    }
}
