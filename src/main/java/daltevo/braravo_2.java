package daltevo;

import sg.bigo.ads.BigoAdSdk;

public final class braravo_2 implements BigoAdSdk.InitListener {

    @Override
    public void onInitialized() {
        // The flag is set only when init succeeds.
        dorvirio_2.unadjournment = true;
    }
}
