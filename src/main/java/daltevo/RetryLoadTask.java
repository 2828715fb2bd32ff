package daltevo;

public final class RetryLoadTask implements Runnable {

    public final barbiturism host;

    @Override
    public void run() {
        // Stops retrying once the host count reaches 3, and otherwise reloads.
        if (host.loadFailCount >= 3) {
            return;
        }
        //尝试重试
        host.interstitialAd.loadAd();
    }

    public RetryLoadTask(barbiturism host) {
        this.host = host;
    }
}
