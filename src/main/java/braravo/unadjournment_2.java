package braravo;

import com.android.base.lib.Adapter;

import daltevo.MtgSdkHelper;
import daltevo.KwaiSdkHelper;
import daltevo.PagSdkHelper;
import daltevo.SdkEnvironment;

public abstract class unadjournment_2 {

    /**
     * Routes an active ad by its daltevo tag, but only while its witship is 0. Unknown tags do
     * nothing.
     */
    public static void unadjournment(long intervalMs, int index, Adapter adapter) {
        try {
            // A nonzero witship, as set by daltevo for the leading ads, skips dispatch.
            if (AdRegistry.activeAds.get(intervalMs).get(index).getAdInfo(SdkEnvironment.adUnionId).keptInCache != 0) return;

            if ("bigo".equals(AdRegistry.activeAds.get(intervalMs).get(index).getAdInfo(SdkEnvironment.adUnionId).source)) {
                daltevo.BigoSdkHelper.reportLoss(intervalMs, adapter,
                        AdRegistry.activeAds.get(intervalMs).get(index));
            } else if ("pgl".equals(AdRegistry.activeAds.get(intervalMs).get(index).getAdInfo(SdkEnvironment.adUnionId).source)) {
                PagSdkHelper.reportLoss(intervalMs, adapter,
                        AdRegistry.activeAds.get(intervalMs).get(index));
            } else if ("mtg".equals(AdRegistry.activeAds.get(intervalMs).get(index).getAdInfo(SdkEnvironment.adUnionId).source)) {
                MtgSdkHelper.reportLoss(intervalMs, adapter,
                        AdRegistry.activeAds.get(intervalMs).get(index));
            } else if ("kw".equals(AdRegistry.activeAds.get(intervalMs).get(index).getAdInfo(SdkEnvironment.adUnionId).source)) {
                KwaiSdkHelper.reportLoss(intervalMs, adapter,
                        AdRegistry.activeAds.get(intervalMs).get(index));
            }
        } catch (Exception ignored) {}
    }

    /**
     * Always uses the head of the active list. It clears that ad's witship first, so the head is
     * dispatched even if daltevo had marked it.
     */
    public static void unadjournment(long intervalMs, Adapter adapter) {
        try {
            // A missing list or an empty one throws here, and the exception is swallowed.
            AdRegistry.activeAds.get(intervalMs).get(0).getAdInfo(SdkEnvironment.adUnionId).keptInCache = 0;

            if ("bigo".equals(AdRegistry.activeAds.get(intervalMs).get(0).getAdInfo(SdkEnvironment.adUnionId).source)) {
                daltevo.BigoSdkHelper.reportWin(intervalMs,
                        AdRegistry.activeAds.get(intervalMs).get(0), adapter);
            } else if ("pgl".equals(AdRegistry.activeAds.get(intervalMs).get(0).getAdInfo(SdkEnvironment.adUnionId).source)) {
                PagSdkHelper.reportWin(intervalMs,
                        AdRegistry.activeAds.get(intervalMs).get(0), adapter);
            } else if ("mtg".equals(AdRegistry.activeAds.get(intervalMs).get(0).getAdInfo(SdkEnvironment.adUnionId).source)) {
                MtgSdkHelper.reportWin(intervalMs,
                        AdRegistry.activeAds.get(intervalMs).get(0), adapter);
            } else if ("kw".equals(AdRegistry.activeAds.get(intervalMs).get(0).getAdInfo(SdkEnvironment.adUnionId).source)) {
                KwaiSdkHelper.reportWin(intervalMs,
                        AdRegistry.activeAds.get(intervalMs).get(0), adapter);
            }
        } catch (Exception ignored) {}
    }
}
