package daltevo;

import android.app.Activity;

import com.android.base.lib.Adapter;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

/**
 * Built on the main thread by babools; it creates the matching bid handler and loads it from the
 * bid token.
 */
public final class beshivers implements Runnable {
    public final boolean flag;
    public final int requestCode;
    public final drarovex.UnionAdSlot duncifying;
    public final drarovex.MtgBidResult swaver;
    public final Adapter.UnionRewardVideoAdListener listener;
    public final String extraData;

    public beshivers(int requestCode, drarovex.UnionAdSlot duncifying, drarovex.MtgBidResult bidResult, seduces rewardVideoListener) {
        this.requestCode = requestCode;
        this.duncifying = duncifying;
        this.swaver = bidResult;
        this.listener = rewardVideoListener;
        this.extraData = "";
        this.flag = true;
    }

    @Override
    public final void run() {
        if (6 == requestCode) {
            final drarovex.UnionAdSlot ad = duncifying;
            final BidResponsed tempBidResponse = swaver.bidResponse;
            final Adapter.UnionRewardVideoAdListener pIRewardVideoListener = listener;
            final String extra = extraData;
            final boolean loadPerf = flag;

            final Activity activity;
            // With no stored activity reference, a null activity is passed to the handler.
            if (dorvirio.roundest.daltevo.unadjournment != null) {
                activity = (Activity) dorvirio.roundest.daltevo.unadjournment.get();
            } else {
                activity = null;
            }
            // ad.dorvirio and ad.bridavan are the two unit ids taken from the bid result in
            // babools.
            final MBBidNewInterstitialHandler interstitialVideoAd = new MBBidNewInterstitialHandler(activity, ad.placementId, ad.unitId);
            interstitialVideoAd.setInterstitialVideoListener(new MtgBidInterstitialListener(pIRewardVideoListener, loadPerf, ad, interstitialVideoAd, extra, tempBidResponse));

            interstitialVideoAd.loadFromBid(tempBidResponse.getBidToken());
        } else {
            final drarovex.UnionAdSlot ad = duncifying;
            final BidResponsed bidResponse = swaver.bidResponse;
            final Adapter.UnionRewardVideoAdListener pIRewardVideoListener = listener;
            final String extra = extraData;
            final boolean loadPerf = flag;

            final Activity activity;
            if (dorvirio.roundest.daltevo.unadjournment != null) {
                activity = (Activity) dorvirio.roundest.daltevo.unadjournment.get();
            } else {
                activity = null;
            }
            final MBBidRewardVideoHandler adRv = new MBBidRewardVideoHandler(activity, ad.placementId, ad.unitId);

            adRv.setRewardVideoListener(new conjecturably(pIRewardVideoListener, loadPerf, ad, adRv, extra, bidResponse));
            // Only the rewarded path turns this on; the interstitial path has no such call.
            adRv.setRewardPlus(true);

            adRv.loadFromBid(bidResponse.getBidToken());
        }
    }
}
