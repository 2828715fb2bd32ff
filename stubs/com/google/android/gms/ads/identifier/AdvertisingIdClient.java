// Stand-in for Play services' AdvertisingIdClient, for builds and tests here (not the real library).
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    // Made once per process.
    private static final String ID = UUID.randomUUID().toString();

    /**
     * Never throws, unlike Play services on the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(ID, false);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
