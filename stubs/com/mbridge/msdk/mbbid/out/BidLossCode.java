// Stand-in for Mintegral's BidLossCode, for builds and tests here (not the real SDK).
package com.mbridge.msdk.mbbid.out;

public class BidLossCode {
    private static final BidLossCode priceNotHighest = new BidLossCode();

    public static BidLossCode bidPriceNotHighest() {
        return priceNotHighest;
    }
}
