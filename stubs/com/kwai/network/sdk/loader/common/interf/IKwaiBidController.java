// Stand-in for the Kwai Network SDK's IKwaiBidController, for builds and tests here (not the real SDK).
// A class here, so it can keep the win or loss it was told in public fields.
package com.kwai.network.sdk.loader.common.interf;

public class IKwaiBidController {
    public boolean won;
    public boolean lost;

    public void sendBidWin() {
        won = true;
    }

    public void sendBidLose() {
        lost = true;
    }
}
