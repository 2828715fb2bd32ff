// Stand-in for Mintegral's MBNewInterstitialHandler, for builds and tests here (not the real SDK).
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBNewInterstitialHandler {
    // When set, loads answer onResourceLoadFail instead of a fill
    public static boolean failLoad;
    private static int loads;

    private final String placementId;
    private NewInterstitialListener listener;
    private boolean ready;
    private String requestId = "";

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Fakes a fill on the main looper with no network request, unlike the real handler.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MBridgeIds ids = new MBridgeIds(placementId);
            if (failLoad) {
                listener.onResourceLoadFail(ids, "no fill");
                return;
            }
            requestId = "mtg-is-" + (++loads);
            ready = true;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Calls back at once, with no ad screen shown.
     */
    public void show() {
        ready = false;
        MBridgeIds ids = new MBridgeIds(placementId);
        listener.onAdShow(ids);
        listener.onAdClose(ids, new RewardInfo(true, ""));
    }

    public String getRequestId() {
        return requestId;
    }
}
