package drarovex;

import com.android.base.lib.Adapter;

public final class AdListenerHolder implements Cloneable {
    public final boolean status;
    public ForwardingVideoAdListener listener;
    public unadjournment.unadjournment_2 adSession;

    public AdListenerHolder(Adapter.UnionRewardVideoAdListener unionRewardVideoAdListener, boolean status) {
        this.listener = new ForwardingVideoAdListener(unionRewardVideoAdListener);
        this.status = status;
    }

    public final AdListenerHolder clone() {
        try {
            AdListenerHolder adListenerHolder = (AdListenerHolder) super.clone();
            adListenerHolder.listener = this.listener.clone();
            return adListenerHolder;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
