package daltevo;

import android.app.Activity;
import android.text.TextUtils;

import com.android.base.lib.Adapter;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.loader.common.interf.IKwaiBidController;

import java.util.HashMap;

public abstract class KwaiSdkHelper {

    public static boolean initialized;

    /**
     * tokenAndAppId must be "token&appId" with exactly two non-empty parts. Anything else, or a
     * repeat call after success, does nothing.
     */
    public static void init(Activity activity, String tokenAndAppId, boolean debug) {
        if (TextUtils.isEmpty(tokenAndAppId) || initialized || activity == null)
            return;

        String[] parts = tokenAndAppId.split("&");
        if (parts == null || parts.length != 2)
            return;

        String token = parts[0];
        String appId = parts[1];
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(appId))
            return;

        try {
            HashMap eventParams = new HashMap();
            eventParams.put("P_source_data", "kw");
            // Starts the event flag at "0". The success callback sets it to "1" and reports it.
            eventParams.put(dorvirio.angulating.drarovex(), String.valueOf(0));
            SdkConfig config = new SdkConfig.Builder()
                    .appId(appId)
                    .token(token)
                    .debug(debug)
                    .setInitCallback(new KwaiInitListener(eventParams))//初始化回调
                    .build();
            // initialize the sdk
            KwaiAdSDK.init(activity, config);
        } catch (Exception e) {
            // Exceptions are swallowed and initialized stays false, so a later call can try again.
        }
    }

    /**
     * Tells the loser's Kwai controller that its bid lost, then reports the defeat with
     * the winner's info. On an exception, its message is reported instead.
     */
    public static void reportLoss(long slotId, Adapter winner, Adapter loser) {
        IKwaiBidController controller;
        try {
            if (winner == null || winner.getAdInfo(SdkEnvironment.adUnionId) == null)
                return;
            if (loser.getKwaiRewardVideoAd() != null) {
                controller = loser.getKwaiRewardVideoAd().getBidController();
                controller.sendBidLose();
            } else if (loser.getKwaiInterstitialAd() != null) {
                controller = loser.getKwaiInterstitialAd().getBidController();
                controller.sendBidLose();
            }
            //上报Kwai 自己计算竞争结果
            bridavan.AdEventReporter.reportThirdPartyResult("kw", slotId, winner.getAdInfo(SdkEnvironment.adUnionId), loser, "P_third_party_defeat");
        } catch (Exception e) {
            //记录异常
            bridavan.AdEventReporter.reportThirdPartyFault("kw", slotId, "P_third_party_defeat", e.getLocalizedMessage());
        }
    }

    /**
     * Tells the winner's Kwai controller that it won, then reports the victory. On an exception,
     * its message is reported instead.
     */
    public static void reportWin(long slotId, Adapter winner, Adapter loser) {
        try {
            if (winner == null || winner.getAdInfo(SdkEnvironment.adUnionId) == null)
                return;
            IKwaiBidController controller;
            if (winner.getKwaiRewardVideoAd() != null) {
                controller = winner.getKwaiRewardVideoAd().getBidController();
                controller.sendBidWin();
            } else if (winner.getKwaiInterstitialAd() != null) {
                controller = winner.getKwaiInterstitialAd().getBidController();
                controller.sendBidWin();
            }
            //上报自己计算竞争结果
            bridavan.AdEventReporter.reportThirdPartyResult("kw", slotId, winner.getAdInfo(SdkEnvironment.adUnionId), loser, "P_third_party_victory");
        } catch (Exception e) {
            bridavan.AdEventReporter.reportThirdPartyFault("kw", slotId, "P_third_party_victory", e.getLocalizedMessage());
        }
    }
}
