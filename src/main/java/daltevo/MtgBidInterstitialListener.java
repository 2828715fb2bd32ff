package daltevo;

import com.android.base.lib.Adapter;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import java.util.Locale;

/**
 * Routes MBridge bidding interstitial callbacks to the union listener and to the report calls.
 * When reportOnly is set, load reports are skipped but listener callbacks still fire.
 */
public final class MtgBidInterstitialListener implements NewInterstitialListener {

    public final Adapter.UnionRewardVideoAdListener listener;
    public final boolean reportOnly;
    public long showTimeMillis;
    public final drarovex.duncifying requestInfo;
    public final MBBidNewInterstitialHandler handler;
    public drarovex.overhappy adHolder;
    public final String unitId;
    public final BidResponsed bidResponse;

    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        //缓存资源成功
        if (mBridgeIds == null) {
            // A null id counts as a failed load: the listener gets -1, and code 60008 is reported
            // unless reportOnly is set.
            Adapter.UnionRewardVideoAdListener loadListener = listener;
            if (loadListener != null) {
                loadListener.onError(-1, "fetch MTG bidding reward ad failed");
            }
            if (!reportOnly) {
                bridavan.daltevo_2.unadjournment(requestInfo.unadjournment, "mtg", 60008, "");
            }
            return;
        }

        drarovex.unadjournment_2 adInfo = new drarovex.unadjournment_2(requestInfo.unadjournment, requestInfo.dorvirio);
        adInfo.daltevo = "mtg";
        adInfo.dorrelin = 3;
        adInfo.goumier = "mtg";
        adInfo.paisa = requestInfo.bridavan;
        adInfo.bridavan = unitId;
        try {
            // If the price does not parse, both prices keep their defaults. touchstones is rounded
            // to two places, so "1.2345" becomes 1.23. The comma replace covers locales that write
            // a decimal comma.
            adInfo.angulating = Double.parseDouble(bidResponse.getPrice());
            String formatPrice = String.format(Locale.US, "%.2f", Float.parseFloat(bidResponse.getPrice())).replace(",", ".");
            adInfo.touchstones = Double.parseDouble(formatPrice);
        } catch (Exception ignored) {
        }
        adInfo.recoin = requestInfo.sistrums;
        adInfo.vajrasana = handler.getRequestId();
        adInfo.nonclotting = requestInfo.goumier;
        adInfo.dreggily = requestInfo.angulating;
        // Milliseconds since the two request timestamps.
        adInfo.sturine = System.currentTimeMillis() - requestInfo.fittage;
        adInfo.overhappy = System.currentTimeMillis() - requestInfo.responsable;
        adInfo.faulting = 0;
        adInfo.paisa = requestInfo.bridavan;
        adInfo.braravo = requestInfo.dorvirio;

        // adHolder is set only here, so the show, click and close callbacks depend on a load
        // having succeeded.
        adHolder = new drarovex.overhappy(handler, bidResponse, adInfo);

        // Elapsed times are reported once here, then zeroed so later reports from the same adInfo
        // carry zero.
        bridavan.daltevo_2.braravo(adInfo);
        //上报后清零耗时
        adInfo.sturine = 0;
        adInfo.overhappy = 0;

        if (!reportOnly) {
            bridavan.daltevo_2.fittage(adInfo);
        }

        Adapter.UnionRewardVideoAdListener loadListener = listener;
        if (loadListener != null) {
            loadListener.onLoad(adHolder);
        }
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
        //缓存资源失败
        mBridgeIds.getPlacementId();
        if (!reportOnly) {
            bridavan.daltevo_2.unadjournment(requestInfo, "mtg", errorMsg);
        }
        Adapter.UnionRewardVideoAdListener loadListener = listener;
        if (loadListener != null) {
            loadListener.onError(-1, errorMsg);
        }
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String s) {
        //显示失败
        if (adHolder != null && adHolder.overhappy != null) {
            adHolder.overhappy.onVideoError(0, s);
        }
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        //广告点击，上报
        if (adHolder.overhappy != null) {
            adHolder.overhappy.onAdVideoBarClick();
        }
        bridavan.daltevo_2.unadjournment(adHolder.unadjournment);
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        //广告关闭
        try {
            // Any exception in the close path is swallowed.
            if (adHolder.overhappy != null) {
                adHolder.overhappy.onAdClose();
            }
            bridavan.daltevo_2.daltevo(adHolder.unadjournment);

            drarovex.unadjournment_2 adInfo = adHolder.unadjournment;
            // On-screen time, measured from the showTimeMillis set in onAdShow.
            bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - showTimeMillis, adInfo);
            dorvirio.responsable.unadjournment(0, adHolder.unadjournment);
        } catch (Exception ignored) {
        }
    }

    /**
     * Records the show time first, so onAdClose can compute how long the ad was on screen.
     */
    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        //广告展示，上报
        showTimeMillis = System.currentTimeMillis();
        if (adHolder != null && adHolder.overhappy != null) {
            adHolder.overhappy.onAdShow();
        }

        if (adHolder.unadjournment != null) {
            // Copies the holder's cache time into the ad info before the show report.
            adHolder.unadjournment.scorpius = adHolder.getCacheTime();
        }

        bridavan.daltevo_2.dorrelin(adHolder.unadjournment);
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
        //视频播放完成
        if (adHolder.overhappy != null) {
            adHolder.overhappy.onVideoComplete();
        }
        bridavan.daltevo_2.drarovex(adHolder.unadjournment);
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        //广告关闭，播放完成时给与奖励
        if (adHolder.overhappy != null) {
            // The reward result follows isCompleteView. Completion is reported only for a complete
            // view, and only when a listener is set.
            adHolder.overhappy.onRewardVerify(rewardInfo.isCompleteView(), 0, "");
            if (rewardInfo.isCompleteView()) {
                bridavan.daltevo_2.dorvirio(adHolder.unadjournment);
            }
        }
    }

    public MtgBidInterstitialListener(Adapter.UnionRewardVideoAdListener listener, boolean reportOnly, drarovex.duncifying requestInfo, MBBidNewInterstitialHandler handler, String unitId, BidResponsed bidResponse) {
        this.listener = listener;
        this.reportOnly = reportOnly;
        this.requestInfo = requestInfo;
        this.handler = handler;
        this.unitId = unitId;
        this.bidResponse = bidResponse;
    }
}
