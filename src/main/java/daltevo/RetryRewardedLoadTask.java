package daltevo;

/**
 * Retries the owner's rewarded load until its failure count reaches the cap.
 */
public final class RetryRewardedLoadTask implements Runnable {
    public final MaxRewardListener owner;

    @Override
    public final void run() {
        // Once the owner's failCount counter reaches 3, no more load is attempted. For
        // example, a count of 2 still loads and 3 stops.
        if (owner.failCount >= 3) {
            return;
        }
        // failCount is not changed here, so the cap depends on the owner counting failures.
        owner.rewardedAd.loadAd();
    }

    public RetryRewardedLoadTask(MaxRewardListener owner) {
        this.owner = owner;
    }
}
