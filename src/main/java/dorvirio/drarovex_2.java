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
public final class drarovex_2 implements Adapter.UnionRewardVideoAdListener {
    public final drarovex.UnionAdSlot unadjournment;

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onLoad(Adapter adapter) {
        try {
            ConcurrentHashMap<Long, List<Adapter>> adsBySlot = braravo.AdRegistry.activeAds;
            long posId = this.unadjournment.slotId;
            // The check and the put are separate steps, so two concurrent first loads for one slot
            // can each create a list, and the later put replaces the earlier one.
            if (adsBySlot.containsKey(Long.valueOf(posId))) {
                adsBySlot.get(Long.valueOf(this.unadjournment.slotId)).add(adapter);
                // The list is re-sorted on every add, so readers see it in unadjournment_2 order.
                Collections.sort(adsBySlot.get(Long.valueOf(this.unadjournment.slotId)), new unadjournment_2());
                return;
            }
            ArrayList ads = new ArrayList();
            ads.add(adapter);
            // A new slot starts with a single-element list.
            adsBySlot.put(Long.valueOf(this.unadjournment.slotId), ads);
        } catch (Exception e) {
        }
    }

    public drarovex_2(drarovex.UnionAdSlot request) {
        this.unadjournment = request;
    }
}
