package drarovex;

import com.android.base.lib.Adapter;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import java.util.HashMap;

/**
 * Passes rewarded-ad events on to the union listener and logs each one first. The union listener
 * may be null; logging still runs, except for the reward event.
 */
public final class sturine implements PAGRewardedAdInteractionListener {
    public final overhappy daltevo;
    public final com.android.base.lib.Adapter.UnionRewardAdInteractionListener unadjournment;

    public sturine(overhappy owner, Adapter.UnionRewardAdInteractionListener unionRewardAdInteractionListener) {
        this.daltevo = owner;
        this.unadjournment = unionRewardAdInteractionListener;
    }

    @Override
    public final void onAdClicked() {
        bridavan.daltevo_2.unadjournment(this.daltevo.unadjournment);
        if (this.unadjournment != null) {
            this.unadjournment.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdShowed() {
        bridavan.daltevo_2.dorrelin(this.daltevo.unadjournment);
        // Reward, failure and dismiss all compute exposure as now minus this show time.
        this.daltevo.swaver = System.currentTimeMillis();
        if (this.unadjournment != null) {
            this.unadjournment.onAdShow();
        }
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem pagRewardItem) {
        // The reward is logged only when a union listener is set. Failures are logged either way.
        if (this.unadjournment != null) {
            // For example, shown at 1000 ms and rewarded at 31000 ms gives an exposure of 30000.
            long exposure = System.currentTimeMillis() - this.daltevo.swaver;
            int rewardAmount = pagRewardItem.getRewardAmount();
            String rewardName = pagRewardItem.getRewardName();
            HashMap map = bridavan.daltevo_2.bridavan(this.daltevo.unadjournment);
            map.put("P_exposure", "" + exposure);
            map.put("P_amount", "" + rewardAmount);
            map.put("P_reward_name", rewardName);
            bridavan.unadjournment_2.unadjournment("P_reward", map);
            this.unadjournment.onRewardVerify(true, pagRewardItem.getRewardAmount(), pagRewardItem.getRewardName());
        }
    }

    @Override
    public final void onUserEarnedRewardFail(int code, String msg) {
        long exposure = System.currentTimeMillis() - this.daltevo.swaver;
        HashMap map = bridavan.daltevo_2.bridavan(this.daltevo.unadjournment);
        map.put("P_exposure", "" + exposure);
        map.put(dorvirio.angulating.daltevo(0), "" + code);
        map.put(dorvirio.angulating.daltevo(1), msg);
        bridavan.unadjournment_2.unadjournment("P_advert_reward_fault", map);
        if (this.unadjournment != null) {
            this.unadjournment.onRewardVerify(false, code, msg);
        }
    }

    @Override
    public final void onAdDismissed() {
        bridavan.daltevo_2.daltevo(this.daltevo.unadjournment);
        bridavan.daltevo_2.unadjournment(System.currentTimeMillis() - this.daltevo.swaver, this.daltevo.unadjournment);
        if (this.unadjournment != null) {
            this.unadjournment.onAdClose();
        }
        // Runs last, after the listener has seen the close.
        dorvirio.responsable.unadjournment(0L, this.daltevo.unadjournment);
    }
}
