package dorvirio;

import com.android.base.lib.Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Load callback that adds each loaded ad to the slot list in braravo.AdRegistry.activeAds and
 * keeps that list sorted.
 */
public final class BidLoadListener implements Adapter.UnionRewardVideoAdListener {
    public final drarovex.UnionAdSlot request;

    /**
     * Load errors are ignored, so a failed load adds nothing to the slot list.
     */
    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onLoad(Adapter adapter) {
        // An exception from the add or the sort is swallowed, so this callback never throws back
        // into the adapter.
        try {
            ConcurrentHashMap<Long, List<Adapter>> adsBySlot = braravo.AdRegistry.activeAds;
            // Only the slot id of the request is read; it is the key into activeAds.
            long slotId = this.request.slotId;
            // The check and the put are separate steps, so two concurrent first loads for one slot
            // can each create a list, and the later put replaces the earlier one.
            if (adsBySlot.containsKey(slotId)) {
                adsBySlot.get(this.request.slotId).add(adapter);
                // The list is re-sorted on every add, so readers see it in PriceComparator order.
                Collections.sort(adsBySlot.get(this.request.slotId), new PriceComparator());
                return;
            }
            ArrayList ads = new ArrayList();
            ads.add(adapter);
            // A new slot starts with a single-element list.
            adsBySlot.put(this.request.slotId, ads);
        } catch (Exception e) {
        }
    }

    public BidLoadListener(drarovex.UnionAdSlot request) {
        this.request = request;
    }
}
