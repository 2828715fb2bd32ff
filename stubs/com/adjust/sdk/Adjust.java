// Stand-in for the Adjust SDK's Adjust, for builds and tests here (not the real SDK).
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    public static final List<AdjustConfig> startedConfigs = new ArrayList<>();
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    public static void initSdk(AdjustConfig config) {
        System.out.println("Adjust.initSdk: " + config.appToken + " " + config.environment);
        startedConfigs.add(config);
    }

    public static void trackEvent(AdjustEvent event) {
        System.out.println("Adjust.trackEvent: " + event.eventToken + " " + event.partnerParameters);
        trackedEvents.add(event);
    }
}
