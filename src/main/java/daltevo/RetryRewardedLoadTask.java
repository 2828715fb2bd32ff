package daltevo;

public final class RetryRewardedLoadTask implements Runnable {
    public final MaxRewardListener owner;

    @Override
    public final void run() {
        MaxRewardListener loader = owner;
        // Once the loader's failCount counter reaches 3, no more load is attempted. For
        // example, a count of 2 still loads and 3 stops.
        if (loader.failCount >= 3) {
            return;
        }
        loader.rewardedAd.loadAd();
    }

    public RetryRewardedLoadTask(MaxRewardListener owner) {
        this.owner = owner;
    }
}
