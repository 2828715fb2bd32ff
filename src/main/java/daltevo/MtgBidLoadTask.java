/*
 * Builds the Mintegral bid handler for a won bid and starts loading it from the bid token.
 * adFormat chooses between a new-interstitial handler and a reward video handler. Both handlers
 * get a listener built from the same listener, preload flag, request, handler, extra data and bid
 * response. Both are created with the activity held in dorvirio.CurrentActivity's activityRef, or
 * with null when there is no reference.
 */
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
        // Each task is a preload with empty extra data, and the BidAdCacheListener is kept as the
        // generic reward video listener for the handler listeners.
        this.isPreload = true;
    }

    @Override
    public final void run() {
        if (6 == adFormat) {
            final BidResponsed bidResponse = bidResult.bidResponse;

            final Activity activity;
            // When no reference is stored, the handler is created with a null activity.
            if (dorvirio.CurrentActivity.instance.activityRef != null) {
                activity = (Activity) dorvirio.CurrentActivity.instance.activityRef.get();
            } else {
                activity = null;
            }
            // requestInfo.placementId and requestInfo.unitId are the two unit ids taken from the
            // bid result in MtgSdkHelper.
            final MBBidNewInterstitialHandler interstitialHandler = new MBBidNewInterstitialHandler(activity, requestInfo.placementId, requestInfo.unitId);
            // The listener is attached before loadFromBid so that the load's callbacks have a
            // receiver.
            interstitialHandler.setInterstitialVideoListener(new MtgBidInterstitialListener(listener, isPreload, requestInfo, interstitialHandler, extraData, bidResponse));

            interstitialHandler.loadFromBid(bidResponse.getBidToken());
        } else {
            final BidResponsed bidResponse = bidResult.bidResponse;

            final Activity activity;
            if (dorvirio.CurrentActivity.instance.activityRef != null) {
                activity = (Activity) dorvirio.CurrentActivity.instance.activityRef.get();
            } else {
                activity = null;
            }
            final MBBidRewardVideoHandler rewardHandler = new MBBidRewardVideoHandler(activity, requestInfo.placementId, requestInfo.unitId);

            rewardHandler.setRewardVideoListener(new MtgBidRewardListener(listener, isPreload, requestInfo, rewardHandler, extraData, bidResponse));
            // setRewardPlus(true) is applied only to the reward handler, never to the interstitial
            // one.
            rewardHandler.setRewardPlus(true);

            rewardHandler.loadFromBid(bidResponse.getBidToken());
        }
    }
}
