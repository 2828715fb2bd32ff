package dorvirio;

import com.android.base.lib.Adapter;

import daltevo.MtgSdkHelper;

/**
 * Load callback for one slot; errors are ignored, so a failed load leaves the caches untouched.
 */
public final class dorvirio_2 implements Adapter.UnionRewardVideoAdListener {
    public final long unadjournment;

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onLoad(Adapter adapter) {
        // The ad is cached under its slot before babools is told the slot has loaded.
        fittage.unadjournment(this.unadjournment, adapter);
        MtgSdkHelper.loadWinningBids(this.unadjournment);
    }

    public dorvirio_2(long slotId) {
        unadjournment = slotId;
    }
}
