/*
 * Drives one MBridge bidding interstitial from a cached resource to its close. On a cached
 * resource, it builds an AdLoadInfo from the request slot, the bid price and the handler's request
 * id. It then wraps handler, bid and info in a new AdWrapper and hands that to listener.onLoad.
 * The show, click, complete, reward and close callbacks act on that adHolder and its info, so they
 * rely on a load having succeeded first. showTimeMillis is set in onAdShow and read in onAdClose
 * to report the on-screen time.
 */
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
 * When isPreload is set, error and show reports are skipped but listener callbacks still fire.
 */
public final class MtgBidInterstitialListener implements NewInterstitialListener {

    public final Adapter.UnionRewardVideoAdListener listener;
    public final boolean isPreload;
    public long showTimeMillis;
    public final drarovex.UnionAdSlot requestInfo;
    public final MBBidNewInterstitialHandler handler;
    /**
     * Null until onResourceLoadSuccess gets a non-null id, which replaces it on each success.
     */
    public drarovex.AdWrapper adHolder;
    /**
     * Copied into adInfo.bridavan on load.
     */
    public final String unitId;
    /**
     * Its price string becomes bidPrice and cpm.
     */
    public final BidResponsed bidResponse;

    /**
     * Campaign success is ignored. The ad counts as loaded only once its resource is cached.
     */
    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        //缓存资源成功
        if (mBridgeIds == null) {
            // A null id counts as a failed load: the listener gets -1, and code 60008 is reported
            // unless isPreload is set.
            Adapter.UnionRewardVideoAdListener loadListener = listener;
            if (loadListener != null) {
                loadListener.onError(-1, "fetch MTG bidding reward ad failed");
            }
            if (!isPreload) {
                bridavan.AdEventReporter.reportAdError(requestInfo.slotId, "mtg", 60008, "");
            }
            return;
        }

        drarovex.AdLoadInfo adInfo = new drarovex.AdLoadInfo(requestInfo.slotId, requestInfo.placementId);
        adInfo.source = "mtg";
        adInfo.dorrelin = 3;
        adInfo.dspName = "mtg";
        adInfo.placementId = requestInfo.unitId;
        adInfo.bridavan = unitId;
        try {
            // If the price does not parse, both prices keep their defaults. cpm is rounded
            // to two places, so "1.2345" becomes 1.23.
            adInfo.bidPrice = Double.parseDouble(bidResponse.getPrice());
            // The price is parsed as a float before formatting, so cpm passes through float
            // precision while bidPrice does not.
            String formatPrice = String.format(Locale.US, "%.2f", Float.parseFloat(bidResponse.getPrice()));
            adInfo.cpm = Double.parseDouble(formatPrice);
        } catch (Exception ignored) {
        }
        adInfo.wfSwitch = requestInfo.wfSwitch;
        // The request id comes from the handler, not from the bid response.
        adInfo.requestId = handler.getRequestId();
        adInfo.wfSort = requestInfo.wfSort;
        adInfo.validTime = requestInfo.validTime;
        // Both durations run up to now, one from the slot's creation and one from its request.
        adInfo.loadDuration = System.currentTimeMillis() - requestInfo.createTime;
        adInfo.requestDuration = System.currentTimeMillis() - requestInfo.requestTime;
        adInfo.faulting = 0;
        // In the info, placementId holds the slot's unitId and unitId holds the slot's
        // placementId.
        adInfo.placementId = requestInfo.unitId;
        adInfo.unitId = requestInfo.placementId;

        adHolder = new drarovex.AdWrapper(handler, bidResponse, adInfo);

        // Fill is reported even for a preload, unlike show.
        bridavan.AdEventReporter.reportFill(adInfo);
        //上报后清零耗时
        adInfo.loadDuration = 0;
        adInfo.requestDuration = 0;

        if (!isPreload) {
            bridavan.AdEventReporter.reportShow(adInfo);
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
        if (!isPreload) {
            // Here the whole slot and the SDK message are reported. The null-id path reports only
            // the slotId and a fixed code.
            bridavan.AdEventReporter.reportAdError(requestInfo, "mtg", errorMsg);
        }
        Adapter.UnionRewardVideoAdListener loadListener = listener;
        if (loadListener != null) {
            // The listener gets -1 with the SDK's message, whether or not this is a preload.
            loadListener.onError(-1, errorMsg);
        }
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String message) {
        //显示失败
        if (adHolder != null && adHolder.listener != null) {
            // A show failure reaches only the holder's listener, with code 0, and no report is
            // sent.
            adHolder.listener.onVideoError(0, message);
        }
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        //广告点击，上报
        if (adHolder.listener != null) {
            adHolder.listener.onAdVideoBarClick();
        }
        // The click is reported even when no listener is set.
        bridavan.AdEventReporter.reportClick(adHolder.info);
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        //广告关闭
        try {
            // Inside the try, an exception skips the close and exposure reports and the reload
            // that come after it.
            if (adHolder.listener != null) {
                adHolder.listener.onAdClose();
            }
            bridavan.AdEventReporter.reportClose(adHolder.info);

            drarovex.AdLoadInfo adInfo = adHolder.info;
            bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - showTimeMillis, adInfo);
            // The reload is scheduled with 0, while the MAX rewarded listener uses 500.
            dorvirio.AdLoader.scheduleReload(0, adHolder.info);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        //广告展示，上报
        showTimeMillis = System.currentTimeMillis();
        if (adHolder != null && adHolder.listener != null) {
            adHolder.listener.onAdShow();
        }

        if (adHolder.info != null) {
            // cacheTime is copied from the holder at show time so the impression report carries
            // it.
            adHolder.info.cacheTime = adHolder.getCacheTime();
        }

        bridavan.AdEventReporter.reportImpression(adHolder.info);
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
        //视频播放完成
        if (adHolder.listener != null) {
            adHolder.listener.onVideoComplete();
        }
        // Completion is reported whether or not a listener is set.
        bridavan.AdEventReporter.reportComplete(adHolder.info);
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        //广告关闭，播放完成时给与奖励
        if (adHolder.listener != null) {
            // The listener gets the completion flag. The reward report is sent only for a
            // completed view and only when a listener is set.
            adHolder.listener.onRewardVerify(rewardInfo.isCompleteView(), 0, "");
            if (rewardInfo.isCompleteView()) {
                bridavan.AdEventReporter.reportReward(adHolder.info);
            }
        }
    }

    /**
     * adHolder and showTimeMillis start unset until a load and a show fill them.
     */
    public MtgBidInterstitialListener(Adapter.UnionRewardVideoAdListener listener, boolean isPreload, drarovex.UnionAdSlot requestInfo, MBBidNewInterstitialHandler handler, String unitId, BidResponsed bidResponse) {
        this.listener = listener;
        this.isPreload = isPreload;
        this.requestInfo = requestInfo;
        this.handler = handler;
        this.unitId = unitId;
        this.bidResponse = bidResponse;
    }
}
