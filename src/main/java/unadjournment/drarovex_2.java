package unadjournment;

import com.android.base.lib.Adapter;

import java.util.ArrayList;

/**
 * One waterfall step. When it fails, or its wait time passes first, the next entry of the rest of
 * the list is loaded; the step's listener hears of a failure only when no entry is left.
 */
public final class drarovex_2 extends unadjournment_2 {
    private final drarovex.UnionAdSlot request;
    private final ArrayList<drarovex.SoDetail> rest;
    private final dorvirio.bridavan_2 listener;
    private final Runnable timeout;

    public drarovex_2(drarovex.UnionAdSlot request, drarovex.AdListenerHolder holder, ArrayList<drarovex.SoDetail> rest) {
        this.request = request;
        this.rest = rest;
        this.listener = (dorvirio.bridavan_2) holder.listener.delegate;
        this.timeout = () -> unadjournment(request.source);
        // The networks call the holder's listener directly, so it is wrapped: a load settles the
        // step (a late one is still passed on and cached), an error goes on down the list.
        holder.listener = new drarovex.ForwardingVideoAdListener(new Adapter.UnionRewardVideoAdListener() {
            @Override
            public void onLoad(Adapter adapter) {
                settled.set(true);
                handler.removeCallbacks(timeout);
                listener.onLoad(adapter);
            }

            @Override
            public void onError(int code, String message) {
                unadjournment(request.source);
            }
        });
        bound(timeout, request.waitTime);
    }

    @Override
    public void unadjournment(String source) {
        if (!settled.compareAndSet(false, true)) {
            return;
        }
        handler.removeCallbacks(timeout);
        if (!rest.isEmpty()) {
            braravo.dorrelin_2.unadjournment.unadjournment.unadjournment(request, rest, listener);
        } else {
            listener.onError(60001, "fetch " + source + " ad failed");
        }
    }
}
