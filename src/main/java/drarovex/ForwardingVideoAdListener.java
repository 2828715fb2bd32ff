/*
 * Passes load and error callbacks straight to a wrapped reward-video listener; copies are shallow,
 * so every clone forwards to the same delegate.
 */
package drarovex;

import com.android.base.lib.Adapter;

public final class ForwardingVideoAdListener implements Adapter.UnionRewardVideoAdListener, Cloneable {
    public final Adapter.UnionRewardVideoAdListener delegate;

    public ForwardingVideoAdListener(Adapter.UnionRewardVideoAdListener delegate) {
        this.delegate = delegate;
    }

    public final void onError(int code, String message) {
        // The delegate must be non-null, because neither the constructor nor the forwarding
        // methods check it.
        this.delegate.onError(code, message);
    }

    public final void onLoad(Adapter adapter) {
        this.delegate.onLoad(adapter);
    }

    public final ForwardingVideoAdListener clone() {
        try {
            return (ForwardingVideoAdListener) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
