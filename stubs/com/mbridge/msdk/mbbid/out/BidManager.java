// Stand-in for Mintegral's BidManager, for builds and tests here (not the real SDK).
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

public class BidManager {
    // Price of each bid answer, handed out as text by BidResponsed.getPrice
    public static double price = 1.0;
    // When set, bids answer onFailed instead of a BidResponsed
    public static boolean failBid;
    private static int bids;

    private BidListennning listener;

    /**
     * Ignores both ids; the real manager bids for that unit.
     */
    public BidManager(String placementId, String unitId) {
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failBid) {
                listener.onFailed("no bid");
                return;
            }
            int n = ++bids;
            listener.onSuccessed(new BidResponsed(String.valueOf(price), "mtg-bid-" + n, "mtg-token-" + n));
        });
    }
}
