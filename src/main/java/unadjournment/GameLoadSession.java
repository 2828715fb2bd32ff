package unadjournment;

import com.android.base.lib.Adapter;

import java.util.HashMap;

/**
 * A rewarded load the game asked for. It settles once: on a load, or on a failure or when its wait
 * time passes first, with a cached ad when there is one and otherwise with the game's onError.
 */
public final class GameLoadSession extends AdSession {
    private final drarovex.UnionAdSlot request;
    private final String source;
    private final Adapter.UnionRewardVideoAdListener listener;
    private final Runnable timeout;

    public GameLoadSession(drarovex.UnionAdSlot request, String source, drarovex.AdListenerHolder holder) {
        this.request = request;
        this.source = source;
        // Captured before holder.listener is replaced below, so it still points at the game's
        // listener.
        this.listener = holder.listener.delegate;
        // A timeout reports code 60001, the same code used when a source fails.
        this.timeout = () -> fail(60001, "fetch " + source + " ad timeout");
        // The networks call the game's listener directly, so it is wrapped: the first answer
        // settles the load, and an ad that loads after that is kept in the cache.
        holder.listener = new drarovex.ForwardingVideoAdListener(new Adapter.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(Adapter adapter) {
                // Only the first answer passes. A load after a timeout or failure is cached
                // instead of going to the game.
                if (settled.compareAndSet(false, true)) {
                    handler.removeCallbacks(timeout);
                    listener.onLoad(adapter);
                } else {
                    dorvirio.WaterfallLoader.cacheLoadedAd(request.slotId, adapter);
                }
            }

            @Override
            public void onError(int code, String message) {
                // An error is handled like a timeout: a cached ad is still tried first.
                fail(code, message);
            }
        });
        // Armed last, once the wrapper is in place.
        bound(timeout, request.waitTime);
    }

    @Override
    public void onSourceFailed(String source) {
        fail(60001, "fetch " + source + " ad failed");
    }

    private void fail(int code, String message) {
        if (!settled.compareAndSet(false, true)) {
            return;
        }
        handler.removeCallbacks(timeout);
        // A cached ad is delivered the way Factory's bid path does it.
        try {
            braravo.AdUtils.removeInvalid(request);
            long slotId = request.slotId;
            HashMap bidResult = braravo.AdAuction.pickWinner(slotId, braravo.CachedAdDelivery.peekLoadedAd(slotId));
            // A winner found in the cache ends the load here, and the game's onError is not
            // called.
            if (bidResult.get("win") != null) {
                braravo.CachedAdDelivery.deliverWinner(request, bidResult, listener);
                return;
            }
        } catch (Exception e) {
            // An exception while checking the cache is reported, and onError still runs after it.
            bridavan.AdEventReporter.reportAdError(request.slotId, source, 60001, "show error");
        }
        listener.onError(code, message);
    }
}
