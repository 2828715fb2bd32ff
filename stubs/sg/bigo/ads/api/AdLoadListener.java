// Stand-in for the Bigo Ads SDK's AdLoadListener, for builds and tests here (not the real SDK).
package sg.bigo.ads.api;

public interface AdLoadListener {
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
