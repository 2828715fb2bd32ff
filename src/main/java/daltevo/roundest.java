package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * Load listener for a Kwai interstitial. loadState.drarovex turns off the load-result reporting, and
 * loadState decides whether a failure goes to daltevo or to the unadjournment callback.
 */
public final class roundest implements AdLoadListener {
    public final drarovex.AdWrapper unadjournment;
    public final drarovex.UnionAdSlot daltevo;
    public final drarovex.AdListenerHolder drarovex;

    public final void onAdLoadStart(final String s) {
    }

    public final void onAdLoadFailed(final String s, final KwaiError kwaiError) {
        final String error = kwaiError.getCode() + ":" + kwaiError.getMsg();
        if (!this.drarovex.isPreload) {
            bridavan.daltevo_2.unadjournment(this.daltevo, "kw", error);
        }
        if (this.drarovex.adSession != null) {
            // Hands the failure to daltevo only when its unadjournment() is false.
            if(!this.drarovex.adSession.unadjournment()){
                this.drarovex.adSession.unadjournment("kw");
            }
        } else if (this.drarovex.listener != null) {
                this.drarovex.listener.delegate.onError(kwaiError.getCode(), kwaiError.getMsg());
        }
    }

    public final void onAdLoadSuccess(final String s, final Object o) {
        if (o != null) {
            this.unadjournment.kwaiInterstitialAd = (KwaiInterstitialAd)o;
            final drarovex.AdLoadInfo report = new drarovex.AdLoadInfo(this.daltevo.slotId, this.daltevo.unitId);
            report.source = "kw";
            report.dorrelin = 3;
            report.wfSwitch = this.daltevo.wfSwitch;
            report.wfSort = this.daltevo.wfSort;
            // Both fields hold elapsed milliseconds from the request's stored start times.
            report.loadDuration = System.currentTimeMillis() - this.daltevo.createTime;
            report.requestDuration = System.currentTimeMillis() - this.daltevo.requestTime;
            report.faulting = 0;
            final String slotTag = this.daltevo.unitId;
            report.placementId = slotTag;
            report.unitId = slotTag;
            // Price is a string from the SDK; a value that does not parse leaves both prices at
            // their defaults.
            try {
                report.cpm = Double.parseDouble(((KwaiInterstitialAd)o).getPrice());
                report.bidPrice = Double.parseDouble(((KwaiInterstitialAd)o).getPrice());
            } catch (Exception e) {
            }
            this.unadjournment.info = report;
            bridavan.daltevo_2.braravo(report);
            // Both durations are reset after braravo has logged them, so fittage receives a
            // report with zero timings.
            report.loadDuration = 0L;
            report.requestDuration = 0L;
            if (!this.drarovex.isPreload) {
                bridavan.daltevo_2.fittage(report);
            }
            if (this.drarovex.listener != null) {
                this.drarovex.listener.delegate.onLoad(this.unadjournment);
            }
            report.toString();
        }
        else {
            if (this.drarovex.adSession != null) {
                if(!this.drarovex.adSession.unadjournment()){
                    this.drarovex.adSession.unadjournment("kw");
                }
            } else if (this.drarovex.listener != null) {
                this.drarovex.listener.delegate.onError(-1, "fetch kwai instl no fill");
            }

            if (!this.drarovex.isPreload) {
                // 60008 is the code reported here when the load succeeded but returned no ad.
                bridavan.daltevo_2.unadjournment(this.daltevo.slotId, "kw", 60008, "");
            }
        }
    }

    public roundest(final drarovex.AdWrapper ad, final drarovex.UnionAdSlot request, final drarovex.AdListenerHolder loadState) {
        this.unadjournment = ad;
        this.daltevo = request;
        this.drarovex = loadState;

    }
}
