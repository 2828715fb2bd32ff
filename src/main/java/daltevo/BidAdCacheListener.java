package daltevo;

import com.android.base.lib.Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Puts each loaded adapter into the interstitial cache under the slot id. Load errors are ignored.
 */
public final class BidAdCacheListener implements Adapter.UnionRewardVideoAdListener {
    /**
     * Key into AdRegistry.activeAds, with one list per slot.
     */
    public final long slotId;

    /**
     * Each call appends without checking for duplicates, so an adapter loaded twice is listed
     * twice.
     */
    public final void onLoad(final Adapter adapter) {
        final ConcurrentHashMap<Long, List<Adapter>> activeAds = braravo.AdRegistry.activeAds;
        // The list is re-sorted with dorvirio.PriceComparator after each add. This check and the put
        // below are separate steps, so two loads arriving together for a new slot can each create
        // a list, and one list replaces the other.
        if (activeAds.containsKey(this.slotId)) {
            activeAds.get(this.slotId).add(adapter);
            Collections.sort(activeAds.get(this.slotId), new dorvirio.PriceComparator());
        }else {
            final ArrayList<Adapter> list = new ArrayList<>();
            list.add(adapter);
            // A new slot starts with a one-element list, which needs no sort.
            activeAds.put(this.slotId, list);
        }
    }

    @Override
    public final void onError(final int code, final String message) {
    }

    public BidAdCacheListener(final long slotId) {
        this.slotId = slotId;
    }
}
