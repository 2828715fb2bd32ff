package unadjournment;

import com.android.base.lib.Adapter;

import java.util.ArrayList;

/**
 * One waterfall step. When it fails, or its wait time passes first, the next entry of the rest of
 * the list is loaded; the step's listener hears of a failure only when no entry is left.
 */
public final class WaterfallStepSession extends AdSession {
    private final drarovex.UnionAdSlot request;
    private final ArrayList<drarovex.SoDetail> rest;
    private final dorvirio.WaterfallLoadListener listener;
    private final Runnable timeout;

    public WaterfallStepSession(drarovex.UnionAdSlot request, drarovex.AdListenerHolder holder, ArrayList<drarovex.SoDetail> rest) {
        this.request = request;
        this.rest = rest;
        // Captured before holder.listener is replaced. The cast requires the holder's delegate to
        // be a WaterfallLoadListener.
        this.listener = (dorvirio.WaterfallLoadListener) holder.listener.delegate;
        // A timeout goes through onSourceFailed, so it also moves on to the next entry.
        this.timeout = () -> onSourceFailed(request.source);
        // The networks call the holder's listener directly, so it is wrapped: a load settles the
        // step (a late one is still passed on and cached), an error goes on down the list.
        holder.listener = new drarovex.ForwardingVideoAdListener(new Adapter.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(Adapter adapter) {
                // A plain set rather than compareAndSet, so every load reaches the listener, even
                // one after a failure.
                settled.set(true);
                handler.removeCallbacks(timeout);
                listener.onLoad(adapter);
            }

            @Override
            public void onError(int code, String message) {
                onSourceFailed(request.source);
            }
        });
        bound(timeout, request.waitTime);
    }

    @Override
    public void onSourceFailed(String source) {
        if (!settled.compareAndSet(false, true)) {
            return;
        }
        handler.removeCallbacks(timeout);
        // When the list is empty, the error names the source that failed last.
        if (!rest.isEmpty()) {
            braravo.AdRegistryHolder.instance.waterfallLoader.loadNext(request, rest, listener);
        } else {
            listener.onError(60001, "fetch " + source + " ad failed");
        }
    }
}
