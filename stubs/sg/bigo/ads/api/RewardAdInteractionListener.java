// Stand-in for the Bigo Ads SDK's RewardAdInteractionListener, for builds and tests here (not the real SDK).
package sg.bigo.ads.api;

public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
