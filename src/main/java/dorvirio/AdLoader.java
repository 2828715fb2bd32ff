/*
 * Starts one ad load on the SDK chosen by the request's source and sets when a slot is reloaded
 * later. load fills a missing unit id from the config store, stamps the request times and branches
 * on the source key. In most branches an uninitialized SDK gives an immediate error to the
 * holder's listener and, unless the holder is a preload, to the reporter. Otherwise the request is
 * reported, getAdFormat picks interstitial or rewarded, and an SDK listener gets the request and
 * holder so it can deliver the result. scheduleReload posts a BidPreloadTask for one slot and also
 * asks the waterfall loader to preload it.
 */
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
 * Dispatches one ad load to the network named by the request's source.
 */
public abstract class AdLoader {
    /**
     * A null holder returns at once, so nothing is reported and no listener is called.
     */
    public static void load(drarovex.UnionAdSlot request, drarovex.AdListenerHolder holder) {
        if (holder == null) {
            return;
        }
        long slotId = request.slotId;
        String source = request.source;
        // An empty unit id is filled from the config store for this slot and source.
        if (TextUtils.isEmpty(request.unitId)) {
            // Reads SdkEnvironment.instance first; if that field were null this line would throw
            // before the config store is asked.
            daltevo.SdkEnvironment.instance.getClass();
            braravo.ConfigStore configStore = braravo.ConfigStoreHolder.instance;
            request.unitId = configStore.getUnitId(request.slotId, source);
        }
        // Both times are set before dispatch; the SDK listeners subtract them from the current
        // time to get loadDuration and requestDuration.
        request.createTime = System.currentTimeMillis();
        request.requestTime = System.currentTimeMillis();
        // Source keys match without regard to case, so "PGL" takes this branch as well.
        if ("pgl".equalsIgnoreCase(source)) {
            if (!daltevo.PagSdkHelper.initialized) {
                if (holder.listener != null) {
                    holder.listener.delegate.onError(60006, "");
                }
                if (!holder.isPreload) {
                    // Inside this branch initialized is false, so the conditional always passes
                    // 60006.
                    bridavan.AdEventReporter.reportAdError(request.slotId, "pgl", !daltevo.PagSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.AdEventReporter.queueOrReportRequest(request, "pgl", holder.isPreload);
                int type = getAdFormat(request.slotId);
                // An exception from building or starting the SDK load is swallowed here, and the
                // holder's listener then gets no callback from this method.
                try {
                    if (6 == type) {
                        PAGInterstitialRequest pagRequest = new PAGInterstitialRequest();
                        PAGInterstitialAd.loadAd(request.unitId, pagRequest, new PagInterstitialLoadListener(request, holder));
                    } else {
                        PAGRewardedRequest pagRequest = new PAGRewardedRequest();
                        PAGRewardedAd.loadAd(request.unitId, pagRequest, new PagRewardedLoadListener(request, holder));
                    }
                } catch (Exception e) {
                }
            }
        } else if ("bigo".equalsIgnoreCase(source)) {
            if (!daltevo.BigoSdkHelper.initialized) {
                if (holder.listener != null) {
                    holder.listener.delegate.onError(60006, "fetch Bigo ad failed");
                }
                if (!holder.isPreload) {
                    bridavan.AdEventReporter.reportAdError(request.slotId, "bigo", !daltevo.BigoSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.AdEventReporter.queueOrReportRequest(request, "bigo", holder.isPreload);
                int type2 = getAdFormat(request.slotId);
                try {
                    if (6 == type2) {
                        // The request's unitId is what the Bigo request builder receives as its
                        // slot id.
                        InterstitialAdRequest interstitialRequest = new InterstitialAdRequest.Builder().withSlotId(request.unitId).build();
                        new InterstitialAdLoader.Builder().withAdLoadListener(new daltevo.BigoInterstitialLoadListener(request, holder)).build().loadAd(interstitialRequest);
                    } else {
                        RewardVideoAdRequest rewardedRequest = new RewardVideoAdRequest.Builder().withSlotId(request.unitId).build();
                        new RewardVideoAdLoader.Builder().withAdLoadListener(new daltevo.BigoRewardLoadListener(request, holder)).build().loadAd(rewardedRequest);
                    }
                } catch (Exception e2) {
                }
            }
        } else if ("mtg".equalsIgnoreCase(source)) {
            if (!daltevo.MtgSdkHelper.initialized) {
                if (holder.listener != null) {
                    // Here the listener gets 60001, while the reporter call below gets 60006
                    // because initialized is false.
                    holder.listener.delegate.onError(60001, "fetch Mintegral reward ad failed");
                }
                if (!holder.isPreload) {
                    bridavan.AdEventReporter.reportAdError(request.slotId, "mtg", !daltevo.MtgSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.AdEventReporter.queueOrReportRequest(request, "mtg", holder.isPreload);
                int type3 = getAdFormat(request.slotId);
                try {
                    // The load itself does not start here: MtgLoadTask runs later on
                    // MtgSdkHelper.mainHandler and gets the format code along with the request and
                    // holder.
                    daltevo.MtgSdkHelper.mainHandler.post(new MtgLoadTask(type3, request, holder));
                } catch (Exception e3) {
                }
            }
        } else if ("mx".equalsIgnoreCase(source)) {
            // This branch works on the values clone() returns, does not check an initialized flag
            // before loading, and reports the request through reportRequest whatever isPreload is.
            drarovex.UnionAdSlot requestCopy = request.clone();
            drarovex.AdListenerHolder holderCopy = holder.clone();
            if (requestCopy == null) {
                if (holderCopy.listener != null) {
                    holderCopy.listener.delegate.onError(60001, "fetch max failed");
                }
                // With requestCopy null, reading its source field throws before the report is sent.
                bridavan.AdEventReporter.reportAdError(requestCopy == null ? 0L : requestCopy.slotId, requestCopy.source, !daltevo.MaxSdkHelper.initialized ? 60006 : 60001, "");
            } else {
                bridavan.AdEventReporter.reportRequest(requestCopy, requestCopy.source);
                int type4 = getAdFormat(requestCopy.slotId);
                try {
                    if (6 == type4) {
                        // The interstitial is built with the context returned by
                        // Factory.getAdTool().
                        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(requestCopy.unitId, com.android.base.lib.Factory.getAdTool().getContext());
                        AdWrapper adWrapper = new AdWrapper(requestCopy.source, interstitialAd);
                        interstitialAd.setListener(new MaxInterstitialListener(requestCopy, adWrapper, holderCopy, interstitialAd));
                        // The times are set again after the listener is attached and just before
                        // loadAd, so durations for this source start here, not at the top of load.
                        requestCopy.createTime = System.currentTimeMillis();
                        requestCopy.requestTime = System.currentTimeMillis();
                        interstitialAd.loadAd();
                    } else {
                        String adUnitId = requestCopy.unitId;
                        Reference activityRef = CurrentActivity.instance.activityRef;
                        // The Activity is null when there is no reference or when the reference
                        // has been cleared; that null is passed to getInstance as it stands.
                        Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
                        MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
                        rewardedAd.setListener(new MaxRewardListener(requestCopy, new AdWrapper(requestCopy.source, rewardedAd), holderCopy, rewardedAd));
                        requestCopy.createTime = System.currentTimeMillis();
                        requestCopy.requestTime = System.currentTimeMillis();
                        rewardedAd.loadAd();
                    }
                } catch (Exception e4) {
                }
            }
        } else if ("lvp".equalsIgnoreCase(source)) {
            if (!daltevo.IronSourceSdkHelper.initialized) {
                if (holder.listener != null) {
                    holder.listener.delegate.onError(60006, "fetch LevelPlay ad failed");
                }
                if (!holder.isPreload) {
                    bridavan.AdEventReporter.reportAdError(request.slotId, "lvp", !daltevo.IronSourceSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.AdEventReporter.queueOrReportRequest(request, "lvp", holder.isPreload);
                int type5 = getAdFormat(request.slotId);
                try {
                    if (6 == type5) {
                        // These listeners are shared objects held on IronSourceSdkHelper; each
                        // load overwrites their requestInfo and callbackHolder, so callbacks go to
                        // whichever request was set last.
                        IronSourceInterstitialListener interstitialListener = IronSourceSdkHelper.interstitialListener;
                        interstitialListener.requestInfo = request;
                        interstitialListener.callbackHolder = holder;
                        IronSource.loadInterstitial();
                    } else {
                        IronSourceRewardedListener rewardedListener = IronSourceSdkHelper.rewardedListener;
                        rewardedListener.requestInfo = request;
                        rewardedListener.callbackHolder = holder;
                        IronSource.loadRewardedVideo();
                    }
                } catch (Exception e5) {
                }
            }
        } else if ("kw".equalsIgnoreCase(source)) {
            if (!daltevo.KwaiSdkHelper.initialized) {
                if (holder.listener != null) {
                    holder.listener.delegate.onError(60006, "fetch kwai ad failed");
                }
                if (!holder.isPreload) {
                    bridavan.AdEventReporter.reportAdError(request.slotId, "kw", !daltevo.KwaiSdkHelper.initialized ? 60006 : 60001, "");
                }
            } else {
                bridavan.AdEventReporter.queueOrReportRequest(request, "kw", holder.isPreload);
                int type6 = getAdFormat(request.slotId);
                // The Kwai calls are outside any try block, so an exception here reaches the
                // caller of load; a null loader manager starts nothing and sends no callback.
                if (6 == type6) {
                    // The same AdWrapper goes to both the load listener and the interaction
                    // listener, so the two share one object.
                    AdWrapper adWrapper = new AdWrapper();
                    KwaiAdLoaderManager kwaiLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
                    if (kwaiLoaderManager != null) {
                        kwaiLoaderManager.buildInterstitialAdLoader(new KwaiInterstitialAdConfig.Builder(new daltevo.KwaiInterstitialLoadListener(adWrapper, request, holder)).withKwaiInterstitialAdListener(new daltevo.KwaiInterstitialInteractionListener(adWrapper, request)).build())
                                .loadAd(new KwaiInterstitialAdRequest(request.unitId));
                    }
                } else {
                    AdWrapper adWrapper = new AdWrapper();
                    KwaiAdLoaderManager kwaiLoaderManager2 = KwaiAdSDK.getKwaiAdLoaderManager();
                    if (kwaiLoaderManager2 != null) {
                        kwaiLoaderManager2.buildRewardAdLoader(new KwaiRewardAdConfig.Builder(new daltevo.KwaiRewardLoadListener(adWrapper, request, holder)).withKwaiRewardAdListener(new daltevo.KwaiRewardInteractionListener(adWrapper, request)).build())
                                .loadAd(new KwaiRewardAdRequest(request.unitId));
                    }
                }
            }
        } else {
            if (holder.listener != null) {
                // The slotId used below was read at the top, before any unit id lookup; only the
                // listener is skipped when it is null, and the report is sent every time.
                holder.listener.delegate.onError(60002, "not support: " + source);
            }
            // An unknown source is reported with 60002 and the source itself as the message.
            bridavan.AdEventReporter.reportAdError(slotId, source, 60002, source);
        }
    }

    // The fourth digit from the end of the slot id selects the format: 6 is interstitial, otherwise rewarded (2).
    public static int getAdFormat(long slotId) {
        // Example: slot 1236001 becomes "1236001", and the fourth character from the end is '6',
        // so the result is 6. Any other digit, including '2', leaves 2.
        int adFormat = 2;
        // Slot ids below 2000, negative ones included, return 2 at once; every id that passes this
        // check has at least four digits, so charAt cannot go out of range.
        if (slotId < 2000) {
            return 2;
        }
        try {
            String digits = "" + slotId;
            char digit = digits.charAt(digits.length() - 4);
            if (digit != '2') {
                if (digit == '6') {
                    adFormat = 6;
                }
            }
        } catch (Exception e) {
        }
        return adFormat;
    }

    /**
     * Schedules a reload of one slot on the main thread after the delay; a negative delay is
     * treated as zero.
     */
    public static void scheduleReload(long delayMillis, drarovex.AdLoadInfo info) {
        // Any exception in this body, such as a null info or a null registry, is swallowed and
        // nothing is scheduled.
        try {
            ArrayList slotIds = new ArrayList();
            slotIds.add(info.slotId);
            braravo.AdRegistry registry = braravo.AdRegistryHolder.instance;
            if (delayMillis < 0) {
                delayMillis = 0;
            }
            MainThread mainThread = registry.mainThread;
            List ids;
            // Since one id was always added above, the preload slot list is never used here.
            if (slotIds.size() == 0) {
                ids = braravo.ConfigStoreHolder.instance.getPreloadSlots();
            } else {
                ids = slotIds;
            }
            if (ids != null && ids.size() != 0) {
                // The BidPreloadTask runs on the main thread handler after delayMillis, with the
                // one-id list.
                mainThread.handler.postDelayed(new BidPreloadTask(mainThread, ids), delayMillis);
            }
            // The waterfall loader is also given the same delay and list, in addition to the bid
            // task posted above.
            registry.waterfallLoader.schedulePreload(delayMillis, slotIds);
        } catch (Exception e) {
        }
    }
}
