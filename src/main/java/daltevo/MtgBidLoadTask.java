package daltevo;

import android.app.Activity;

import com.android.base.lib.Adapter;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

/**
 * Posted to the main thread by MtgSdkHelper; it creates the matching bid handler and loads it from
 * the bid token.
 */
public final class MtgBidLoadTask implements Runnable {
    public final boolean isPreload;
    public final int adFormat;
    public final drarovex.UnionAdSlot requestInfo;
    public final drarovex.MtgBidResult bidResult;
    public final Adapter.UnionRewardVideoAdListener listener;
    public final String extraData;

    public MtgBidLoadTask(int adFormat, drarovex.UnionAdSlot requestInfo, drarovex.MtgBidResult bidResult, BidAdCacheListener listener) {
        this.adFormat = adFormat;
        this.requestInfo = requestInfo;
        this.bidResult = bidResult;
        this.listener = listener;
        this.extraData = "";
        this.isPreload = true;
    }

    @Override
    public final void run() {
        if (6 == adFormat) {
            final drarovex.UnionAdSlot request = requestInfo;
            final BidResponsed bidResponse = bidResult.bidResponse;
            final Adapter.UnionRewardVideoAdListener loadListener = listener;
            final String extra = extraData;
            final boolean preload = isPreload;

            final Activity activity;
            // With no stored activity reference, a null activity is passed to the handler.
            if (dorvirio.CurrentActivity.instance.activityRef != null) {
                activity = (Activity) dorvirio.CurrentActivity.instance.activityRef.get();
            } else {
                activity = null;
            }
            // request.placementId and request.unitId are the two unit ids taken from the bid result
            // in MtgSdkHelper.
            final MBBidNewInterstitialHandler interstitialHandler = new MBBidNewInterstitialHandler(activity, request.placementId, request.unitId);
            interstitialHandler.setInterstitialVideoListener(new MtgBidInterstitialListener(loadListener, preload, request, interstitialHandler, extra, bidResponse));

            interstitialHandler.loadFromBid(bidResponse.getBidToken());
        } else {
            final drarovex.UnionAdSlot request = requestInfo;
            final BidResponsed bidResponse = bidResult.bidResponse;
            final Adapter.UnionRewardVideoAdListener loadListener = listener;
            final String extra = extraData;
            final boolean preload = isPreload;

            final Activity activity;
            if (dorvirio.CurrentActivity.instance.activityRef != null) {
                activity = (Activity) dorvirio.CurrentActivity.instance.activityRef.get();
            } else {
                activity = null;
            }
            final MBBidRewardVideoHandler rewardHandler = new MBBidRewardVideoHandler(activity, request.placementId, request.unitId);

            rewardHandler.setRewardVideoListener(new MtgBidRewardListener(loadListener, preload, request, rewardHandler, extra, bidResponse));
            // Only the rewarded path turns this on; the interstitial path has no such call.
            rewardHandler.setRewardPlus(true);

            rewardHandler.loadFromBid(bidResponse.getBidToken());
        }
    }
}
