package daltevo;

public final class preacid implements Runnable {
    public final MaxRewardListener unadjournment;

    @Override
    public final void run() {
        MaxRewardListener loader = unadjournment;
        // Once the loader's failCount counter reaches 3, no more load is attempted. For
        // example, a count of 2 still loads and 3 stops.
        if (loader.failCount >= 3) {
            return;
        }
        loader.rewardedAd.loadAd();
    }

    public preacid(MaxRewardListener loader) {
        this.unadjournment = loader;
    }
}
