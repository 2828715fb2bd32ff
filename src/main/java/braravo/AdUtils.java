package braravo;

import drarovex.UnionAdSlot;
import drarovex.ConfigResponse;

import daltevo.SdkEnvironment;

public abstract class AdUtils {

    /**
     * Marks the first `keepCount` ads for this slot with keptInCache 1 and the rest with 0. For
     * example, keepCount 2 over 5 ads gives 1,1,0,0,0. A keepCount of zero or less leaves every flag as it
     * was.
     */
    public static void applyLimits(long slotId) {
        try {
            int keepCount = 0;
            ConfigResponse response;
            drarovex.MediationConfig config;

            // Any null link in this chain leaves keepCount at 0, which returns before any flag is
            // touched.
            if (ConfigStoreHolder.instance.getConfig() != null
                    && (response = ConfigStoreHolder.instance.getConfig().response) != null
                    && (config = response.data) != null) {
                keepCount = config.bcs;
            }

            // This is read before the keepCount check, so a missing list throws and is swallowed even
            // when keepCount is 0.
            int total = AdRegistry.activeAds.get(slotId).size();

            if (keepCount <= 0) return;

            for (int i = 0; i < total; i++) {
                if (i < keepCount) {
                    AdRegistry.activeAds.get(slotId).get(i).getAdInfo(SdkEnvironment.adUnionId).keptInCache = 1;
                } else {
                    AdRegistry.activeAds.get(slotId).get(i).getAdInfo(SdkEnvironment.adUnionId).keptInCache = 0;
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Drops invalid ads from both maps under the key taken from request. Any exception is
     * swallowed, so a failure part way through leaves the lists partly pruned.
     */
    public static void removeInvalid(UnionAdSlot request) {
        try {
            if (AdRegistry.loadedAds.size() > 0
                    && AdRegistry.loadedAds.containsKey(request.slotId)
                    && AdRegistry.loadedAds.get(request.slotId) != null
                    && AdRegistry.loadedAds.get(request.slotId).size() > 0) {
                // The loop runs backwards so remove(i) does not shift entries that have not been
                // checked yet.
                for (int i = AdRegistry.loadedAds.get(request.slotId).size() - 1; i >= 0; i--) {
                    if (!AdRegistry.loadedAds.get(request.slotId).get(i).isValid()) {
                        AdRegistry.loadedAds.get(request.slotId).remove(i);
                    }
                }
            }

            if (AdRegistry.activeAds.size() > 0
                    && AdRegistry.activeAds.containsKey(request.slotId)
                    && AdRegistry.activeAds.get(request.slotId) != null
                    && AdRegistry.activeAds.get(request.slotId).size() > 0) {
                for (int i = AdRegistry.activeAds.get(request.slotId).size() - 1; i >= 0; i--) {
                    if (!AdRegistry.activeAds.get(request.slotId).get(i).isValid()) {
                        AdRegistry.activeAds.get(request.slotId).remove(i);
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Returns the cpm of the first valid loaded ad, or of active index 0 if that is higher.
     * Returns 0 when neither exists.
     */
    public static double maxCachedCpm(long slotId) {
        double max = 0;

        try {
            if (AdRegistry.loadedAds.size() > 0
                    && AdRegistry.loadedAds.containsKey(slotId)
                    && AdRegistry.loadedAds.get(slotId) != null
                    && AdRegistry.loadedAds.get(slotId).size() > 0) {
                // Invalid entries met before the first valid one are removed on the way.
                for (int i = 0; i < AdRegistry.loadedAds.get(slotId).size(); i++) {
                    if (AdRegistry.loadedAds.get(slotId).get(i).isValid()) {
                        max = AdRegistry.loadedAds.get(slotId).get(i).getAdInfo(SdkEnvironment.adUnionId).cpm;
                        break;
                    } else {
                        AdRegistry.loadedAds.get(slotId).remove(i);
                        // Steps back so the entry shifted into slot i after remove is not skipped.
                        i--;
                    }
                }
            }

            if (AdRegistry.activeAds.size() > 0
                    && AdRegistry.activeAds.containsKey(slotId)
                    && AdRegistry.activeAds.get(slotId) != null
                    && AdRegistry.activeAds.get(slotId).size() > 0) {
                // Only the head of the active list is compared, not every entry.
                double activeCpm = AdRegistry.activeAds.get(slotId).get(0).getAdInfo(SdkEnvironment.adUnionId).cpm;
                if (activeCpm > max) {
                    max = activeCpm;
                }
            }
        } catch (Exception ignored) {}

        return max;
    }

    /**
     * True unless a valid "mx" ad for the given unit id is loaded. Invalid matching entries are
     * removed during the scan. On an exception, the answer found so far is returned.
     */
    public static boolean noValidMaxAd(long slotId, String unitId) {
        boolean noValid = true;

        try {
            if (AdRegistry.loadedAds.size() > 0
                    && AdRegistry.loadedAds.containsKey(slotId)
                    && AdRegistry.loadedAds.get(slotId) != null
                    && AdRegistry.loadedAds.get(slotId).size() > 0) {
                for (int i = 0; i < AdRegistry.loadedAds.get(slotId).size(); i++) {
                    // A null unitId field throws here, which is caught, and the scan stops.
                    if ("mx".equals(AdRegistry.loadedAds.get(slotId).get(i).getAdInfo(SdkEnvironment.adUnionId).source)
                            && AdRegistry.loadedAds.get(slotId).get(i).getAdInfo(SdkEnvironment.adUnionId).unitId.equals(unitId)) {
                        if (AdRegistry.loadedAds.get(slotId).get(i).isValid()) {
                            noValid = false;
                        } else {
                            AdRegistry.loadedAds.get(slotId).remove(i);
                            i--;
                        }
                    }
                }
            }
        } catch (Exception ignored) {}

        return noValid;
    }

    /**
     * Prunes invalid active ads and reports whether any valid one remains. Unlike the other
     * methods, exceptions are not caught here.
     */
    public static boolean hasValid(long slotId) {
        boolean found = false;

        if (AdRegistry.activeAds.size() > 0
                && AdRegistry.activeAds.containsKey(slotId)
                && AdRegistry.activeAds.get(slotId) != null
                && AdRegistry.activeAds.get(slotId).size() > 0) {
            for (int i = AdRegistry.activeAds.get(slotId).size() - 1; i >= 0; i--) {
                if (AdRegistry.activeAds.get(slotId).get(i).isValid()) {
                    found = true;
                } else {
                    AdRegistry.activeAds.get(slotId).remove(i);
                }
            }
        }

        return found;
    }
}
