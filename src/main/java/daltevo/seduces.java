package daltevo;

import com.android.base.lib.Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Puts each loaded adapter into the interstitial cache under the slot id. Load errors are ignored.
 */
public final class seduces implements Adapter.UnionRewardVideoAdListener {
    public final long unadjournment;

    public final void onLoad(final Adapter adapter) {
        final ConcurrentHashMap<Long, List<Adapter>> troubledInstlAds = braravo.AdRegistry.activeAds;
        // The list is re-sorted with dorvirio.unadjournment_2 after each add. This check and the put
        // below are separate steps, so two loads arriving together for a new slot can each create
        // a list, and one list replaces the other.
        if (troubledInstlAds.containsKey(this.unadjournment)) {
            troubledInstlAds.get(this.unadjournment).add(adapter);
            Collections.sort(troubledInstlAds.get(this.unadjournment), new dorvirio.unadjournment_2());
        }else {
            final ArrayList<Adapter> list = new ArrayList<>();
            list.add(adapter);
            troubledInstlAds.put(this.unadjournment, list);
        }
    }

    @Override
    public final void onError(final int n, final String s) {
    }

    public seduces(final long slotId) {
        this.unadjournment = slotId;
    }
}
