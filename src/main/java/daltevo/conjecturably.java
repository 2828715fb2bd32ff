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
 * and reports each stage through bridavan.daltevo_2.
 */
public final class conjecturably implements RewardVideoListener {
    // Loaded reward ad, set once the video has been loaded
    public drarovex.AdWrapper daltevo;
    // Time the ad was shown, in milliseconds
    public long unadjournment;
    public final Adapter.UnionRewardVideoAdListener drarovex;
    public final boolean braravo;
    public final drarovex.UnionAdSlot dorrelin;
    public final MBBidRewardVideoHandler bridavan_3;
    public final String dorvirio_3;
    public final BidResponsed fittage;

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String message) {
        mBridgeIds.getPlacementId();
        // When braravo is true, the load failure is not reported. The union listener is told
        // either way, with code -1 and the SDK message.
        if (!braravo) {
            bridavan.daltevo_2.unadjournment(dorrelin, "mtg", message);
        }
        Adapter.UnionRewardVideoAdListener unionRewardVideoAdListener = drarovex;
        if (unionRewardVideoAdListener != null) {
            unionRewardVideoAdListener.onError(-1, message);
        }
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // A null id set is treated as a failed load. The listener gets -1, and the report carries
        // 60008 with an empty message.
        if (mBridgeIds == null) {
            Adapter.UnionRewardVideoAdListener rewardVideoAdListener = drarovex;
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onError(-1, "fetch MTG BID reward ad failed");
            }
            if (!braravo) {
                bridavan.daltevo_2.unadjournment(dorrelin.slotId, "mtg", 60008, "");
            }
            return;
        }
        drarovex.AdLoadInfo bidInfo = new drarovex.AdLoadInfo(dorrelin.slotId, dorrelin.placementId);
        bidInfo.source = "mtg";
        bidInfo.dorrelin = 3;
        bidInfo.dspName = "mtg";
        bidInfo.bridavan = dorvirio_3;
        // Price parse failures are swallowed, so angulating and touchstones keep their defaults.
        // touchstones is the price rounded to two decimals, e.g. "1.236" gives 1.24. The comma
        // replace covers locales where String.format writes "1,24".
        try {
            bidInfo.bidPrice = Double.parseDouble(fittage.getPrice());
            bidInfo.cpm = Double.parseDouble(String.format(Locale.US, "%.2f", Float.valueOf(Float.parseFloat(fittage.getPrice()))).replace(",", "."));
        } catch (Exception e) {
        }
        bidInfo.wfSwitch = dorrelin.wfSwitch;
        bidInfo.requestId = bridavan_3.getRequestId();
        bidInfo.wfSort = dorrelin.wfSort;
        bidInfo.validTime = dorrelin.validTime;
        // Both values are elapsed times since two request timestamps. They go out once through
        // braravo and are then zeroed, so later reports of this bidInfo carry 0.
        bidInfo.loadDuration = System.currentTimeMillis() - dorrelin.createTime;
        bidInfo.requestDuration = System.currentTimeMillis() - dorrelin.requestTime;
        bidInfo.faulting = 0;
        bidInfo.placementId = dorrelin.unitId;
        bidInfo.unitId = dorrelin.placementId;
        // This must be set before onLoad, because the show, click, complete and close callbacks
        // all read daltevo.
        daltevo = new drarovex.AdWrapper(bridavan_3, fittage, bidInfo);
        bridavan.daltevo_2.braravo(bidInfo);
        bidInfo.loadDuration = 0L;
        bidInfo.requestDuration = 0L;
        if (!braravo) {
            bridavan.daltevo_2.fittage(bidInfo);
        }
        Adapter.UnionRewardVideoAdListener rewardVideoAdListener2 = drarovex;
        if (rewardVideoAdListener2 != null) {
            rewardVideoAdListener2.onLoad(daltevo);
        }
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onShowFail(MBridgeIds mBridgeIds, String errorMsg) {
        drarovex.AdWrapper rewardAd = daltevo;
        if (rewardAd != null) {
            Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener = rewardAd.listener;
            if (unionRewardAdInteractionListener != null) {
                unionRewardAdInteractionListener.onVideoError(0, errorMsg);
            }
        }
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoAdClicked(MBridgeIds mBridgeIds) {
        Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener = daltevo.listener;
        if (unionRewardAdInteractionListener != null) {
            unionRewardAdInteractionListener.onAdVideoBarClick();
        }
        bridavan.daltevo_2.unadjournment(daltevo.info);
        drarovex.AdLoadInfo rtBidInfo = daltevo.info;
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onVideoComplete(MBridgeIds mBridgeIds) {
        Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener = daltevo.listener;
        if (unionRewardAdInteractionListener != null) {
            unionRewardAdInteractionListener.onVideoComplete();
        }
        bridavan.daltevo_2.drarovex(daltevo.info);
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // Reward verification and close are forwarded only when an interaction listener is set.
        // The reports run either way. Any exception ends the callback silently.
        try {
            Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener = daltevo.listener;
            if (unionRewardAdInteractionListener != null) {
                unionRewardAdInteractionListener.onRewardVerify(rewardInfo.isCompleteView(), 3000, rewardInfo.getRewardName());
                daltevo.listener.onAdClose();
            }
            // dorvirio is reported only for a complete view; daltevo is reported on every close.
            if (rewardInfo.isCompleteView()) {
                bridavan.daltevo_2.dorvirio(daltevo.info);
            }
            bridavan.daltevo_2.daltevo(daltevo.info);
            drarovex.AdLoadInfo rtBidInfo = daltevo.info;
            bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - unadjournment, rtBidInfo);
            dorvirio.responsable.unadjournment(0L, daltevo.info);
        } catch (Exception e) {
        }
    }

    @Override // com.mbridge.msdk.out.RewardVideoListener
    public final void onAdShow(MBridgeIds mBridgeIds) {
        // Start of the display, which onAdClose subtracts to get how long the ad was shown.
        unadjournment = System.currentTimeMillis();
        drarovex.AdWrapper rewardAd = daltevo;
        if (rewardAd != null && rewardAd.listener != null) {
            rewardAd.listener.onAdShow();
        }
        drarovex.AdLoadInfo rtBidInfo = rewardAd.info;
        if (rtBidInfo != null) {
            // Records the ad's cache time at the moment it is shown.
            rtBidInfo.cacheTime = rewardAd.getCacheTime();
        }
        bridavan.daltevo_2.dorrelin(daltevo.info);
    }

    public conjecturably(Adapter.UnionRewardVideoAdListener rewardVideoAdListener, boolean isLib, drarovex.UnionAdSlot wfAdRequest, MBBidRewardVideoHandler mBridgeRewardVideoHandler, String unitId, BidResponsed bidResponsed) {
        drarovex = rewardVideoAdListener;
        braravo = isLib;
        dorrelin = wfAdRequest;
        bridavan_3 = mBridgeRewardVideoHandler;
        dorvirio_3 = unitId;
        fittage = bidResponsed;
    }
}
