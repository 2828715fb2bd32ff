package dorvirio;

import com.android.base.lib.Adapter;

import daltevo.MtgSdkHelper;

/**
 * Rewarded-video listener for one request; a load error and a successful load both report on the
 * request first.
 */
public final class WaterfallLoadListener implements Adapter.UnionRewardVideoAdListener {
    /**
     * The same request is flushed on error and on load.
     */
    public final drarovex.UnionAdSlot request;

    public WaterfallLoadListener(drarovex.UnionAdSlot request) {
        this.request = request;
    }

    @Override
    public final void onError(int code, String message) {
        // A failure is flushed the same way as a success, but nothing is cached.
        bridavan.AdEventReporter.flushPendingRequests(this.request);
    }

    @Override
    public final void onLoad(Adapter adapter) {
        bridavan.AdEventReporter.flushPendingRequests(this.request);
        // The loaded adapter is stored under the slot id before the id is passed on.
        WaterfallLoader.cacheLoadedAd(this.request.slotId, adapter);
        MtgSdkHelper.loadWinningBids(this.request.slotId);
    }
}
