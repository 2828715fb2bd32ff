package daltevo;

import com.android.base.lib.Adapter;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import java.util.Locale;

/**
 * Listener for one bid-based reward video load. It passes SDK callbacks on to the union listeners
 * and reports each stage through bridavan.AdEventReporter.
 */
public final class MtgBidRewardListener implements RewardVideoListener {
    // Loaded reward ad, set once the video has been loaded
    public drarovex.AdWrapper adHolder;
    // Time the ad was shown, in milliseconds
    public long showTimeMillis;
    public final Adapter.UnionRewardVideoAdListener listener;
    /**
     * When true, error and show reports are skipped. The union listener is still called.
     */
    public final boolean isPreload;
    public final drarovex.UnionAdSlot requestInfo;
    public final MBBidRewardVideoHandler handler;
    /**
     * Copied into bidInfo.bridavan on a successful load.
     */
    public final String unitId;
    public final BidResponsed bidResponse;

    /**
     * Left empty. The fill is handled in onVideoLoadSuccess.
     */
    @Override
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String message) {
        mBridgeIds.getPlacementId();
        // When isPreload is true, the load failure is not reported. The union listener is told
        // either way, with code -1 and the SDK message.
        if (!isPreload) {
            bridavan.AdEventReporter.reportAdError(requestInfo, "mtg", message);
        }
        Adapter.UnionRewardVideoAdListener unionRewardVideoAdListener = listener;
        if (unionRewardVideoAdListener != null) {
            unionRewardVideoAdListener.onError(-1, message);
        }
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // A null id set is treated as a failed load. The listener gets -1, and the report carries
        // 60008 with an empty message.
        if (mBridgeIds == null) {
            Adapter.UnionRewardVideoAdListener rewardVideoAdListener = listener;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onError(-1, "fetch MTG BID reward ad failed");
            }
            if (!isPreload) {
                bridavan.AdEventReporter.reportAdError(requestInfo.slotId, "mtg", 60008, "");
            }
            return;
        }
        // The fill record is built from the request plus the parsed bid price.
        drarovex.AdLoadInfo bidInfo = new drarovex.AdLoadInfo(requestInfo.slotId, requestInfo.placementId);
        bidInfo.source = "mtg";
        bidInfo.dorrelin = 3;
        bidInfo.dspName = "mtg";
        bidInfo.bridavan = unitId;
        // Price parse failures are swallowed, so bidPrice and cpm keep their defaults.
        // cpm is the price rounded to two decimals, e.g. "1.236" gives 1.24.
        try {
            bidInfo.bidPrice = Double.parseDouble(bidResponse.getPrice());
            bidInfo.cpm = Double.parseDouble(String.format(Locale.US, "%.2f", Float.parseFloat(bidResponse.getPrice())));
        } catch (Exception e) {
        }
        bidInfo.wfSwitch = requestInfo.wfSwitch;
        bidInfo.requestId = handler.getRequestId();
        bidInfo.wfSort = requestInfo.wfSort;
        bidInfo.validTime = requestInfo.validTime;
        // Both values are elapsed times since two request timestamps. They go out once through
        // reportFill and are then zeroed, so later reports of this bidInfo carry 0.
        bidInfo.loadDuration = System.currentTimeMillis() - requestInfo.createTime;
        bidInfo.requestDuration = System.currentTimeMillis() - requestInfo.requestTime;
        bidInfo.faulting = 0;
        bidInfo.placementId = requestInfo.unitId;
        bidInfo.unitId = requestInfo.placementId;
        // This must be set before onLoad, because the show, click, complete and close callbacks
        // all read adHolder.
        adHolder = new drarovex.AdWrapper(handler, bidResponse, bidInfo);
        bridavan.AdEventReporter.reportFill(bidInfo);
        bidInfo.loadDuration = 0L;
        bidInfo.requestDuration = 0L;
        // Outside preload mode, the show report is sent right after the fill and before onLoad.
        if (!isPreload) {
            bridavan.AdEventReporter.reportShow(bidInfo);
        }
        Adapter.UnionRewardVideoAdListener rewardVideoAdListener2 = listener;
        if (rewardVideoAdListener2 != null) {
            rewardVideoAdListener2.onLoad(adHolder);
        }
    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
        // adHolder is null if the show fails before a successful load, and the error then goes
        // nowhere.
        drarovex.AdWrapper rewardAd = adHolder;
        if (rewardAd != null) {
            Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener = rewardAd.listener;
            if (unionRewardAdInteractionListener != null) {
                unionRewardAdInteractionListener.onVideoError(0, errorMsg);
            }
        }
    }

    @Override
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        // Click and complete both need a prior load, because adHolder is read without a null
        // check.
        Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener = adHolder.listener;
        if (unionRewardAdInteractionListener != null) {
            unionRewardAdInteractionListener.onAdVideoBarClick();
        }
        bridavan.AdEventReporter.reportClick(adHolder.info);
        drarovex.AdLoadInfo rtBidInfo = adHolder.info;
    }

    @Override
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
        // The complete report is sent even when no interaction listener is attached.
        Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener = adHolder.listener;
        if (unionRewardAdInteractionListener != null) {
            unionRewardAdInteractionListener.onVideoComplete();
        }
        bridavan.AdEventReporter.reportComplete(adHolder.info);
    }

    @Override
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // Reward verification and close are forwarded only when an interaction listener is set.
        // The reports run either way. Any exception ends the callback silently.
        try {
            Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener = adHolder.listener;
            if (unionRewardAdInteractionListener != null) {
                // The reward amount passed is always 3000. The verify flag follows whether the
                // view was complete.
                unionRewardAdInteractionListener.onRewardVerify(rewardInfo.isCompleteView(), 3000, rewardInfo.getRewardName());
                adHolder.listener.onAdClose();
            }
            // reportReward runs only for a complete view; reportClose runs on every close.
            if (rewardInfo.isCompleteView()) {
                bridavan.AdEventReporter.reportReward(adHolder.info);
            }
            bridavan.AdEventReporter.reportClose(adHolder.info);
            drarovex.AdLoadInfo rtBidInfo = adHolder.info;
            // Shown at 5000 and closed at 35000 gives 30000 ms. If onAdShow never ran,
            // showTimeMillis is 0 and the full clock reading is sent.
            bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - showTimeMillis, rtBidInfo);
            // A reload with no delay is scheduled after every close that gets this far.
            dorvirio.AdLoader.scheduleReload(0L, adHolder.info);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        // Start of the display, which onAdClose subtracts to get how long the ad was shown.
        showTimeMillis = System.currentTimeMillis();
        drarovex.AdWrapper rewardAd = adHolder;
        if (rewardAd != null && rewardAd.listener != null) {
            rewardAd.listener.onAdShow();
        }
        // rewardAd is read here without a null check, so a show needs a prior load.
        drarovex.AdLoadInfo rtBidInfo = rewardAd.info;
        if (rtBidInfo != null) {
            // Records the ad's cache time at the moment it is shown.
            rtBidInfo.cacheTime = rewardAd.getCacheTime();
        }
        bridavan.AdEventReporter.reportImpression(adHolder.info);
    }

    /**
     * Stores references only. The request is not cloned here, unlike in MtgRewardVideoListener.
     */
    public MtgBidRewardListener(Adapter.UnionRewardVideoAdListener rewardVideoAdListener, boolean preload, drarovex.UnionAdSlot wfAdRequest, MBBidRewardVideoHandler mBridgeRewardVideoHandler, String adUnitId, BidResponsed bidResponsed) {
        listener = rewardVideoAdListener;
        isPreload = preload;
        requestInfo = wfAdRequest;
        handler = mBridgeRewardVideoHandler;
        unitId = adUnitId;
        bidResponse = bidResponsed;
    }
}
