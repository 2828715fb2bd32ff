/*
 * Feeds a Kwai interstitial load result into the shared load pipeline. A loaded ad is stored on
 * adHolder with a new load report, which is logged as a fill before the listener's delegate gets
 * onLoad. Errors and empty results go to adSession while it is unsettled, or else to the listener.
 * The request slot supplies the ids, the waterfall fields and the two start times that the
 * durations are measured from.
 */
package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * Load listener for a Kwai interstitial. callbackHolder.isPreload turns off the load-result
 * reporting, and callbackHolder decides whether a failure goes to adSession or to its listener.
 */
public final class KwaiInterstitialLoadListener implements AdLoadListener {
    public final drarovex.AdWrapper adHolder;
    public final drarovex.UnionAdSlot requestInfo;
    public final drarovex.AdListenerHolder callbackHolder;

    public final void onAdLoadStart(final String posId) {
    }

    public final void onAdLoadFailed(final String posId, final KwaiError kwaiError) {
        // Error text is "code:message"; for example, code 3 with message "timeout" gives
        // "3:timeout". The listener instead gets the code and message separately.
        final String error = kwaiError.getCode() + ":" + kwaiError.getMsg();
        if (!this.callbackHolder.isPreload) {
            bridavan.AdEventReporter.reportAdError(this.requestInfo, "kw", error);
        }
        if (this.callbackHolder.adSession != null) {
            // Hands the failure to adSession only when its isSettled() is false.
            if(!this.callbackHolder.adSession.isSettled()){
                this.callbackHolder.adSession.onSourceFailed("kw");
            }
        } else if (this.callbackHolder.listener != null) {
                this.callbackHolder.listener.delegate.onError(kwaiError.getCode(), kwaiError.getMsg());
        }
    }

    public final void onAdLoadSuccess(final String posId, final Object ad) {
        // A null ad takes the else branch below, which is handled as a no-fill.
        if (ad != null) {
            this.adHolder.kwaiInterstitialAd = (KwaiInterstitialAd)ad;
            final drarovex.AdLoadInfo report = new drarovex.AdLoadInfo(this.requestInfo.slotId, this.requestInfo.unitId);
            report.source = "kw";
            report.dorrelin = 3;
            report.wfSwitch = this.requestInfo.wfSwitch;
            report.wfSort = this.requestInfo.wfSort;
            // Both durations count from the request's start times; for example, createTime 1000 ms
            // ago and requestTime 400 ms ago give 1000 and 400.
            report.loadDuration = System.currentTimeMillis() - this.requestInfo.createTime;
            report.requestDuration = System.currentTimeMillis() - this.requestInfo.requestTime;
            report.faulting = 0;
            final String unitId = this.requestInfo.unitId;
            // placementId and unitId both hold the request's unitId.
            report.placementId = unitId;
            report.unitId = unitId;
            // Price is a string from the SDK; a value that does not parse leaves both prices at
            // their defaults.
            try {
                report.cpm = Double.parseDouble(((KwaiInterstitialAd)ad).getPrice());
                report.bidPrice = Double.parseDouble(((KwaiInterstitialAd)ad).getPrice());
            } catch (Exception e) {
            }
            // The report is stored before any logging, so adHolder.info is set even if a reporting
            // call throws.
            this.adHolder.info = report;
            bridavan.AdEventReporter.reportFill(report);
            // Both durations are reset after reportFill has logged them, so reportShow receives a
            // report with zero timings.
            report.loadDuration = 0L;
            report.requestDuration = 0L;
            if (!this.callbackHolder.isPreload) {
                bridavan.AdEventReporter.reportShow(report);
            }
            if (this.callbackHolder.listener != null) {
                this.callbackHolder.listener.delegate.onLoad(this.adHolder);
            }
        }
        else {
            // The no-fill path routes like onAdLoadFailed, but the listener gets code -1. The
            // error is logged afterwards with code 60008 and an empty message.
            if (this.callbackHolder.adSession != null) {
                if(!this.callbackHolder.adSession.isSettled()){
                    this.callbackHolder.adSession.onSourceFailed("kw");
                }
            } else if (this.callbackHolder.listener != null) {
                this.callbackHolder.listener.delegate.onError(-1, "fetch kwai instl no fill");
            }

            if (!this.callbackHolder.isPreload) {
                bridavan.AdEventReporter.reportAdError(this.requestInfo.slotId, "kw", 60008, "");
            }
        }
    }

    /**
     * All three arguments are kept by reference; callbackHolder's listener, adSession and
     * isPreload are read when each callback runs, not here.
     */
    public KwaiInterstitialLoadListener(final drarovex.AdWrapper ad, final drarovex.UnionAdSlot request, final drarovex.AdListenerHolder callbackHolder) {
        this.adHolder = ad;
        this.requestInfo = request;
        this.callbackHolder = callbackHolder;

    }
}
