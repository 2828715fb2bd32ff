// Stand-in for Mintegral's MBridgeIds, for builds and tests here (not the real SDK).
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String placementId;

    public MBridgeIds(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
