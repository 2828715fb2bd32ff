// Stand-in for the ironSource LevelPlay SDK's AdInfo, for builds and tests here (not the real SDK).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adUnit;
    private final Double revenue;

    public AdInfo(String adUnit, Double revenue) {
        this.adUnit = adUnit;
        this.revenue = revenue;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getPrecision() {
        return "BID";
    }

    public String getAdNetwork() {
        return "stand-in";
    }

    public String getInstanceId() {
        return "0";
    }
}
