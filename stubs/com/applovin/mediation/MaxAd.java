// Stand-in for the AppLovin MAX SDK's MaxAd, for builds and tests here (not the real SDK).
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final double revenue;

    public MaxAd(String adUnitId, double revenue) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getNetworkName() {
        return "stand-in";
    }

    public String getDspName() {
        return "stand-in";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }
}
