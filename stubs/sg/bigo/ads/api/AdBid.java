// Stand-in for the Bigo Ads SDK's AdBid, for builds and tests here (not the real SDK).
// It keeps the win or loss it was told in public fields.
package sg.bigo.ads.api;

public class AdBid {
    private final double price;
    public boolean won;
    public boolean lost;
    public double otherPrice;
    public String otherBidder;
    public int lossReason;

    public AdBid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Only recorded here, unlike Bigo, which reports it.
     */
    public void notifyWin(double secondPrice, String secondBidder) {
        won = true;
        otherPrice = secondPrice;
        otherBidder = secondBidder;
    }

    public void notifyLoss(double winnerPrice, String winnerBidder, int reason) {
        lost = true;
        otherPrice = winnerPrice;
        otherBidder = winnerBidder;
        lossReason = reason;
    }
}
