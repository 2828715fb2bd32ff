/*
 * Preloads ads for a list of slots on the main thread. schedulePreload posts loadSlotIds after a
 * delay. That call resets each slot's flag and counter, then loadSlotById splits the slot's
 * configured entries into two groups. Entries with id "mx" or "lvp" are loaded one by one through
 * loadDirect; the rest are filtered by price in startWaterfall and handed to loadNext. loadNext
 * pops the head of that list for each step, and the WaterfallStepSession it attaches calls
 * loadNext again with the same list when the step fails, so the steps use up one shared list.
 * cacheLoadedAd keeps each slot's loaded ads in AdRegistry.loadedAds, sorted by PriceComparator.
 */
package dorvirio;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.base.lib.Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class WaterfallLoader {
    /**
     * Per-slot flag and counter keyed by slot id; resetSlotState puts Boolean.FALSE and 0 here for
     * every slot it is given or falls back to.
     */
    public static final ConcurrentHashMap<Long, Boolean> slotFlags = new ConcurrentHashMap();
    public static final ConcurrentHashMap<Long, Integer> slotCounters = new ConcurrentHashMap();
    /**
     * Both loads and the delayed preload are posted through this main-looper handler, so
     * AdLoader.load starts on the main thread and only after the posting call has returned.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Adds the ad to its slot's list and re-sorts the whole list with PriceComparator, so the list
     * is in comparator order right after each call.
     */
    public static void cacheLoadedAd(long slotId, Adapter adapter) {
        adapter.getCpm();
        adapter.getId();
        ConcurrentHashMap<Long, List<Adapter>> adsBySlot = braravo.AdRegistry.loadedAds;
        // computeIfAbsent creates the empty list on the slot's first ad, so two ads for a new slot
        // end up in one list.
        List<Adapter> slotAds = adsBySlot.computeIfAbsent(slotId, key ->new ArrayList());
        slotAds.add(adapter);
        Collections.sort(slotAds, new PriceComparator());
    }

    /**
     * Builds one waterfall step from the head of rest and starts its load. When rest is empty
     * nothing happens and the listener is not told. A failure inside is only reported as a
     * P_advert_wf_fault event with the exception message, and the listener is not told then
     * either.
     */
    public final void loadNext(drarovex.UnionAdSlot request, ArrayList<drarovex.SoDetail> rest, WaterfallLoadListener listener) {
        try {
            if (!rest.isEmpty()) {
                // Step fields are written on the clone, not on request, which later steps clone
                // again.
                drarovex.UnionAdSlot step = request.clone();
                synchronized (this) {
                    // The same list object travels to the step's session and back into loadNext,
                    // so this removal is what advances the waterfall; entries are tried in list
                    // order.
                    drarovex.SoDetail entry = rest.remove(0);
                    step.source = entry.id;
                    step.wfSwitch = "1";
                    step.unitId = entry.si;
                    step.placementId = entry.pi;
                    // An empty mp leaves the cpm carried over by the clone. A non-numeric mp such
                    // as "abc" throws NumberFormatException, which lands in the catch below and
                    // ends the waterfall at this entry.
                    if (!TextUtils.isEmpty(entry.mp)) {
                        step.cpm = Double.parseDouble(entry.mp);
                    }
                    step.wfSort = String.valueOf(entry.index);
                    step.validTime = entry.vt;
                    step.waitTime = entry.wt;
                }
                // The session must be built before the load is posted: its constructor replaces
                // holder.listener with the wrapper that turns errors and timeouts into the next
                // step.
                drarovex.AdListenerHolder holder = new drarovex.AdListenerHolder(listener, true);
                holder.adSession = new unadjournment.WaterfallStepSession(step, holder, rest);
                handler.post(() -> AdLoader.load(step, holder));
            }
        } catch (Exception e) {
            String message = e.getMessage();
            HashMap<String, String> params = new HashMap<>();
            params.put(angulating.daltevo(1), message);
            bridavan.EventTracker.track("P_advert_wf_fault", params);
        }
    }

    /**
     * Keeps only entries priced at or above the best cached cpm of the slot (or unpriced), then
     * starts the waterfall with a fresh request.
     */
    public final void startWaterfall(long slotId, ArrayList<drarovex.SoDetail> entries) {
        if (entries.isEmpty()) {
            return;
        }
        ArrayList<drarovex.SoDetail> filteredAds = new ArrayList<>();
        // maxCachedCpm gives 0.0 for a slot with nothing cached, so all non-negative prices then
        // pass. With a best cached 5.0, entries priced "6", "4" and "" keep "6" and "".
        double minCpm = braravo.AdUtils.maxCachedCpm(slotId);
        entries.forEach(entry -> addIfAtLeast(minCpm, filteredAds, entry));
        drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
        request.slotId = slotId;
        request.slotType = 0;
        request.isForce = false;
        request.unitId = null;
        // per-slot cache limit from the remote config, 2 when the slot has no entry
        int maxCount = 2;
        braravo.ConfigStore configStore = braravo.ConfigStoreHolder.instance;
        if (configStore.getConfig() != null) {
            dorrelin.ApiResponse config = configStore.getConfig();
            drarovex.ConfigResponse response = config.response;
            if (response != null && response.data != null) {
                List waterfalls = response.data.wfList;
                if (waterfalls != null && waterfalls.size() > 0) {
                    for (int i = 0; i < waterfalls.size(); i++) {
                        drarovex.WfConfig waterfall = (drarovex.WfConfig) waterfalls.get(i);
                        // The first wfList entry whose sid equals the slot sets the limit; later
                        // matches are ignored.
                        if (waterfall.sid.longValue() == slotId) {
                            maxCount = waterfall.cacheStrategy;
                            break;
                        }
                    }
                }
            }
        }
        // skip the last candidate when the slot already caches more ads than its limit
        ConcurrentHashMap<Long, List<Adapter>> cachedAds = braravo.AdRegistry.loadedAds;
        // For example, with cacheStrategy 2 and three cached ads for the slot, four candidates
        // become three; with two cached ads nothing is removed.
        if (cachedAds.containsKey(slotId) && cachedAds.get(slotId).size() > maxCount && !filteredAds.isEmpty()) {
            filteredAds.remove(filteredAds.size() - 1);
        }
        // The listener holds this base request, and every step is cloned from it.
        loadNext(request, filteredAds, new WaterfallLoadListener(request));
    }

    /**
     * Each entry is loaded independently and without waiting on the others; an empty list loads
     * nothing.
     */
    public final void loadDirectEntries(long slotId, ArrayList<drarovex.SoDetail> entries) {
        if (entries.isEmpty()) {
            return;
        }
        entries.forEach(entry -> loadDirect(slotId, entry));
    }

    /**
     * A null or empty list falls back to the config's preload slots. The reassignment is local, so
     * the caller's list is not changed, and when both are empty no state is reset.
     */
    public static void resetSlotState(List<Long> slots) {
        if (slots == null || slots.isEmpty()) {
            slots = braravo.ConfigStoreHolder.instance.getPreloadSlots();
        }
        if (slots != null && !slots.isEmpty()) {
            slots.forEach((slotId) -> {
                slotCounters.put(slotId, 0);
                slotFlags.put(slotId, Boolean.FALSE);
            });
        }
    }

    // "mx" and "lvp" ads are loaded one by one, the rest go through the waterfall
    private void partitionAd(List<drarovex.SoDetail> directAds, List<drarovex.SoDetail> indirectAds,
                             drarovex.SoDetail entry) {
        if ("mx".equals(entry.id) || "lvp".equals(entry.id)) {
            directAds.add(entry);
        } else {
            indirectAds.add(entry);
        }
    }

    /**
     * Loads one slot only when the config has entries for it and the first entry has a non-empty
     * si; otherwise the slot is skipped without an event. The P_advert_slot event is sent before
     * direct entries are loaded and the waterfall is started.
     */
    private void loadSlotById(Long slotId) {
        List<drarovex.SoDetail> entries = braravo.ConfigStoreHolder.instance.getWaterfall(slotId.longValue());
        if (entries != null && !entries.isEmpty() && !TextUtils.isEmpty(entries.get(0).si)) {
            ArrayList<drarovex.SoDetail> directAds = new ArrayList<>();
            ArrayList<drarovex.SoDetail> indirectAds = new ArrayList<>();
            entries.forEach(entry -> partitionAd(directAds, indirectAds, entry));
            HashMap<String, String> params = new HashMap<>();
            params.put("P_slot", String.valueOf(slotId));
            StringBuilder keyBuilder = new StringBuilder();
            // The parameter name is joined from elements of the angulating tables.
            keyBuilder.append(angulating.unadjournment[0]).append(angulating.unadjournment[3])
                    .append(angulating.unadjournment[25]).append(angulating.unadjournment[2])
                    .append(angulating.unadjournment[14]).append(angulating.daltevo[5])
                    .append(angulating.unadjournment[13]).append(angulating.daltevo[4]);
            params.put(keyBuilder.toString(), String.valueOf(1));
            params.put("P_source_data", "");
            params.put("P_switch", "0");
            params.put(angulating.braravo(), "-1");
            params.put("P_cpm", String.valueOf(0.0d));
            bridavan.EventTracker.track("P_advert_slot", params);
            loadDirectEntries(slotId.longValue(), directAds);
            startWaterfall(slotId.longValue(), indirectAds);
        }
    }

    private void loadSlotIds(List<Long> slots) {
        // resetSlotState applies the same fallback on its own, so a null or empty list resets and
        // loads the same preload slots.
        resetSlotState(slots);
        if (slots == null || slots.isEmpty()) {
            slots = braravo.ConfigStoreHolder.instance.getPreloadSlots();
        }
        if (slots != null && !slots.isEmpty()) {
            slots.forEach(this::loadSlotById);
        }
    }

    /**
     * Loads one entry with its own request and a DirectLoadListener, with no session and no clone.
     * It runs only when AdUtils.noValidMaxAd(slotId, unitId) returns true. Unlike a waterfall
     * step, it does not copy the entry's mp into cpm.
     */
    private void loadDirect(long slotId, drarovex.SoDetail entry) {
        String unitId = entry.si;
        if (!braravo.AdUtils.noValidMaxAd(slotId, unitId)) {
            return;
        }
        drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
        request.slotId = slotId;
        request.slotType = 0;
        request.isForce = false;
        request.unitId = unitId;
        request.source = entry.id;
        request.wfSwitch = "1";
        request.placementId = entry.pi;
        request.wfSort = String.valueOf(entry.index);
        request.validTime = entry.vt;
        request.waitTime = entry.wt;

        DirectLoadListener listener = new DirectLoadListener(slotId);
        AdLoader.load(request, new drarovex.AdListenerHolder(listener, true));
    }

    /**
     * Ties are kept: with minCpm 2.0, "2" is added and "1.9" is not. A non-numeric price throws
     * NumberFormatException out to startWaterfall's caller.
     */
    public static void addIfAtLeast(double minCpm, List<drarovex.SoDetail> target, drarovex.SoDetail entry) {
        // An empty or null price is kept, as the waterfall step keeps the request's own price.
        if (TextUtils.isEmpty(entry.mp) || Double.parseDouble(entry.mp) >= minCpm) {
            target.add(entry);
        }
    }

    /**
     * The slot list is read only when the delayed task runs; a null or empty list then falls back
     * to the config's preload slots.
     */
    public final void schedulePreload(long delayMillis, ArrayList<Long> slots) {
        handler.postDelayed(() -> loadSlotIds(slots), delayMillis);
    }
}
