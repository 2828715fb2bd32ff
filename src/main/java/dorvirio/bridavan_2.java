package dorvirio;

import com.android.base.lib.Adapter;

import daltevo.MtgSdkHelper;

/**
 * Rewarded-video listener for one request; a load error and a successful load both report on the
 * request first.
 */
public final class bridavan_2 implements Adapter.UnionRewardVideoAdListener {
    public final drarovex.UnionAdSlot unadjournment;

    public bridavan_2(drarovex.UnionAdSlot request) {
        this.unadjournment = request;
    }

    @Override // com.android.base.lib.Adapter.UnionRewardVideoAdListener
    public final void onError(int code, String message) {
        bridavan.daltevo_2.unadjournment(this.unadjournment);
    }

    @Override // com.android.base.lib.Adapter.UnionRewardVideoAdListener
    public final void onLoad(Adapter adapter) {
        bridavan.daltevo_2.unadjournment(this.unadjournment);
        // The loaded adapter is stored under the placement id before the id is passed on.
        fittage.unadjournment(this.unadjournment.slotId, adapter);
        MtgSdkHelper.loadWinningBids(this.unadjournment.slotId);
    }
}
