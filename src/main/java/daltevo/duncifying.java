package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * Reward load listener tagged "kw". On success the loaded ad is stored into the rewardAd passed
 * in, and that object is handed to the listener.
 */
public final class duncifying implements AdLoadListener {

    public final drarovex.overhappy unadjournment;

    public final drarovex.duncifying daltevo;

    public final drarovex.daltevo_2 drarovex;

    @Override // com.kwai.network.sdk.loader.common.interf.AdLoadListener
    public final void onAdLoadStart(String str) {
    }

    public duncifying(drarovex.overhappy rewardAd, drarovex.duncifying wfAdRequest, drarovex.daltevo_2 fullVideoAdsWrapper) {
        this.unadjournment = rewardAd;
        this.daltevo = wfAdRequest;
        this.drarovex = fullVideoAdsWrapper;
    }

    @Override // com.kwai.network.sdk.loader.common.interf.AdLoadListener
    public final void onAdLoadSuccess(String str, Object obj) {
        KwaiRewardAd ksRewardVideoAd = (KwaiRewardAd) obj;
        if (ksRewardVideoAd != null) {
            this.unadjournment.kwaiRewardAd = ksRewardVideoAd;
            drarovex.unadjournment_2 bidInfo = new drarovex.unadjournment_2(this.daltevo.unadjournment, this.daltevo.bridavan);
            bidInfo.daltevo = "kw";
            bidInfo.dorrelin = 3;
            bidInfo.recoin = this.daltevo.sistrums;
            bidInfo.nonclotting = this.daltevo.goumier;
            bidInfo.sturine = System.currentTimeMillis() - this.daltevo.fittage;
            bidInfo.overhappy = System.currentTimeMillis() - this.daltevo.responsable;
            bidInfo.faulting = 0;
            drarovex.duncifying wfAdRequest2 = this.daltevo;
            bidInfo.paisa = wfAdRequest2.bridavan;
            bidInfo.braravo = wfAdRequest2.bridavan;
            // touchstones and angulating both take the same parsed price; a price that does not
            // parse leaves both at their defaults.
            try {
                bidInfo.touchstones = Double.parseDouble(ksRewardVideoAd.getPrice());
                bidInfo.angulating = Double.parseDouble(ksRewardVideoAd.getPrice());
            } catch (Exception e) {
            }
            ksRewardVideoAd.getPrice();
            // bidInfo is attached before onLoad so the listener receives an ad that already
            // carries it.
            this.unadjournment.unadjournment = bidInfo;
            bridavan.daltevo_2.braravo(bidInfo);
            bidInfo.sturine = 0L;
            bidInfo.overhappy = 0L;
            if (!this.drarovex.drarovex) {
                bridavan.daltevo_2.fittage(bidInfo);
            }
            drarovex.faulting fullVideoAdListener = this.drarovex.unadjournment;
            if (fullVideoAdListener != null) {
                fullVideoAdListener.unadjournment.onLoad(this.unadjournment);
            }
            bidInfo.toString();
            return;
        }
        // For a null ad: when remoteConfig exists, the wrapper may get "kw" and the listener is
        // not told. Without it, the listener gets -1. The 60008 report runs in both cases unless
        // drarovex is set.
        unadjournment.unadjournment_2 remoteConfig = this.drarovex.daltevo;
        if (remoteConfig != null) {
            if (!remoteConfig.unadjournment()) {
                drarovex.daltevo_2 fullVideoAdsWrapper = this.drarovex;
                fullVideoAdsWrapper.daltevo.unadjournment("kw");
            }
        } else {
            drarovex.faulting fullVideoAdListener2 = this.drarovex.unadjournment;
            if (fullVideoAdListener2 != null) {
                fullVideoAdListener2.unadjournment.onError(-1, "fetch kwai rwd failed");
            }
        }
        if (!this.drarovex.drarovex) {
            bridavan.daltevo_2.unadjournment(this.daltevo.unadjournment, "kw", 60008, "");
        }
    }

    @Override // com.kwai.network.sdk.loader.common.interf.AdLoadListener
    public final void onAdLoadFailed(String str, KwaiError error) {
        String s = error.getCode() + ":" + error.getMsg();
        if (!this.drarovex.drarovex) {
            bridavan.daltevo_2.unadjournment(this.daltevo, "kw", s);
        }
        // Same routing as the null-ad case, but passing the SDK's error code and message.
        unadjournment.unadjournment_2 remoteConfig = this.drarovex.daltevo;
        if (remoteConfig != null) {
            if (!remoteConfig.unadjournment()) {
                drarovex.daltevo_2 fullVideoAdsWrapper = this.drarovex;
                fullVideoAdsWrapper.daltevo.unadjournment("kw");
            }
        } else {
            drarovex.faulting fullVideoAdListener = this.drarovex.unadjournment;
            if (fullVideoAdListener != null) {
                fullVideoAdListener.unadjournment.onError(error.getCode(), error.getMsg());
            }
        }
    }
}
