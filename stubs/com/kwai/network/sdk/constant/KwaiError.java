// Stand-in for the Kwai Network SDK's KwaiError, for builds and tests here (not the real SDK).
package com.kwai.network.sdk.constant;

public class KwaiError {
    private final int code;
    private final String msg;

    public KwaiError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
