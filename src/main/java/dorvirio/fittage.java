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

public final class fittage {
    public static final ConcurrentHashMap<Long, Boolean> daltevo_3 = new ConcurrentHashMap();
    public static final ConcurrentHashMap<Long, Integer> drarovex = new ConcurrentHashMap();
    public final Handler unadjournment = new Handler(Looper.getMainLooper());

    /**
     * Thread-safe creation of the per-slot list, but add and sort on the list itself are not
     * synchronized.
     */
    public static void unadjournment(long slotId, Adapter adapter) {
        adapter.getCpm();
        adapter.getId();
        ConcurrentHashMap<Long, List<Adapter>> adsBySlot = braravo.AdRegistry.loadedAds;
        List<Adapter> unionBaseAds = adsBySlot.computeIfAbsent(slotId, key ->new ArrayList());
        unionBaseAds.add(adapter);
        Collections.sort(adsBySlot.get(slotId), new unadjournment_2());
    }

    /**
     * Takes the head of the waterfall list and loads it. The rest of the list travels with the
     * listener, so the next entry is tried after this one finishes.
     */
    public final void unadjournment(drarovex.UnionAdSlot request, ArrayList<drarovex.SoDetail> list, bridavan_2 listener) {
        try {
            if (!list.isEmpty()) {
                // Works on a copy, so the caller's request keeps its original fields for later
                // entries.
                drarovex.UnionAdSlot request1 = request.clone();
                synchronized (this) {
                    drarovex.SoDetail ad = list.remove(0);
                    request1.source = ad.id;
                    request1.wfSwitch = "1";
                    request1.unitId = ad.si;
                    request1.placementId = ad.pi;
                    if (!TextUtils.isEmpty(ad.mp)) {
                        // An empty price keeps the value from the clone; text that is not a number
                        // throws and is reported as a waterfall fault.
                        request1.cpm = Double.parseDouble(ad.mp);
                    }
                    request1.wfSort = String.valueOf(ad.index);
                    request1.validTime = ad.vt;
                    request1.waitTime = ad.wt;
                }
                drarovex.AdListenerHolder wrappedListener = new drarovex.AdListenerHolder(listener, true);
                wrappedListener.adSession = new unadjournment.drarovex_2(request1, wrappedListener, list);
                // The load is posted to the main looper, whatever thread it was called from.
                unadjournment.post(() -> responsable.unadjournment(request1, wrappedListener));
            }
        } catch (Exception e) {
            String message = e.getMessage();
            HashMap<String, String> params = new HashMap<>();
            params.put(angulating.daltevo(1), message);
            bridavan.unadjournment_2.unadjournment("P_advert_wf_fault", params);
        }
    }

    /**
     * Keeps only ads priced at or above the slot floor, then starts the waterfall with a fresh
     * request.
     */
    public final void drarovex(long slotId, ArrayList<drarovex.SoDetail> ads) {
        if (ads.isEmpty()) {
            return;
        }
        ArrayList<drarovex.SoDetail> filteredAds = new ArrayList<>();
        double price = braravo.daltevo_2.unadjournment(slotId);
        ads.forEach(ad -> unadjournment(price, filteredAds, ad));
        drarovex.UnionAdSlot request1 = new drarovex.UnionAdSlot();
        request1.slotId = slotId;
        request1.slotType = 0;
        request1.isForce = false;
        request1.unitId = null;
        // per-slot cache limit from the remote config, 2 when the slot has no entry
        int maxCount = 2;
        braravo.braravo_2 settings = braravo.drarovex_2.unadjournment;
        if (settings.unadjournment() != null) {
            dorrelin.ApiResponse config = settings.unadjournment();
            drarovex.ConfigResponse options = config.response;
            if (options != null && options.data != null) {
                List limits = options.data.wfList;
                if (limits != null && limits.size() > 0) {
                    for (int i = 0; i < limits.size(); i++) {
                        drarovex.WfConfig limit = (drarovex.WfConfig) limits.get(i);
                        if (limit.sid.longValue() == slotId) {
                            maxCount = limit.cacheStrategy;
                            break;
                        }
                    }
                }
            }
        }
        // skip the last candidate when the slot already caches more ads than its limit
        ConcurrentHashMap<Long, List<Adapter>> cachedAds = braravo.AdRegistry.loadedAds;
        // With the default limit of 2, a slot holding 3 cached ads gets its last filtered
        // candidate removed.
        if (cachedAds.containsKey(slotId) && cachedAds.get(slotId).size() > maxCount && !filteredAds.isEmpty()) {
            filteredAds.remove(filteredAds.size() - 1);
        }
        unadjournment(request1, filteredAds, new bridavan_2(request1));
    }

    public final void daltevo(long slotId, ArrayList<drarovex.SoDetail> ads) {
        if (ads.isEmpty()) {
            return;
        }
        ads.forEach(ad -> loadDirect(slotId, ad));
    }

    /**
     * A null or empty list falls back to every configured slot, and each one has its counter reset
     * to 0 and its flag to FALSE.
     */
    public static void daltevo(List<Long> slots) {
        if (slots == null || slots.isEmpty()) {
            slots = braravo.drarovex_2.unadjournment.daltevo();
        }
        if (slots != null && !slots.isEmpty()) {
            slots.forEach((slotId) -> {
                drarovex.put(slotId, 0);
                daltevo_3.put(slotId, Boolean.FALSE);
            });
        }
    }

    // "mx" and "lvp" ads are loaded one by one, the rest go through the waterfall
    private void partitionAd(List<drarovex.SoDetail> directAds, List<drarovex.SoDetail> indirectAds,
                             drarovex.SoDetail ad) {
        // The string literals come first, so a null type falls into the indirect list.
        if ("mx".equals(ad.id) || "lvp".equals(ad.id)) {
            directAds.add(ad);
        } else {
            indirectAds.add(ad);
        }
    }

    private void loadSlotById(Long slotId) {
        List<drarovex.SoDetail> list = braravo.drarovex_2.unadjournment.daltevo(slotId.longValue());
        // A slot is skipped unless its first entry has a non-empty unit id.
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0).si)) {
            ArrayList<drarovex.SoDetail> directAds = new ArrayList<>();
            ArrayList<drarovex.SoDetail> indirectAds = new ArrayList<>();
            list.forEach(ad -> partitionAd(directAds, indirectAds, ad));
            HashMap<String, String> map = new HashMap<>();
            map.put("P_slot", String.valueOf(slotId));
            StringBuilder keyBuilder = new StringBuilder();
            keyBuilder.append(angulating.unadjournment[0]).append(angulating.unadjournment[3])
                    .append(angulating.unadjournment[25]).append(angulating.unadjournment[2])
                    .append(angulating.unadjournment[14]).append(angulating.daltevo[5])
                    .append(angulating.unadjournment[13]).append(angulating.daltevo[4]);
            map.put(keyBuilder.toString(), String.valueOf(1));
            map.put("P_source_data", "");
            map.put("P_switch", "0");
            map.put(angulating.braravo(), "-1");
            map.put("P_cpm", String.valueOf(0.0d));
            bridavan.unadjournment_2.unadjournment("P_advert_slot", map);
            directAds.size();
            indirectAds.size();
            daltevo(slotId.longValue(), directAds);
            drarovex(slotId.longValue(), indirectAds);
        }
    }

    /**
     * Resets the state for the slots before any of them loads.
     */
    private void loadSlotIds(List<Long> slots) {
        daltevo(slots);
        if (slots == null || slots.isEmpty()) {
            slots = braravo.drarovex_2.unadjournment.daltevo();
        }
        if (slots != null && !slots.isEmpty()) {
            slots.forEach(this::loadSlotById);
        }
    }

    private void loadDirect(long slotId, drarovex.SoDetail ad) {
        String adUnitId = ad.si;
        // Ads that this check rejects are never requested.
        if (!braravo.daltevo_2.unadjournment(slotId, adUnitId)) {
            return;
        }
        drarovex.UnionAdSlot request = new drarovex.UnionAdSlot();
        request.slotId = slotId;
        request.slotType = 0;
        request.isForce = false;
        request.unitId = adUnitId;
        request.source = ad.id;
        request.wfSwitch = "1";
        request.placementId = ad.pi;
        request.wfSort = String.valueOf(ad.index);
        request.validTime = ad.vt;
        request.waitTime = ad.wt;

        dorvirio_2 listener = new dorvirio_2(slotId);
        responsable.unadjournment(request, new drarovex.AdListenerHolder(listener, true));
    }

    public static void unadjournment(double price, List<drarovex.SoDetail> list, drarovex.SoDetail ad) {
        // An empty or null price is kept, as the waterfall step keeps the request's own price.
        if (TextUtils.isEmpty(ad.mp) || Double.parseDouble(ad.mp) >= price) {
            list.add(ad);
        }
    }

    public final void unadjournment(long delayMillis, ArrayList<Long> slots) {
        // Runs on the main looper after the delay.
        unadjournment.postDelayed(() -> loadSlotIds(slots), delayMillis);
    }
}
