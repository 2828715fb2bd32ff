// Stand-in for Mintegral's BidListennning, for builds and tests here (not the real SDK).
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed response);

    void onFailed(String message);
}
