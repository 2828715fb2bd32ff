/*
 * Runs ad mediation from one process-wide instance. preInit, called from the Application,
 * registers lifecycle callbacks that forward resume and pause. initialize stores the config, sets
 * up SdkEnvironment, starts the Max SDK and posts an encrypted config request. Whether that
 * request succeeds or fails, the platform SDKs are started from the server's app ids, or from
 * cached ones, and a one-time preload is scheduled. loadRewardVideoAd first tries to serve a
 * cached auction winner, then picks a source by weighted random draw and loads it with a
 * per-source timeout. It reads mConfig directly, so initialize must run before it.
 */
package com.android.base.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import dorvirio.angulating;
import dorvirio.ConfigCrypto;
import dorvirio.AppPrefs;
import dorvirio.CurrentActivity;
import dorvirio.LogConfig;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ironsource.mediationsdk.IronSource;

import drarovex.MediationConfig;
import drarovex.ConfigResponse;

import braravo.AdRegistryHolder;
import braravo.AdRegistry;

import dorrelin.ApiHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import daltevo.MtgSdkHelper;
import daltevo.BigoSdkHelper;
import daltevo.AppInfo;
import daltevo.MaxSdkHelper;
import daltevo.RequestParams;
import daltevo.ConfigCallback;
import daltevo.IronSourceSdkHelper;
import daltevo.PagSdkHelper;
import daltevo.PagInitListener;
import daltevo.ConfigFetchCallback;
import daltevo.SdkEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public class Factory {

    /**
     * Single instance, created on the first call to getAdTool and then reused.
     */
    private static Factory mAdTool;
    /**
     * Set by init. Most getters check it for null and fall back to a default.
     */
    private BXConfig mConfig;

    /**
     * Set once the config request finishes, whichever way it ends. preloadAd does nothing until it
     * is set.
     */
    private boolean isConfigInit = false;
    /**
     * Cleared by the first preload that runs, so later calls skip the preload.
     */
    private boolean isFirstPreload = true;

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static Factory getAdTool() {
        if (mAdTool == null) {
            synchronized (Factory.class) {
                if (mAdTool == null) {
                    mAdTool = new Factory();
                }
            }
        }
        return mAdTool;
    }

    /**
     * 初始化sdk环境
     */
    public static void initialize(BXConfig config) {
        getAdTool().init(config);
    }

    /**
     * Application的位置调用，监听activity生命周期
     */
    public static void preInit(Context context) {
        getAdTool().registerActivityLifeCycle(context);
    }

    /**
     * 从sdk服务器获取sdk一些初始化的参数，
     * 请求内容加密后提交
     */
    private void fetchAdAttr() {
        // Both branches run the same three steps. isConfigInit is set before preloadAd in both,
        // because preloadAd returns at once without it.
        ConfigCallback callback = new ConfigCallback() {
            @Override
            public void onFailed() {
                //尝试直接拉取广告
                initSDKByServer();
                isConfigInit = true;
                preloadAd();
            }

            @Override
            public void onSuccess() {
                isConfigInit = true;
                initSDKByServer();
                preloadAd();
            }
        };
        // Null when no config URL was set in the builder.
        String configUrl = getAdTool().getConfigUrl();
        JSONObject requestJson = new JSONObject();
        // Any failure to add a field is swallowed, so the payload may go out without "query" or
        // "data".
        try {
            requestJson.put("query", RequestParams.buildUrlParams(configUrl));
            requestJson.put("data", getAdTool().getExtra());
        } catch (Exception e) {
        }
        // Reports code 0 with an empty message before the request is sent.
        bridavan.AdEventReporter.reportConfigResult(0, "");
        String payload = requestJson.toString();
        String key = ConfigCrypto.deriveKey();
        // The IV is one fixed character repeated 16 times, which gives a 16-character string.
        StringBuilder iv = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            iv.append(angulating.unadjournment[15]);
        }
        // The encrypted payload is sent as a plain-text UTF-8 body.
        RequestBody body = RequestBody.create(ConfigCrypto.encrypt(payload, key, iv.toString()).toString(),
                MediaType.parse("text/plain;charset=utf-8"));
        // Runs asynchronously. ConfigFetchCallback wraps the callback above and reports onSuccess
        // or onFailed.
        ApiHolder.api.service.fetch(configUrl, body).enqueue(new ConfigFetchCallback(callback));
    }

    /**
     * 配置拉取完成后，延迟两秒预拉取广告
     */
    private void preloadAd() {
        // Only the first call made after the config is ready gets past this check. The flag is
        // cleared before any work is scheduled.
        if (isFirstPreload && isConfigInit) {
            isFirstPreload = false;
            AdRegistry registry = getAdManager();
            dorvirio.MainThread mainThread = registry.mainThread;
            // A bid preload is posted to the main-thread handler after 2000 ms, and only when
            // there are preload slots.
            List slotList = braravo.ConfigStoreHolder.instance.getPreloadSlots();
            if (slotList != null && slotList.size() != 0) {
                mainThread.handler.postDelayed(new dorvirio.BidPreloadTask(mainThread, slotList), 2000L);
            }
            // The waterfall preload is scheduled with the same 2000 ms delay whether or not there
            // are preload slots.
            registry.waterfallLoader.schedulePreload(2000L, null);
        }
    }

    private AdRegistry getAdManager() {
        return AdRegistryHolder.instance;
    }

    /**
     * 初始化sdk
     */
    private void init(BXConfig config) {
        // Stored even when null. Getters then return their defaults, and nothing else in init
        // runs.
        mConfig = config;
        if (config != null && config.context != null) {
            AppInfo settings = new AppInfo();
            settings.debugEnabled = config.isDebug;
            settings.channel = config.channel;
            settings.context = config.context;
            // The environment is set up once per process. The instance is created under the class
            // lock, and the flag stops later inits from replacing appInfo.
            if (!SdkEnvironment.initialized) {
                synchronized (SdkEnvironment.class) {
                    if (SdkEnvironment.instance == null) {
                        SdkEnvironment.instance = new SdkEnvironment();
                    }
                }
                SdkEnvironment manager = SdkEnvironment.instance;
                manager.appInfo = settings;
                if (manager.getContext() != null) {
                    boolean debugEnabled = manager.appInfo.debugEnabled;
                    int logLevel = LogConfig.LOG_LEVEL;
                }
                SdkEnvironment.initialized = true;
            }
            boolean debugEnabled = mConfig.isDebug;
            int logLevel = LogConfig.LOG_LEVEL;
            // Max is started only when an SDK key was given.
            if (!TextUtils.isEmpty(mConfig.maxSdkKey)) {
                MaxSdkHelper.init(mConfig.context, mConfig.maxSdkKey);
            }
            // Starts the asynchronous config request. The platform SDKs and the preload follow
            // from its callback.
            fetchAdAttr();
            // Sends an "app_launch" event with P_redirect "1" to the custom controller, when one
            // was set.
            if (getAdTool().getSDKCusController() != null) {
                Map<String, String> params = new HashMap<>();
                params.put("P_redirect", String.valueOf(1));
                getAdTool().getSDKCusController().onAdEventTracked("app_launch", params);
            }
        }
    }

    /**
     * Null when there is no config or no context, even if a controller was set.
     */
    public Controller getSDKCusController() {
        if (mConfig != null && mConfig.context != null ) {
            return mConfig.customController;
        }
        return null;
    }

    public String getSdkVersionName() {
        return "5.2.0";
    }

    /**
     * 根据接口返回的联盟sdk id，初始化广告平台sdk，
     * 接口无数据时使用本地缓存
     */
    private void initSDKByServer() {
        // Any exception ends the method silently, and every platform init after that point is
        // skipped.
        try {
            braravo.ConfigStore configStore = braravo.ConfigStoreHolder.instance;
            Map appIds = null;
            ConfigResponse response;
            MediationConfig data;
            // App ids and extras come from the latest config response. Either one stays null when
            // any link in the chain is missing.
            if (configStore.getConfig() != null && (response = configStore.getConfig().response) != null
                    && (data = response.data) != null) {
                appIds = data.appIdMap;
            }
            Map extras = null;
            if (configStore.getConfig() != null && (response = configStore.getConfig().response) != null
                    && (data = response.data) != null) {
                extras = data.extraMap;
            }
            // When the server gives no ids, a cached JSON array is read from prefs key "cache".
            // For example, [{"id":"pgl","appId":"a1"},{"id":"","appId":"x"}] yields {"pgl":"a1"},
            // because entries with an empty id are skipped.
            if (appIds == null || appIds.size() == 0) {
                // Called before AppPrefs.prefs is read; its return value is discarded.
                AppPrefs.getInstance(getAdTool().getContext());
                String cachedAppIds;
                synchronized (AppPrefs.prefs) {
                    cachedAppIds = AppPrefs.prefs.getString("cache", "");
                }
                if (TextUtils.isEmpty(cachedAppIds)) {
                    return;
                }

                JSONArray jsonArray = new JSONArray(cachedAppIds);
                if (jsonArray.length() > 0) {
                    if (appIds == null) {
                        appIds = new HashMap<>();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (TextUtils.isEmpty(jsonArray.optJSONObject(i).optString("id")))
                            continue;
                        appIds.put(jsonArray.optJSONObject(i).optString("id"), jsonArray.optJSONObject(i).optString("appId"));
                    }
                }
            }
            // Without ids from either the server or the cache, no platform SDK is started.
            if (appIds == null || appIds.size() == 0) {
                return;
            }
            Activity context = mConfig.context;
            // The map keys name the platforms: "pgl", "bigo", "mtg", "lvp" and "kw".
            String pangleID = (String) appIds.get("pgl");
            boolean isDebug = mConfig.isDebug;
            // Pangle is started only when it has an id and is not yet initialized. Its errors are
            // swallowed so the other platforms still start.
            if (!TextUtils.isEmpty(pangleID) && !PagSdkHelper.initialized) {
                try {
                    PAGSdk.init(context,
                            new PAGConfig.Builder().appId(pangleID).debugLog(isDebug).supportMultiProcess(false).build(),
                            new PagInitListener());
                } catch (Exception e) {
                }
            }
            // Host rules come from the extras under key "bigo" and stay null when there are no
            // extras.
            String bigoHostRules = null;
            if (extras != null) {
                bigoHostRules = (String) extras.get("bigo");
            }
            String bigoID = (String) appIds.get("bigo");
            if (!TextUtils.isEmpty(bigoID) && !BigoSdkHelper.initialized) {
                try {
                    BigoAdSdk.initialize(mConfig.context,
                            new AdConfig.Builder().setAppId(bigoID).setDebug(mConfig.isDebug).setChannel(mConfig.channel)
                                    .addExtra("host_rules", bigoHostRules).build(), new daltevo.BigoInitListener());
                } catch (Exception e) {
                }
            }
            // These ids are passed as they are and may be null.
            MtgSdkHelper.init(mConfig.context, (String) appIds.get("mtg"));
            IronSourceSdkHelper.init(mConfig.context, (String) appIds.get("lvp"));
            daltevo.KwaiSdkHelper.init(mConfig.context, (String) appIds.get("kw"), mConfig.isDebug);
        } catch (Exception e) {
        }
    }

    /**
     * 注册activity生命周期回调
     */
    private void registerActivityLifeCycle(Context context) {
        // Callbacks are registered only when the context is an Application; any other context does
        // nothing.
        if (context instanceof Application) {
            ((Application)context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Counts activities that have started but not yet stopped.
                private int activityStartCount = 0;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    activityStartCount++;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Held weakly, so the reference does not keep a finished activity alive.
                    CurrentActivity.instance.activityRef = new WeakReference<>(activity);
                    onResume(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // Pending report requests are flushed on each pause, before the pause reaches
                    // IronSource.
                    bridavan.AdEventReporter.flushPendingRequests(null);
                    onPause(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    activityStartCount--;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    private void onResume(Activity activity){
        // Resume reaches IronSource only after its SDK is initialized.
        if(IronSourceSdkHelper.initialized){
            IronSource.onResume(activity);
        }
    }

    private void onPause(Activity activity){
        // Pause reaches IronSource only after its SDK is initialized.
        if(IronSourceSdkHelper.initialized){
            IronSource.onPause(activity);
        }
    }

    public Context getContext() {
        if (mConfig != null && mConfig.context != null) {
            // Returns the application context, not the stored Activity.
            return mConfig.context.getApplicationContext();
        }
        return null;
    }

    public String getExtra() {
        if (mConfig != null && !TextUtils.isEmpty(mConfig.extra)) {
            return mConfig.extra;
        }
        return null;
    }

    /**
     * Falls back to "ID" when no region is set.
     */
    public String getRegion() {
        if (mConfig != null && !TextUtils.isEmpty(mConfig.region)) {
            return mConfig.region;
        }
        return "ID";
    }

    /**
     * 获取配置定义的配置接口地址
     */
    public String getConfigUrl() {
        if (mConfig != null && !TextUtils.isEmpty(mConfig.configUrl)) {
            return mConfig.configUrl;
        }
        return null;
    }
    /**
     * Unlike configUrl, configFile and extra, which fall back to null, devId and adId fall back to
     * an empty string.
     */
    public String getDevId() {
        if (mConfig != null && !TextUtils.isEmpty(mConfig.devId)) {
            return mConfig.devId;
        }
        return "";
    }
    public String getAdId() {
        if (mConfig != null && !TextUtils.isEmpty(mConfig.adId)) {
            return mConfig.adId;
        }
        return "";
    }

    public String getConfigFile() {
        if (mConfig != null && !TextUtils.isEmpty(mConfig.configFile)) {
            return mConfig.configFile;
        }
        return null;
    }




    /**
     * Loads a rewarded video for a slot. It first tries an auction among cached ads and returns as
     * soon as a winner is delivered. Otherwise it picks a source, looks up the unit id and
     * timeout, and starts a fresh load that reports back to rewardAdListener.
     */
    public void loadRewardVideoAd(final long slotId, final Adapter.UnionRewardVideoAdListener rewardAdListener) {
        // Throws if initialize has not run, because mConfig is used without a null check.
        boolean isDebug = mConfig.isDebug;
        // In debug mode it walks both ad maps and reads ids, sources and prices without using
        // them.
        if (isDebug) {
            // 调试模式下遍历当前缓存的广告
            for (Map.Entry<Long, List<Adapter>> entry : AdRegistry.loadedAds.entrySet()) {
                for (Adapter adapter : entry.getValue()) {
                    adapter.getId();
                    adapter.getCpm();
                }
            }
            for (Map.Entry<Long, List<Adapter>> entry : AdRegistry.activeAds.entrySet()) {
                for (Adapter adapter : entry.getValue()) {
                    adapter.source();
                    adapter.getCpm();
                }
            }
        }
        drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
        request.slotId = slotId;
        request.slotType = 0;
        request.isForce = false;
        request.unitId = null;
        // A touch event carrying P_slot is logged before any load is tried.
        HashMap eventMap = bridavan.AdEventReporter.baseParams(null);
        eventMap.put("P_slot", String.valueOf(request.slotId));
        bridavan.EventTracker.track("P_advert_touch_event", eventMap);
        List waterfall = braravo.ConfigStoreHolder.instance.getWaterfall(request.slotId);
        String wfSwitch;
        // The cached-winner path runs only when the slot has a waterfall whose first entry has a
        // non-empty si. wfSwitch then becomes "0"; without such a waterfall it is "1".
        if (waterfall != null && waterfall.size() != 0 && !TextUtils.isEmpty(((drarovex.SoDetail) waterfall.get(0)).si)) {
            try {
                braravo.AdUtils.removeInvalid(request);
                HashMap bidResult = braravo.AdAuction.pickWinner(request.slotId,
                        braravo.CachedAdDelivery.peekLoadedAd(request.slotId));
                // A winner is delivered straight to the listener, and no new load starts.
                if (bidResult.get("win") != null) {
                    braravo.CachedAdDelivery.deliverWinner(request, bidResult, rewardAdListener);
                    return;
                }
            } catch (Exception e) {
                // A failed auction is reported as 60001 "show error", and a fresh load follows.
                bridavan.AdEventReporter.reportAdError(request.slotId, request.source, 60001,
                        "show error");
            }
            wfSwitch = "0";
        } else {
            wfSwitch = "1";
        }
        request.wfSwitch = wfSwitch;
        braravo.ConfigStore configStore = braravo.ConfigStoreHolder.instance;
        // "mx" is the source used when there is no config, no matching slot, or no draw result.
        String source = "mx";
        if (configStore.getConfig() != null) {
            ConfigResponse response = configStore.getConfig().response;
            if (response != null) {
                MediationConfig data = response.data;
                if (data != null) {
                    List slotConfigs = data.soList;
                    if (slotConfigs != null) {
                        for (int i = 0; i < slotConfigs.size(); i++) {
                            drarovex.SlotConfig slotConfig = (drarovex.SlotConfig) slotConfigs.get(i);
                            if (slotConfig != null && slotConfig.sid.longValue() == request.slotId) {
                                List options = slotConfig.soList;
                                drarovex.SoInfo chosen;
                                if (options != null && options.size() != 0) {
                                    // 按权重随机选择广告来源
                                    double totalWeight = 0.0;
                                    for (drarovex.SoInfo option : (List<drarovex.SoInfo>) options) {
                                        totalWeight += option.we;
                                    }
                                    // A total below 1 is raised to 1. With weights 0.2 and 0.3, a
                                    // draw of 0.7 is still 0.2 after both weights, so index
                                    // becomes -1, nothing is chosen, and "mx" stays.
                                    if (totalWeight < 1.0) {
                                        totalWeight = 1.0;
                                    }
                                    double remaining = Math.random() * totalWeight;
                                    int index = 0;
                                    while (true) {
                                        if (index >= options.size()) {
                                            index = -1;
                                            break;
                                        }
                                        remaining -= ((drarovex.SoInfo) options.get(index)).we;
                                        if (remaining <= 0.0) {
                                            break;
                                        }
                                        index++;
                                    }
                                    if (index != -1) {
                                        chosen = (drarovex.SoInfo) options.get(index);
                                    } else {
                                        chosen = null;
                                    }
                                } else {
                                    chosen = null;
                                }
                                if (chosen != null) {
                                    source = chosen.id;
                                    // The scan stops only when a source was chosen. A matching
                                    // slot with no result lets the scan go on to later entries
                                    // that have the same sid.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        request.source = source;
        // The unit id is looked up for the slot and the chosen source.
        request.unitId = configStore.getUnitId(request.slotId, source);
        long timeout;
        // The timeout is the wt of the chosen source in the first matching slot. It is 3000 ms
        // when a config exists but gives no such value, and 0 when there is no config at all.
        found: {
            if (configStore.getConfig() != null) {
                ConfigResponse response = configStore.getConfig().response;
                if (response != null) {
                    MediationConfig data = response.data;
                    if (data != null) {
                        List slotConfigs = data.soList;
                        if (slotConfigs != null) {
                            for (int i = 0; i < slotConfigs.size(); i++) {
                                drarovex.SlotConfig slotConfig = (drarovex.SlotConfig) slotConfigs.get(i);
                                if (slotConfig != null && slotConfig.sid.longValue() == request.slotId) {
                                    for (int j = 0; slotConfig.soList != null && j < slotConfig.soList.size(); j++) {
                                        if (((drarovex.SoInfo) slotConfig.soList.get(j)).id.equals(source)) {
                                            timeout = ((drarovex.SoInfo) slotConfig.soList.get(j)).wt;
                                            break found;
                                        }
                                    }
                                    // Only the first matching slot is searched. If the source is
                                    // not in it, the 3000 ms default applies.
                                    break;
                                }
                            }
                        }
                    }
                }
                timeout = 3000L;
            } else {
                timeout = 0L;
            }
        }
        request.waitTime = timeout;
        // The listener holder gets a load session tied to this request and source before the load
        // starts.
        drarovex.AdListenerHolder holder = new drarovex.AdListenerHolder(rewardAdListener, false);
        holder.adSession = new unadjournment.GameLoadSession(request, source, holder);
        dorvirio.AdLoader.load(request, holder);
    }

    /**
     * Settings built by Builder; the constructor is private. Factory reads the private fields
     * directly because it is the enclosing class.
     */
    public static class BXConfig {
        private boolean isDebug;
        //渠道
        private String channel;
        private Activity context;
        private String maxSdkKey;
        private Controller customController;
        public String devId;
        public String configUrl;
        public String adId;
        public String configFile;
        public String region;
        public String extra;

        private BXConfig() {
        }
    }

    /**
     * Fluent builder. Each setter returns the builder, and a field that is never set keeps null or
     * false.
     */
    public static class Builder {
        private boolean     isDebug;
        private String      channel;
        private Activity   context;
        private String      maxSdkKey;
        private Controller customController;
        private String configUrl;
        private String devId;
        private String adId;
        private String configFile;
        private String region;
        private String extra;

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }
        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setMaxKey(String maxSdkKey) {
            this.maxSdkKey = maxSdkKey;
            return this;
        }

        public Builder setController(Controller controller) {
            customController = controller;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder setConfigFile(String configFile) {
            this.configFile = configFile;
            return this;
        }
        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }


        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        /**
         * Copies every builder field into a new config, so each call returns a separate object.
         */
        public Factory.BXConfig build() {
            BXConfig config = new Factory.BXConfig();
            config.isDebug = this.isDebug;
            config.channel = this.channel;
            config.context = this.context;
            config.maxSdkKey = this.maxSdkKey;
            config.customController = this.customController;
            config.configUrl = this.configUrl;
            config.configFile = this.configFile;
            config.devId = this.devId;
            config.adId= this.adId;
            config.region= this.region;
            config.extra= this.extra;
            return config;
        }

    }

}
