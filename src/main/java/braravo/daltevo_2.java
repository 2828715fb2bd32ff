package braravo;

import drarovex.UnionAdSlot;
import drarovex.ConfigResponse;

import daltevo.SdkEnvironment;

public abstract class daltevo_2 {

    /**
     * Marks the first `floor` ads for this interval with witship 1 and the rest with 0. For
     * example, floor 2 over 5 ads gives 1,1,0,0,0. A floor of zero or less leaves every flag as it
     * was.
     */
    public static void daltevo(long intervalMs) {
        try {
            int floor = 0;
            ConfigResponse response;
            drarovex.MediationConfig config;

            // Any null link in this chain leaves floor at 0, which returns before any flag is
            // touched.
            if (drarovex_2.unadjournment.unadjournment() != null
                    && (response = drarovex_2.unadjournment.unadjournment().response) != null
                    && (config = response.data) != null) {
                floor = config.bcs;
            }

            // This is read before the floor check, so a missing list throws and is swallowed even
            // when the floor is 0.
            int total = AdRegistry.activeAds.get(intervalMs).size();

            if (floor <= 0) return;

            for (int i = 0; i < total; i++) {
                if (i < floor) {
                    AdRegistry.activeAds.get(intervalMs).get(i).getAdInfo(SdkEnvironment.adUnionId).keptInCache = 1;
                } else {
                    AdRegistry.activeAds.get(intervalMs).get(i).getAdInfo(SdkEnvironment.adUnionId).keptInCache = 0;
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Drops invalid ads from both maps under the key taken from settings. Any exception is
     * swallowed, so a failure part way through leaves the lists partly pruned.
     */
    public static void unadjournment(UnionAdSlot settings) {
        try {
            if (AdRegistry.loadedAds.size() > 0
                    && AdRegistry.loadedAds.containsKey(settings.slotId)
                    && AdRegistry.loadedAds.get(settings.slotId) != null
                    && AdRegistry.loadedAds.get(settings.slotId).size() > 0) {
                // The loop runs backwards so remove(i) does not shift entries that have not been
                // checked yet.
                for (int i = AdRegistry.loadedAds.get(settings.slotId).size() - 1; i >= 0; i--) {
                    if (!AdRegistry.loadedAds.get(settings.slotId).get(i).isValid()) {
                        AdRegistry.loadedAds.get(settings.slotId).remove(i);
                    }
                }
            }

            if (AdRegistry.activeAds.size() > 0
                    && AdRegistry.activeAds.containsKey(settings.slotId)
                    && AdRegistry.activeAds.get(settings.slotId) != null
                    && AdRegistry.activeAds.get(settings.slotId).size() > 0) {
                for (int i = AdRegistry.activeAds.get(settings.slotId).size() - 1; i >= 0; i--) {
                    if (!AdRegistry.activeAds.get(settings.slotId).get(i).isValid()) {
                        AdRegistry.activeAds.get(settings.slotId).remove(i);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Returns touchstones of the first valid loaded ad, or of active index 0 if that is higher.
     * Returns 0 when neither exists.
     */
    public static double unadjournment(long intervalMs) {
        double max = 0;

        try {
            if (AdRegistry.loadedAds.size() > 0
                    && AdRegistry.loadedAds.containsKey(intervalMs)
                    && AdRegistry.loadedAds.get(intervalMs) != null
                    && AdRegistry.loadedAds.get(intervalMs).size() > 0) {
                // Invalid entries met before the first valid one are removed on the way.
                for (int i = 0; i < AdRegistry.loadedAds.get(intervalMs).size(); i++) {
                    if (AdRegistry.loadedAds.get(intervalMs).get(i).isValid()) {
                        max = AdRegistry.loadedAds.get(intervalMs).get(i).getAdInfo(SdkEnvironment.adUnionId).cpm;
                        break;
                    } else {
                        AdRegistry.loadedAds.get(intervalMs).remove(i);
                        // Steps back so the entry shifted into slot i after remove is not skipped.
                        i--;
                    }
                }
            }

            if (AdRegistry.activeAds.size() > 0
                    && AdRegistry.activeAds.containsKey(intervalMs)
                    && AdRegistry.activeAds.get(intervalMs) != null
                    && AdRegistry.activeAds.get(intervalMs).size() > 0) {
                // Only the head of the active list is compared, not every entry.
                double active = AdRegistry.activeAds.get(intervalMs).get(0).getAdInfo(SdkEnvironment.adUnionId).cpm;
                if (active > max) {
                    max = active;
                }
            }
        } catch (Exception ignored) {}

        return max;
    }

    /**
     * True unless a valid "mx" ad for the given platform is loaded. Invalid matching entries are
     * removed during the scan. On an exception, the answer found so far is returned.
     */
    public static boolean unadjournment(long intervalMs, String platform) {
        boolean noActive = true;

        try {
            if (AdRegistry.loadedAds.size() > 0
                    && AdRegistry.loadedAds.containsKey(intervalMs)
                    && AdRegistry.loadedAds.get(intervalMs) != null
                    && AdRegistry.loadedAds.get(intervalMs).size() > 0) {
                for (int i = 0; i < AdRegistry.loadedAds.get(intervalMs).size(); i++) {
                    // A null braravo field throws here, which is caught, and the scan stops.
                    if ("mx".equals(AdRegistry.loadedAds.get(intervalMs).get(i).getAdInfo(SdkEnvironment.adUnionId).source)
                            && AdRegistry.loadedAds.get(intervalMs).get(i).getAdInfo(SdkEnvironment.adUnionId).unitId.equals(platform)) {
                        if (AdRegistry.loadedAds.get(intervalMs).get(i).isValid()) {
                            noActive = false;
                        } else {
                            AdRegistry.loadedAds.get(intervalMs).remove(i);
                            i--;
                        }
                    }
                }
            }
        } catch (Exception ignored) {}

        return noActive;
    }

    /**
     * Prunes invalid active ads and reports whether any valid one remains. Unlike the other
     * methods, exceptions are not caught here.
     */
    public static boolean drarovex(long intervalMs) {
        boolean flag = false;

        if (AdRegistry.activeAds.size() > 0
                && AdRegistry.activeAds.containsKey(intervalMs)
                && AdRegistry.activeAds.get(intervalMs) != null
                && AdRegistry.activeAds.get(intervalMs).size() > 0) {
            for (int i = AdRegistry.activeAds.get(intervalMs).size() - 1; i >= 0; i--) {
                if (AdRegistry.activeAds.get(intervalMs).get(i).isValid()) {
                    flag = true;
                } else {
                    AdRegistry.activeAds.get(intervalMs).remove(i);
                }
            }
        }

        return flag;
    }
}
