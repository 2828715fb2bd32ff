package daltevo;

public final class RetryLoadTask implements Runnable {

    public final MaxInterstitialListener owner;

    @Override
    public void run() {
        // Stops retrying once owner.loadFailCount reaches 3, and otherwise reloads.
        if (owner.loadFailCount >= 3) {
            return;
        }
        //尝试重试
        owner.interstitialAd.loadAd();
    }

    public RetryLoadTask(MaxInterstitialListener owner) {
        this.owner = owner;
    }
}
