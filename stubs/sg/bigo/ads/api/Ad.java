// Stand-in for the Bigo Ads SDK's Ad, for builds and tests here (not the real SDK).
// An ad counts as expired once it has been shown or destroyed.
package sg.bigo.ads.api;

public abstract class Ad {
    private final AdBid bid;
    boolean expired;

    protected Ad(AdBid bid) {
        this.bid = bid;
    }

    public AdBid getBid() {
        return bid;
    }

    public boolean isExpired() {
        return expired;
    }

    public void destroy() {
        expired = true;
    }
}
