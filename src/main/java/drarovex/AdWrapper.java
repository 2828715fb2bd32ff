/*
 * Wraps one loaded ad from one of several ad networks together with its load metadata, so callers
 * can check it, read its price and show it through the single Adapter interface. Each constructor
 * stamps createTime, fixes platform and stores one network object plus the AdLoadInfo, and the
 * other network fields stay null. isValid combines the age since createTime with the network's own
 * readiness check, choosing the network by info.source. showRewardVideoAd hands the wrapper to
 * ShowAdTask on the main thread, which dispatches by platform instead and may clear network fields
 * after showing, while the Bigo listener writes showTime.
 */
package drarovex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.base.lib.Adapter;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.util.HashMap;

import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.RewardVideoAd;

public final class AdWrapper implements Adapter {

    /**
     * Network key returned by source(); ShowAdTask picks its show branch from this value, compared
     * ignoring case, not from info.source.
     */
    public final String platform; //平台
    public PAGInterstitialAd pagInterstitialAd;
    public PAGRewardedAd pagRewardedAd;
    public MBBidNewInterstitialHandler mbBidInterstitialHandler;
    public MBNewInterstitialHandler mbInterstitialHandler;
    public MBBidRewardVideoHandler mbBidRewardVideoHandler;
    public MBRewardVideoHandler mbRewardVideoHandler;
    /**
     * No constructor sets the two Kwai fields, so they stay null unless assigned through the
     * public fields; isValid and ShowAdTask read them for the "kw" source.
     */
    public KwaiRewardAd kwaiRewardAd;
    public KwaiInterstitialAd kwaiInterstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    public MaxRewardedAd maxRewardedAd;
    public RewardVideoAd bigoRewardVideoAd;
    public InterstitialAd bigoInterstitialAd;

    /**
     * Bid response kept beside the Mintegral bid handlers; only the two bid constructors set it.
     */
    public BidResponsed bidResponsed;

    /**
     * Load metadata; null for the no-argument and Max constructors, in which case the price, id
     * and sort getters return 0 or empty strings.
     */
    public AdLoadInfo info;

    /**
     * Set on impression by the network listener; onAdClosed subtracts it from the close time to
     * report how long the ad was on screen.
     */
    public long showTime = 0;

    /**
     * Age origin for both isValid and getCacheTime; setCreateTime can move it.
     */
    public long createTime = 0;

    /**
     * Bound to the main looper so posted show tasks run on the UI thread whatever thread calls
     * showRewardVideoAd.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public UnionRewardAdInteractionListener listener;

    /**
     * Kwai default with platform "kw" and no info, so isValid falls back to the age-only check.
     */
    public AdWrapper() {
        createTime = System.currentTimeMillis();
        this.platform = "kw";
    }

    public AdWrapper(AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("lvp");
        this.info = info;
    }

    /**
     * Both Max constructors start with a null info; until the Max listener sets it on load, isValid
     * falls back to the ten-minute age limit instead of the isReady check.
     */
    public AdWrapper(String platform, MaxInterstitialAd maxInterstitialAd) {
        createTime = System.currentTimeMillis();
        this.platform = platform;
        this.maxInterstitialAd = maxInterstitialAd;
        info = null;
    }

    public AdWrapper(String platform, MaxRewardedAd maxRewardedAd) {
        createTime = System.currentTimeMillis();
        this.platform = platform;
        this.maxRewardedAd = maxRewardedAd;
        info = null;
    }

    /**
     * The bid constructors keep the bid response so getBidResponsed can return it alongside the
     * handler.
     */
    public AdWrapper(MBBidNewInterstitialHandler mbBidInterstitialHandler, BidResponsed bidResponsed, AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("mtg");
        this.mbBidInterstitialHandler = mbBidInterstitialHandler;
        this.bidResponsed = bidResponsed;
        this.info = info;
    }

    public AdWrapper(MBBidRewardVideoHandler mbBidRewardVideoHandler, BidResponsed bidResponsed, AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("mtg");
        this.mbBidRewardVideoHandler = mbBidRewardVideoHandler;
        this.bidResponsed = bidResponsed;
        this.info = info;
    }

    public AdWrapper(PAGInterstitialAd interstitialAd, AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("pgl");
        this.pagInterstitialAd = interstitialAd;
        this.info = info;
    }

    public AdWrapper(PAGRewardedAd rewardedAd, AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("pgl");
        this.pagRewardedAd = rewardedAd;
        this.info = info;
    }

    public AdWrapper(MBNewInterstitialHandler mbInterstitialHandler, AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("mtg");
        this.mbInterstitialHandler = mbInterstitialHandler;
        this.info = info;
    }

    public AdWrapper(MBRewardVideoHandler mbRewardVideoHandler, AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("mtg");
        this.mbRewardVideoHandler = mbRewardVideoHandler;
        this.info = info;
    }

    public AdWrapper(RewardVideoAd video, AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("bigo");
        this.bigoRewardVideoAd = video;
        this.info = info;
    }

    public AdWrapper(InterstitialAd interstitial, AdLoadInfo info) {
        createTime = System.currentTimeMillis();
        this.platform = bridavan.Identity.of("bigo");
        this.bigoInterstitialAd = interstitial;
        this.info = info;
    }

    @Override
    public PAGInterstitialAd getPAGInterstitialAd() {
        return pagInterstitialAd;
    }

    @Override
    public PAGRewardedAd getPAGRewardedAd() {
        return pagRewardedAd;
    }

    @Override
    public MBBidNewInterstitialHandler getMBBidNewInterstitialHandler() {
        return mbBidInterstitialHandler;
    }

    @Override
    public MBBidRewardVideoHandler getMBBidRewardVideoHandler() {
        return mbBidRewardVideoHandler;
    }

    @Override
    public KwaiInterstitialAd getKwaiInterstitialAd() {
        return kwaiInterstitialAd;
    }

    @Override
    public KwaiRewardAd getKwaiRewardVideoAd() {
        return kwaiRewardAd;
    }

    @Override
    public void setCreateTime(long createTime) {
        // Moving createTime restarts both the validity window in isValid and the seconds reported
        // by getCacheTime.
        this.createTime = createTime;
    }

    @Override
    public HashMap getAdInfo() {
        // A fresh map on each call; with no info it stays empty rather than holding null values.
        HashMap hashMap = new HashMap();
        if (info == null) {
            return hashMap;
        }
        hashMap.put("cpm", info.cpm);
        hashMap.put("slot_id", info.slotId);
        hashMap.put("unit_id", info.unitId);
        hashMap.put("dsp", info.networkName);
        hashMap.put("placement_id", info.placementId);
        return hashMap;
    }

    @Override
    public double getCpm() {
        return info != null ? info.cpm : 0;
    }

    @Override
    public String getId() {
        return info != null ? info.source : "";
    }

    @Override
    public String getWfSort() {
        return info == null ? "" : info.wfSort;
    }

    @Override
    public String source() {
        return platform;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // Showing is deferred to the main looper, so this returns before the ad appears and
        // exceptions during the show are handled inside ShowAdTask, not by the caller.
        handler.post(new ShowAdTask(this, activity));
    }


    @Override
    public boolean isValid() {
        // Starts false so an exception before the age check, such as one from getAdFormat, leaves
        // the ad reported invalid.
        boolean valid = false;
        try {
            // Default maximum cache age, 10 × 60 × 1000 = 600000 ms. A positive info.validTime
            // replaces it, for example 300000 allows five minutes.
            long maxCacheAge = 10 * 60 * 1000L;
            // Age-only path: an ad created at 1000 and checked at 601000 is exactly 600000 ms old
            // and still valid; one millisecond later it fails.
            if (info == null) {
                return System.currentTimeMillis() - createTime <= maxCacheAge;
            }
            if (info.validTime > 0) {
                maxCacheAge = info.validTime;
            }
            // cache age is the default; where the network reports readiness, that result is used instead
            valid = System.currentTimeMillis() - createTime <= maxCacheAge;
            // Format 6 selects the interstitial objects below; any other value selects the
            // rewarded ones.
            int beanType = dorvirio.AdLoader.getAdFormat(info.slotId);
            // Branches compare info.source, not platform; any source outside these five keeps the
            // age result.
            if ("mx".equals(info.source)) {
                //mx
                if (6 == beanType) {
                    // A null network object leaves the age result in place instead of failing the
                    // ad.
                    if (maxInterstitialAd != null) {
                        valid = maxInterstitialAd.isReady();
                    }
                } else if (maxRewardedAd != null) {
                    valid = maxRewardedAd.isReady();
                }
            } else if ("bigo".equals(info.source)) {
                //bigo
                if (6 == beanType) {
                    if (bigoInterstitialAd != null) {
                        valid = !bigoInterstitialAd.isExpired();
                    }
                } else if (bigoRewardVideoAd != null) {
                    valid = !bigoRewardVideoAd.isExpired();
                }
            } else if ("mtg".equals(info.source)) {
                //mtg
                if (mbBidRewardVideoHandler != null) {
                    valid = mbBidRewardVideoHandler.isBidReady();
                }
                if (mbBidInterstitialHandler != null) {
                    valid = mbBidInterstitialHandler.isBidReady();
                }
            } else if ("lvp".equals(info.source)) {
                //lvp
                if (6 == beanType) {
                    // IronSource readiness is a global check, not tied to any object held by this
                    // wrapper.
                    valid = IronSource.isInterstitialReady();
                } else {
                    valid = IronSource.isRewardedVideoAvailable();
                }
            } else if ("kw".equals(info.source)) {
                //kw
                if (6 == beanType) {
                    // A null Kwai object throws here; the catch then returns the age result
                    // already held in valid.
                    valid = kwaiInterstitialAd.isReady();
                } else {
                    valid = kwaiRewardAd.isReady();
                }
            }
        } catch (Exception ignored) {
        }
        return valid;
    }

    @Override
    public String getCacheTime() {
        // Whole seconds, truncated: an age of 125999 ms gives "125".
        return "" + (System.currentTimeMillis() - createTime) / 1000;
    }

    @Override
    public void setUnionRewardAdInteractionListener(UnionRewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public UnionRewardAdInteractionListener getAdInteractionListener() {
        return listener;
    }

    @Override
    public BidResponsed getBidResponsed() {
        return bidResponsed;
    }

    @Override
    public AdLoadInfo getAdInfo(String source) {
        // The argument is ignored; the same info is returned for any source.
        return info;
    }

    @Override
    public RewardVideoAd getRewardVideoAd() {
        // Bigo objects; RewardVideoListener calls this on close to destroy the rewarded ad.
        return bigoRewardVideoAd;
    }

    @Override
    public InterstitialAd getInterstitialAd() {
        return bigoInterstitialAd;
    }


}
