package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * Reward load listener tagged "kw". On success the loaded ad is stored into the rewardAd passed
 * in, and that object is handed to the listener.
 */
public final class duncifying implements AdLoadListener {

    public final drarovex.AdWrapper unadjournment;

    public final drarovex.UnionAdSlot daltevo;

    public final drarovex.AdListenerHolder drarovex;

    @Override // com.kwai.network.sdk.loader.common.interf.AdLoadListener
    public final void onAdLoadStart(String str) {
    }

    public duncifying(drarovex.AdWrapper rewardAd, drarovex.UnionAdSlot wfAdRequest, drarovex.AdListenerHolder fullVideoAdsWrapper) {
        this.unadjournment = rewardAd;
        this.daltevo = wfAdRequest;
        this.drarovex = fullVideoAdsWrapper;
    }

    @Override // com.kwai.network.sdk.loader.common.interf.AdLoadListener
    public final void onAdLoadSuccess(String str, Object obj) {
        KwaiRewardAd ksRewardVideoAd = (KwaiRewardAd) obj;
        if (ksRewardVideoAd != null) {
            this.unadjournment.kwaiRewardAd = ksRewardVideoAd;
            drarovex.AdLoadInfo bidInfo = new drarovex.AdLoadInfo(this.daltevo.slotId, this.daltevo.unitId);
            bidInfo.source = "kw";
            bidInfo.dorrelin = 3;
            bidInfo.wfSwitch = this.daltevo.wfSwitch;
            bidInfo.wfSort = this.daltevo.wfSort;
            bidInfo.loadDuration = System.currentTimeMillis() - this.daltevo.createTime;
            bidInfo.requestDuration = System.currentTimeMillis() - this.daltevo.requestTime;
            bidInfo.faulting = 0;
            drarovex.UnionAdSlot wfAdRequest2 = this.daltevo;
            bidInfo.placementId = wfAdRequest2.unitId;
            bidInfo.unitId = wfAdRequest2.unitId;
            // touchstones and angulating both take the same parsed price; a price that does not
            // parse leaves both at their defaults.
            try {
                bidInfo.cpm = Double.parseDouble(ksRewardVideoAd.getPrice());
                bidInfo.bidPrice = Double.parseDouble(ksRewardVideoAd.getPrice());
            } catch (Exception e) {
            }
            ksRewardVideoAd.getPrice();
            // bidInfo is attached before onLoad so the listener receives an ad that already
            // carries it.
            this.unadjournment.info = bidInfo;
            bridavan.daltevo_2.braravo(bidInfo);
            bidInfo.loadDuration = 0L;
            bidInfo.requestDuration = 0L;
            if (!this.drarovex.isPreload) {
                bridavan.daltevo_2.fittage(bidInfo);
            }
            drarovex.ForwardingVideoAdListener fullVideoAdListener = this.drarovex.listener;
            if (fullVideoAdListener != null) {
                fullVideoAdListener.delegate.onLoad(this.unadjournment);
            }
            bidInfo.toString();
            return;
        }
        // For a null ad: when remoteConfig exists, the wrapper may get "kw" and the listener is
        // not told. Without it, the listener gets -1. The 60008 report runs in both cases unless
        // drarovex is set.
        unadjournment.unadjournment_2 remoteConfig = this.drarovex.adSession;
        if (remoteConfig != null) {
            if (!remoteConfig.unadjournment()) {
                drarovex.AdListenerHolder fullVideoAdsWrapper = this.drarovex;
                fullVideoAdsWrapper.adSession.unadjournment("kw");
            }
        } else {
            drarovex.ForwardingVideoAdListener fullVideoAdListener2 = this.drarovex.listener;
            if (fullVideoAdListener2 != null) {
                fullVideoAdListener2.delegate.onError(-1, "fetch kwai rwd failed");
            }
        }
        if (!this.drarovex.isPreload) {
            bridavan.daltevo_2.unadjournment(this.daltevo.slotId, "kw", 60008, "");
        }
    }

    @Override // com.kwai.network.sdk.loader.common.interf.AdLoadListener
    public final void onAdLoadFailed(String str, KwaiError error) {
        String s = error.getCode() + ":" + error.getMsg();
        if (!this.drarovex.isPreload) {
            bridavan.daltevo_2.unadjournment(this.daltevo, "kw", s);
        }
        // Same routing as the null-ad case, but passing the SDK's error code and message.
        unadjournment.unadjournment_2 remoteConfig = this.drarovex.adSession;
        if (remoteConfig != null) {
            if (!remoteConfig.unadjournment()) {
                drarovex.AdListenerHolder fullVideoAdsWrapper = this.drarovex;
                fullVideoAdsWrapper.adSession.unadjournment("kw");
            }
        } else {
            drarovex.ForwardingVideoAdListener fullVideoAdListener = this.drarovex.listener;
            if (fullVideoAdListener != null) {
                fullVideoAdListener.delegate.onError(error.getCode(), error.getMsg());
            }
        }
    }
}
