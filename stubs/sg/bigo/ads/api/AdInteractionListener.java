// Stand-in for the Bigo Ads SDK's AdInteractionListener, for builds and tests here (not the real SDK).
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdOpened();

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdError(AdError error);
}
