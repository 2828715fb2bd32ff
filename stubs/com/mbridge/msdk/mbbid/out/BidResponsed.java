// Stand-in for Mintegral's BidResponsed, for builds and tests here (not the real SDK).
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String price;
    private final String bidId;
    private final String bidToken;
    // What the caller told this bid; both stay unset until told
    public boolean won;
    public BidLossCode lossCode;

    public BidResponsed(String price, String bidId, String bidToken) {
        this.price = price;
        this.bidId = bidId;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getBidId() {
        return bidId;
    }

    public String getBidToken() {
        return bidToken;
    }

    /**
     * Only records it; the real SDK reports it.
     */
    public void sendWinNotice(Context context) {
        won = true;
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        lossCode = code;
    }
}
