/*
 * Forwards PAG rewarded-ad callbacks to an optional Adapter reward listener, reporting each event
 * with the owner's ad info first. onAdShowed stamps owner.showTime, and the reward, reward-failure
 * and dismissal handlers subtract it from the current time to get exposure in milliseconds.
 * Dismissal ends with AdLoader.scheduleReload for the same info.
 */
package drarovex;

import com.android.base.lib.Adapter;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import java.util.HashMap;

public final class PagRewardedListener implements PAGRewardedAdInteractionListener {
    public final AdWrapper owner;
    public final com.android.base.lib.Adapter.UnionRewardAdInteractionListener listener;

    public PagRewardedListener(AdWrapper owner, Adapter.UnionRewardAdInteractionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        bridavan.AdEventReporter.reportClick(this.owner.info);
        if (this.listener != null) {
            this.listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdShowed() {
        bridavan.AdEventReporter.reportImpression(this.owner.info);
        // Set after the impression report; later callbacks measure exposure from this stamp.
        this.owner.showTime = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    @Override
    public final void onUserEarnedReward(PAGRewardItem pagRewardItem) {
        // With no listener, a successful reward is neither tracked nor forwarded, unlike the
        // failure path, which tracks regardless.
        if (this.listener != null) {
            // Example: shown at 1000 ms and rewarded at 31000 ms gives exposure "30000".
            long exposure = System.currentTimeMillis() - this.owner.showTime;
            int rewardAmount = pagRewardItem.getRewardAmount();
            String rewardName = pagRewardItem.getRewardName();
            HashMap map = bridavan.AdEventReporter.baseParams(this.owner.info);
            map.put("P_exposure", "" + exposure);
            map.put("P_amount", "" + rewardAmount);
            map.put("P_reward_name", rewardName);
            bridavan.EventTracker.track("P_reward", map);
            this.listener.onRewardVerify(true, rewardAmount, rewardName);
        }
    }

    @Override
    public final void onUserEarnedRewardFail(int code, String msg) {
        long exposure = System.currentTimeMillis() - this.owner.showTime;
        HashMap map = bridavan.AdEventReporter.baseParams(this.owner.info);
        map.put("P_exposure", "" + exposure);
        map.put(dorvirio.angulating.daltevo(0), "" + code);
        map.put(dorvirio.angulating.daltevo(1), msg);
        bridavan.EventTracker.track("P_advert_reward_fault", map);
        if (this.listener != null) {
            // The error code and message fill the amount and name arguments.
            this.listener.onRewardVerify(false, code, msg);
        }
    }

    @Override
    public final void onAdDismissed() {
        bridavan.AdEventReporter.reportClose(this.owner.info);
        // Exposure is the full time from show to dismissal.
        bridavan.AdEventReporter.reportExposure(System.currentTimeMillis() - this.owner.showTime, this.owner.info);
        if (this.listener != null) {
            this.listener.onAdClose();
        }
        // Runs after the listener is told, and whether or not one is set.
        dorvirio.AdLoader.scheduleReload(0L, this.owner.info);
    }
}
