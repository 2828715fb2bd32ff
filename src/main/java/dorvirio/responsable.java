package dorvirio;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.ironsource.mediationsdk.IronSource;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;

import drarovex.AdWrapper;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import daltevo.MaxInterstitialListener;
import daltevo.PagInterstitialLoadListener;
import daltevo.MaxRewardListener;
import daltevo.PagRewardedLoadListener;
import daltevo.IronSourceSdkHelper;
import daltevo.IronSourceInterstitialListener;
import daltevo.IronSourceRewardedListener;
import daltevo.MtgLoadTask;

import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

/**
 * Dispatches one ad load to the network named by the request's mediation code.
 */
public abstract class responsable {
    public static void unadjournment(drarovex.UnionAdSlot request, drarovex.AdListenerHolder callBack) {
        // Without a callback nothing is loaded and nothing is reported.
        if (callBack == null) {
            return;
        }
        long pId = request.slotId;
        String Mediation = request.source;
        // An empty unit id is filled from the load plan for this placement and mediation.
        if (TextUtils.isEmpty(request.unitId)) {
            daltevo.SdkEnvironment.instance.getClass();
            braravo.braravo_2 loadPlan = braravo.drarovex_2.unadjournment;
            request.unitId = loadPlan.unadjournment(request.slotId, Mediation);
        }
        // Both timestamps are reset here so latency is measured from dispatch.
        request.createTime = System.currentTimeMillis();
        request.requestTime = System.currentTimeMillis();
        if ("pgl".equalsIgnoreCase(Mediation)) {
            // When the network is not ready, the caller gets 60006 right away, and failure is
            // reported only when the callback's flag is false.
            if (!daltevo.PagSdkHelper.initialized) {
                if (callBack.listener != null) {
                    callBack.listener.delegate.onError(60006, "");
                }
                if (!callBack.isPreload) {
                    // The ternary is always 60006 here, because the enclosing branch already
                    // checked the readiness flag.
                    bridavan.daltevo_2.unadjournment(request.slotId, "pgl", !daltevo.PagSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.daltevo_2.unadjournment(request, "pgl", callBack.isPreload);
                int type = unadjournment(request.slotId);
                try {
                    if (6 == type) {
                        PAGInterstitialRequest pagRequest = new PAGInterstitialRequest();
                        PAGInterstitialAd.loadAd(request.unitId, pagRequest, new PagInterstitialLoadListener(request, callBack));
                    } else {
                        PAGRewardedRequest pagRequest = new PAGRewardedRequest();
                        PAGRewardedAd.loadAd(request.unitId, pagRequest, new PagRewardedLoadListener(request, callBack));
                    }
                } catch (Exception e) {
                }
            }
        } else if ("bigo".equalsIgnoreCase(Mediation)) {
            if (!daltevo.BigoSdkHelper.initialized) {
                if (callBack.listener != null) {
                    callBack.listener.delegate.onError(60006, "fetch Bigo ad failed");
                }
                if (!callBack.isPreload) {
                    bridavan.daltevo_2.unadjournment(request.slotId, "bigo", !daltevo.BigoSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.daltevo_2.unadjournment(request, "bigo", callBack.isPreload);
                int type2 = unadjournment(request.slotId);
                try {
                    if (6 == type2) {
                        InterstitialAdRequest request1 = new InterstitialAdRequest.Builder().withSlotId(request.unitId).build();
                        new InterstitialAdLoader.Builder().withAdLoadListener(new daltevo.BigoInterstitialLoadListener(request, callBack)).build().loadAd(request1);
                    } else {
                        RewardVideoAdRequest request2 = new RewardVideoAdRequest.Builder().withSlotId(request.unitId).build();
                        new RewardVideoAdLoader.Builder().withAdLoadListener(new daltevo.BigoRewardLoadListener(request, callBack)).build().loadAd(request2);
                    }
                } catch (Exception e2) {
                }
            }
        } else if ("mtg".equalsIgnoreCase(Mediation)) {
            if (!daltevo.MtgSdkHelper.initialized) {
                if (callBack.listener != null) {
                    // Unlike the other networks, the caller is given 60001 here while 60006 is
                    // reported.
                    callBack.listener.delegate.onError(60001, "fetch Mintegral reward ad failed");
                }
                if (!callBack.isPreload) {
                    bridavan.daltevo_2.unadjournment(request.slotId, "mtg", !daltevo.MtgSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.daltevo_2.unadjournment(request, "mtg", callBack.isPreload);
                int type3 = unadjournment(request.slotId);
                try {
                    // Mintegral loading is posted to its own handler rather than run on the
                    // calling thread.
                    daltevo.MtgSdkHelper.mainHandler.post(new MtgLoadTask(type3, request, callBack));
                } catch (Exception e3) {
                }
            }
        } else if ("mx".equalsIgnoreCase(Mediation)) {
            // Max works on copies, so the listeners hold their own request and callback objects.
            drarovex.UnionAdSlot request3 = request.clone();
            drarovex.AdListenerHolder callBack2 = callBack.clone();
            if (request3 == null) {
                if (callBack2.listener != null) {
                    callBack2.listener.delegate.onError(60001, "fetch max failed");
                }
                // With request3 null, reading its braravo field throws before the report is sent.
                bridavan.daltevo_2.unadjournment(request3 == null ? 0L : request3.slotId, request3.source, !daltevo.MaxSdkHelper.initialized ? 60006 : 60001, "");
            } else {
                bridavan.daltevo_2.unadjournment(request3, request3.source);
                int type4 = unadjournment(request3.slotId);
                try {
                    if (6 == type4) {
                        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(request3.unitId, com.android.base.lib.Factory.getAdTool().getContext());
                        AdWrapper btnByInfo = new AdWrapper(request3.source, interstitialAd);
                        interstitialAd.setListener(new MaxInterstitialListener(request3, btnByInfo, callBack2, interstitialAd));
                        // Timestamps are reset again right before loadAd so they exclude listener
                        // setup.
                        request3.createTime = System.currentTimeMillis();
                        request3.requestTime = System.currentTimeMillis();
                        interstitialAd.loadAd();
                    } else {
                        String adUnitId = request3.unitId;
                        Reference activityRef = roundest.daltevo.unadjournment;
                        // Rewarded Max needs an Activity, taken from the held weak reference; it
                        // is null when nothing is held or the reference has been cleared.
                        Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
                        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
                        rewardedAd.setListener(new MaxRewardListener(request3, new AdWrapper(request3.source, rewardedAd), callBack2, rewardedAd));
                        request3.createTime = System.currentTimeMillis();
                        request3.requestTime = System.currentTimeMillis();
                        rewardedAd.loadAd();
                    }
                } catch (Exception e4) {
                }
            }
        } else if ("lvp".equalsIgnoreCase(Mediation)) {
            if (!daltevo.IronSourceSdkHelper.initialized) {
                if (callBack.listener != null) {
                    callBack.listener.delegate.onError(60006, "fetch LevelPlay ad failed");
                }
                if (!callBack.isPreload) {
                    bridavan.daltevo_2.unadjournment(request.slotId, "lvp", !daltevo.IronSourceSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.daltevo_2.unadjournment(request, "lvp", callBack.isPreload);
                int type5 = unadjournment(request.slotId);
                try {
                    if (6 == type5) {
                        // LevelPlay uses shared handler objects; setting request and callback here
                        // replaces any earlier pending request.
                        IronSourceInterstitialListener hdl = IronSourceSdkHelper.interstitialListener;
                        hdl.requestInfo = request;
                        hdl.callbackHolder = callBack;
                        IronSource.loadInterstitial();
                    } else {
                        IronSourceRewardedListener hdl2 = IronSourceSdkHelper.rewardedListener;
                        hdl2.requestInfo = request;
                        hdl2.callbackHolder = callBack;
                        IronSource.loadRewardedVideo();
                    }
                } catch (Exception e5) {
                }
            }
        } else if ("kw".equalsIgnoreCase(Mediation)) {
            if (!daltevo.KwaiSdkHelper.initialized) {
                if (callBack.listener != null) {
                    callBack.listener.delegate.onError(60006, "fetch kwai ad failed");
                }
                if (!callBack.isPreload) {
                    bridavan.daltevo_2.unadjournment(request.slotId, "kw", !daltevo.KwaiSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.daltevo_2.unadjournment(request, "kw", callBack.isPreload);
                int type6 = unadjournment(request.slotId);
                if (6 == type6) {
                    AdWrapper creatorImpl = new AdWrapper();
                    KwaiAdLoaderManager kwaiLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
                    // When the Kwai loader manager is null, the request is dropped with no
                    // callback.
                    if (kwaiLoaderManager != null) {
                        kwaiLoaderManager.buildInterstitialAdLoader(new KwaiInterstitialAdConfig.Builder(new daltevo.KwaiInterstitialLoadListener(creatorImpl, request, callBack)).withKwaiInterstitialAdListener(new daltevo.KwaiInterstitialInteractionListener(creatorImpl, request)).build())
                                .loadAd(new KwaiInterstitialAdRequest(request.unitId));
                    }
                } else {
                    AdWrapper creatorImpl2 = new AdWrapper();
                    KwaiAdLoaderManager kwaiLoaderManager2 = KwaiAdSDK.getKwaiAdLoaderManager();
                    if (kwaiLoaderManager2 != null) {
                        kwaiLoaderManager2.buildRewardAdLoader(new KwaiRewardAdConfig.Builder(new daltevo.KwaiRewardLoadListener(creatorImpl2, request, callBack)).withKwaiRewardAdListener(new daltevo.KwaiRewardInteractionListener(creatorImpl2, request)).build())
                                .loadAd(new KwaiRewardAdRequest(request.unitId));
                    }
                }
            }
        } else {
            if (callBack.listener != null) {
                callBack.listener.delegate.onError(60002, "not support: " + Mediation);
            }
            // An unknown mediation code is reported with 60002 and the code itself as the message.
            bridavan.daltevo_2.unadjournment(pId, Mediation, 60002, Mediation);
        }
    }

    // The fourth digit from the end of the placement id selects the format: 6 is interstitial, otherwise rewarded (2).
    public static int unadjournment(long j) {
        int adFormat = 2;
        // Ids below 2000 are always rewarded, and shorter ids are not indexed.
        if (j < 2000) {
            return 2;
        }
        try {
            String digits = "" + j;
            // E.g. 1236001 has '6' fourth from the end, so it is interstitial; any digit other
            // than 6 gives 2.
            char c = digits.charAt(digits.length() - 4);
            if (c != '2') {
                if (c == '6') {
                    adFormat = 6;
                }
            }
        } catch (Exception e) {
        }
        return adFormat;
    }

    /**
     * Schedules a reload of one placement on the main thread after the delay; a negative delay is
     * treated as zero.
     */
    public static void unadjournment(long delayMillis, drarovex.AdLoadInfo event) {
        try {
            ArrayList adIds = new ArrayList();
            adIds.add(Long.valueOf(event.slotId));
            unadjournment(event.slotId);
            ConcurrentHashMap cache = braravo.AdRegistry.loadedAds;
            braravo.AdRegistry loader = braravo.dorrelin_2.unadjournment;
            if (delayMillis < 0) {
                delayMillis = 0;
            }
            dorrelin_2 mainHandler = loader.daltevo;
            List ids;
            // Since one id was always added above, the plan-wide id list is never used here.
            if (adIds.size() == 0) {
                ids = braravo.drarovex_2.unadjournment.daltevo();
            } else {
                ids = adIds;
            }
            if (ids != null && ids.size() != 0) {
                mainHandler.unadjournment.postDelayed(new braravo_2(mainHandler, ids), delayMillis);
            }
            // Also forwards the same ids to the loader's own scheduler.
            loader.unadjournment.unadjournment(delayMillis, adIds);
        } catch (Exception e) {
        }
    }
}
