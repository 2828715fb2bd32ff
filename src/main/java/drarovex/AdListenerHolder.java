/*
 * Bundles a wrapped reward-video listener with a preload flag and an ad session, and supports
 * copying.
 */
package drarovex;

import com.android.base.lib.Adapter;

public final class AdListenerHolder implements Cloneable {
    public final boolean isPreload;
    public ForwardingVideoAdListener listener;
    public unadjournment.AdSession adSession;

    public AdListenerHolder(Adapter.UnionRewardVideoAdListener unionRewardVideoAdListener, boolean isPreload) {
        this.listener = new ForwardingVideoAdListener(unionRewardVideoAdListener);
        this.isPreload = isPreload;
    }

    public final AdListenerHolder clone() {
        try {
            AdListenerHolder adListenerHolder = (AdListenerHolder) super.clone();
            // A plain super.clone would share the listener, so the copy gets its own forwarding
            // object, which still calls the same delegate.
            adListenerHolder.listener = this.listener.clone();
            return adListenerHolder;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
