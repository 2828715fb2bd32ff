package daltevo;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

/**
 * Load listener for a Kwai interstitial. loadState.drarovex turns off the load-result reporting, and
 * loadState decides whether a failure goes to daltevo or to the unadjournment callback.
 */
public final class roundest implements AdLoadListener {
    public final drarovex.overhappy unadjournment;
    public final drarovex.duncifying daltevo;
    public final drarovex.daltevo_2 drarovex;

    public final void onAdLoadStart(final String s) {
    }

    public final void onAdLoadFailed(final String s, final KwaiError kwaiError) {
        final String error = kwaiError.getCode() + ":" + kwaiError.getMsg();
        if (!this.drarovex.drarovex) {
            bridavan.daltevo_2.unadjournment(this.daltevo, "kw", error);
        }
        if (this.drarovex.daltevo != null) {
            // Hands the failure to daltevo only when its unadjournment() is false.
            if(!this.drarovex.daltevo.unadjournment()){
                this.drarovex.daltevo.unadjournment("kw");
            }
        } else if (this.drarovex.unadjournment != null) {
                this.drarovex.unadjournment.unadjournment.onError(kwaiError.getCode(), kwaiError.getMsg());
        }
    }

    public final void onAdLoadSuccess(final String s, final Object o) {
        if (o != null) {
            this.unadjournment.kwaiInterstitialAd = (KwaiInterstitialAd)o;
            final drarovex.unadjournment_2 report = new drarovex.unadjournment_2(this.daltevo.unadjournment, this.daltevo.bridavan);
            report.daltevo = "kw";
            report.dorrelin = 3;
            report.recoin = this.daltevo.sistrums;
            report.nonclotting = this.daltevo.goumier;
            // Both fields hold elapsed milliseconds from the request's stored start times.
            report.sturine = System.currentTimeMillis() - this.daltevo.fittage;
            report.overhappy = System.currentTimeMillis() - this.daltevo.responsable;
            report.faulting = 0;
            final String slotTag = this.daltevo.bridavan;
            report.paisa = slotTag;
            report.braravo = slotTag;
            // Price is a string from the SDK; a value that does not parse leaves both prices at
            // their defaults.
            try {
                report.touchstones = Double.parseDouble(((KwaiInterstitialAd)o).getPrice());
                report.angulating = Double.parseDouble(((KwaiInterstitialAd)o).getPrice());
            } catch (Exception e) {
            }
            this.unadjournment.unadjournment = report;
            bridavan.daltevo_2.braravo(report);
            // Both durations are reset after braravo has logged them, so fittage receives a
            // report with zero timings.
            report.sturine = 0L;
            report.overhappy = 0L;
            if (!this.drarovex.drarovex) {
                bridavan.daltevo_2.fittage(report);
            }
            if (this.drarovex.unadjournment != null) {
                this.drarovex.unadjournment.unadjournment.onLoad(this.unadjournment);
            }
            report.toString();
        }
        else {
            if (this.drarovex.daltevo != null) {
                if(!this.drarovex.daltevo.unadjournment()){
                    this.drarovex.daltevo.unadjournment("kw");
                }
            } else if (this.drarovex.unadjournment != null) {
                this.drarovex.unadjournment.unadjournment.onError(-1, "fetch kwai instl no fill");
            }

            if (!this.drarovex.drarovex) {
                // 60008 is the code reported here when the load succeeded but returned no ad.
                bridavan.daltevo_2.unadjournment(this.daltevo.unadjournment, "kw", 60008, "");
            }
        }
    }

    public roundest(final drarovex.overhappy ad, final drarovex.duncifying request, final drarovex.daltevo_2 loadState) {
        this.unadjournment = ad;
        this.daltevo = request;
        this.drarovex = loadState;

    }
}
