package drarovex;

import com.android.base.lib.Adapter;

public final class daltevo_2 implements Cloneable {
    public final boolean drarovex;
    public faulting unadjournment;
    public unadjournment.unadjournment_2 daltevo;

    public daltevo_2(Adapter.UnionRewardVideoAdListener unionRewardVideoAdListener, boolean status) {
        this.unadjournment = new faulting(unionRewardVideoAdListener);
        this.drarovex = status;
    }

    public final daltevo_2 clone() {
        try {
            daltevo_2 adListenerHolder = (daltevo_2) super.clone();
            adListenerHolder.unadjournment = this.unadjournment.clone();
            return adListenerHolder;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
