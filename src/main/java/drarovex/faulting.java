package drarovex;

import com.android.base.lib.Adapter;

public final class faulting implements Adapter.UnionRewardVideoAdListener, Cloneable {
    public final Adapter.UnionRewardVideoAdListener unadjournment;

    public faulting(Adapter.UnionRewardVideoAdListener unionRewardVideoAdListener) {
        this.unadjournment = unionRewardVideoAdListener;
    }

    public final void onError(int code, String message) {
        this.unadjournment.onError(code, message);
    }

    public final void onLoad(Adapter adapter) {
        this.unadjournment.onLoad(adapter);
    }

    public final faulting clone() {
        try {
            return (faulting) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError("Clone not supported", e);
        }
    }
}
