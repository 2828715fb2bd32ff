package dorvirio;

import com.android.base.lib.Adapter;

import daltevo.MtgSdkHelper;

/**
 * Load callback for one slot; errors are ignored, so a failed load leaves the caches untouched.
 */
public final class DirectLoadListener implements Adapter.UnionRewardVideoAdListener {
    /**
     * The same id is used as the cache key and for loadWinningBids.
     */
    public final long slotId;

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onLoad(Adapter adapter) {
        // The ad is cached under its slot before MtgSdkHelper is told the slot has loaded.
        WaterfallLoader.cacheLoadedAd(this.slotId, adapter);
        MtgSdkHelper.loadWinningBids(this.slotId);
    }

    /**
     * One listener per direct request, bound to that request's slot.
     */
    public DirectLoadListener(long slot) {
        slotId = slot;
    }
}
