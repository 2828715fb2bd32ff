// Stand-in for Mintegral's MBBidRewardVideoHandler, for builds and tests here (not the real SDK).
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MBBidRewardVideoHandler {
    // When set, loads answer onVideoLoadFail instead of a fill
    public static boolean failLoad;
    private static int loads;

    private final String placementId;
    private RewardVideoListener listener;
    private boolean ready;
    private String requestId = "";

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores bidToken and fills without a request; the real handler loads the ad that token won.
     */
    public void loadFromBid(String bidToken) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MBridgeIds ids = new MBridgeIds(placementId);
            if (failLoad) {
                listener.onVideoLoadFail(ids, "no fill");
                return;
            }
            requestId = "mtg-bid-rv-" + (++loads);
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    /**
     * Calls back at once, with no video played.
     */
    public void showFromBid() {
        ready = false;
        MBridgeIds ids = new MBridgeIds(placementId);
        listener.onAdShow(ids);
        listener.onVideoComplete(ids);
        listener.onAdClose(ids, new RewardInfo(true, "reward"));
    }

    public String getRequestId() {
        return requestId;
    }
}
