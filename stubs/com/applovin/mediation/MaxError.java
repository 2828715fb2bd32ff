// Stand-in for the AppLovin MAX SDK's MaxError, for builds and tests here (not the real SDK).
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getWaterfall() {
        return "stand-in waterfall";
    }
}
