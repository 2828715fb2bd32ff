/*
 * Shows the ad held by an AdWrapper on the given activity, run on the main looper after
 * showRewardVideoAd posts it. It records the cache age into the ad's info, reads the ad format
 * from the slot id, then branches on the wrapper's platform to the matching network's show call,
 * attaching an interaction listener first where the network takes one. Any exception in this path
 * is caught and sent to the event tracker with its message instead of reaching the looper.
 */
package drarovex;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;

import daltevo.IronSourceSdkHelper;

import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardVideoAd;

public final class ShowAdTask implements Runnable {

    public final AdWrapper adWrapper;

    public final Activity activity;

    public ShowAdTask(AdWrapper adWrapper, Activity activity) {
        this.adWrapper = adWrapper;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            //cacheTime
            AdLoadInfo adInfo = adWrapper.info;
            if (adInfo != null) {
                // Stored before showing so later reports on this info carry the age in seconds at
                // show time.
                adInfo.cacheTime = adWrapper.getCacheTime();
            }
            //beanType
            int beanType = dorvirio.AdLoader.getAdFormat(adWrapper.info.slotId);
            //max
            if ("mx".equalsIgnoreCase(adWrapper.source())) {
                //interstitial
                if (6 == beanType) {
                    // The Max objects are not null-checked; a missing one throws and ends in the
                    // catch below.
                    adWrapper.maxInterstitialAd.showAd(activity);
                } else {
                    adWrapper.maxRewardedAd.showAd(activity);
                }
            } else if ("pgl".equalsIgnoreCase(adWrapper.source())) {
                //pangle
                if (6 == beanType) {
                    //interstitial
                    if (adWrapper.getPAGInterstitialAd() != null) {
                        // The listener is attached before show so callbacks from the show reach
                        // it; the field is cleared afterwards, so getPAGInterstitialAd returns
                        // null for later calls on this wrapper.
                        adWrapper.getPAGInterstitialAd().setAdInteractionListener(new PagInterstitialListener(adWrapper, adWrapper.getAdInteractionListener()));
                        adWrapper.getPAGInterstitialAd().show(activity);
                        adWrapper.pagInterstitialAd = null;
                    }
                } else if (adWrapper.getPAGRewardedAd() != null) {
                    adWrapper.getPAGRewardedAd().setAdInteractionListener(new PagRewardedListener(adWrapper, adWrapper.getAdInteractionListener()));
                    adWrapper.getPAGRewardedAd().show(activity);
                    adWrapper.pagRewardedAd = null;
                }
            } else if ("mtg".equalsIgnoreCase(adWrapper.source())) {
                //interstitial
                if (6 == beanType) {
                    // Bid handler first, then the plain handler, and both are tried if both exist;
                    // only the plain handler is cleared afterwards, so a bid handler stays on the
                    // wrapper.
                    if (adWrapper.getMBBidNewInterstitialHandler() != null) {
                        if (adWrapper.getMBBidNewInterstitialHandler().isBidReady()) {
                            adWrapper.getMBBidNewInterstitialHandler().showFromBid();
                        } else {
                            // A handler that is not ready is reported as a missed display rather
                            // than thrown.
                            bridavan.AdEventReporter.reportNoDisplay("mtg");
                        }
                    }
                    if (adWrapper.mbInterstitialHandler != null) {
                        if (adWrapper.mbInterstitialHandler.isReady()) {
                            adWrapper.mbInterstitialHandler.show();
                        } else {
                            bridavan.AdEventReporter.reportNoDisplay("mtg");
                        }
                        adWrapper.mbInterstitialHandler = null;
                    }
                } else {
                    if (adWrapper.getMBBidRewardVideoHandler() != null) {
                        if (adWrapper.getMBBidRewardVideoHandler().isBidReady()) {
                            adWrapper.getMBBidRewardVideoHandler().showFromBid();
                        } else {
                            bridavan.AdEventReporter.reportNoDisplay("mtg");
                        }
                    }
                    if (adWrapper.mbRewardVideoHandler != null) {
                        if (adWrapper.mbRewardVideoHandler.isReady()) {
                            adWrapper.mbRewardVideoHandler.show();
                        } else {
                            bridavan.AdEventReporter.reportNoDisplay("mtg");
                        }
                        adWrapper.mbRewardVideoHandler = null;
                    }
                }
            } else if ("bigo".equalsIgnoreCase(adWrapper.source())) {
                //bigo
                if (6 == beanType) {
                    //interstitial
                    if (adWrapper.getInterstitialAd() != null) {
                        // The Bigo listener is set even when the ad turns out expired; an expired
                        // ad is reported as not displayed instead of shown.
                        adWrapper.getInterstitialAd().setAdInteractionListener(new BigoInteractionListener(adWrapper, adWrapper.getAdInteractionListener()));
                        InterstitialAd interstitialAd = adWrapper.getInterstitialAd();
                        if (interstitialAd != null && !interstitialAd.isExpired()) {
                            interstitialAd.show();
                        } else {
                            bridavan.AdEventReporter.reportNoDisplay("bigo");
                        }
                    }
                } else if (adWrapper.getRewardVideoAd() != null) {
                    adWrapper.getRewardVideoAd().setAdInteractionListener(new RewardVideoListener(adWrapper, adWrapper.getAdInteractionListener()));
                    RewardVideoAd rewardVideoAd = adWrapper.getRewardVideoAd();
                    if (rewardVideoAd != null && !rewardVideoAd.isExpired()) {
                        rewardVideoAd.show();
                    } else {
                        bridavan.AdEventReporter.reportNoDisplay("bigo");
                    }
                }
            } else if ("lvp".equalsIgnoreCase(adWrapper.source())) {
                //lvp
                if (6 == beanType) {
                    // IronSource shows through a global call that takes no ad object, so the
                    // listener and info for this show are published through static fields of
                    // IronSourceSdkHelper first.
                    IronSourceSdkHelper.showingAdListener = adWrapper.getAdInteractionListener();
                    IronSourceSdkHelper.showingAdInfo = adWrapper.info;
                    IronSource.showInterstitial();
                } else {
                    IronSourceSdkHelper.showingAdListener = adWrapper.getAdInteractionListener();
                    IronSourceSdkHelper.showingAdInfo = adWrapper.info;
                    IronSource.showRewardedVideo();
                }
            } else if ("kw".equalsIgnoreCase(adWrapper.source())) {
                //kw
                if (6 == beanType) {
                    // Kwai skips silently when the ad is missing, not ready or there is no
                    // activity; nothing is reported in that case.
                    if (adWrapper.getKwaiInterstitialAd() != null && adWrapper.getKwaiInterstitialAd().isReady() && activity != null) {
                        adWrapper.getKwaiInterstitialAd().show(activity);
                    }
                } else {
                    if (adWrapper.getKwaiRewardVideoAd() != null && adWrapper.getKwaiRewardVideoAd().isReady() && activity != null) {
                        adWrapper.getKwaiRewardVideoAd().show(activity);
                    }
                }
            }
        } catch (Exception e) {
            // The exception message goes into a one-entry map sent as a tracked event; both the
            // key and the event name come from dorvirio.angulating.daltevo.
            String errorMsg = "showRewardVideoAd error:" + e.getMessage();
            HashMap hashMap = new HashMap();
            hashMap.put(dorvirio.angulating.daltevo(1), errorMsg);
            bridavan.EventTracker.track(dorvirio.angulating.daltevo(2), hashMap);
        }
    }
}
