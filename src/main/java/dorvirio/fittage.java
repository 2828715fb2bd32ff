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
    public final void unadjournment(drarovex.duncifying request, ArrayList<drarovex.bridavan_2> list, bridavan_2 listener) {
        try {
            if (!list.isEmpty()) {
                // Works on a copy, so the caller's request keeps its original fields for later
                // entries.
                drarovex.duncifying request1 = request.clone();
                synchronized (this) {
                    drarovex.bridavan_2 ad = list.remove(0);
                    request1.braravo = ad.unadjournment;
                    request1.sistrums = "1";
                    request1.bridavan = ad.drarovex;
                    request1.dorvirio = ad.braravo;
                    if (!TextUtils.isEmpty(ad.dorrelin)) {
                        // An empty price keeps the value from the clone; text that is not a number
                        // throws and is reported as a waterfall fault.
                        request1.duncifying = Double.parseDouble(ad.dorrelin);
                    }
                    request1.goumier = String.valueOf(ad.sistrums);
                    request1.angulating = ad.roundest;
                    request1.sturine = ad.goumier;
                }
                drarovex.daltevo_2 wrappedListener = new drarovex.daltevo_2(listener, true);
                wrappedListener.daltevo = new unadjournment.drarovex_2(request1, wrappedListener, list);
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
    public final void drarovex(long slotId, ArrayList<drarovex.bridavan_2> ads) {
        if (ads.isEmpty()) {
            return;
        }
        ArrayList<drarovex.bridavan_2> filteredAds = new ArrayList<>();
        double price = braravo.daltevo_2.unadjournment(slotId);
        ads.forEach(ad -> unadjournment(price, filteredAds, ad));
        drarovex.duncifying request1 = new drarovex.duncifying();
        request1.unadjournment = slotId;
        request1.daltevo = 0;
        request1.drarovex = false;
        request1.bridavan = null;
        // per-slot cache limit from the remote config, 2 when the slot has no entry
        int maxCount = 2;
        braravo.braravo_2 settings = braravo.drarovex_2.unadjournment;
        if (settings.unadjournment() != null) {
            dorrelin.unadjournment_2 config = settings.unadjournment();
            drarovex.responsable options = config.unadjournment;
            if (options != null && options.daltevo != null) {
                List limits = options.daltevo.drarovex_3;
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

    public final void daltevo(long slotId, ArrayList<drarovex.bridavan_2> ads) {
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
    private void partitionAd(List<drarovex.bridavan_2> directAds, List<drarovex.bridavan_2> indirectAds,
                             drarovex.bridavan_2 ad) {
        // The string literals come first, so a null type falls into the indirect list.
        if ("mx".equals(ad.unadjournment) || "lvp".equals(ad.unadjournment)) {
            directAds.add(ad);
        } else {
            indirectAds.add(ad);
        }
    }

    private void loadSlotById(Long slotId) {
        List<drarovex.bridavan_2> list = braravo.drarovex_2.unadjournment.daltevo(slotId.longValue());
        // A slot is skipped unless its first entry has a non-empty unit id.
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0).drarovex)) {
            ArrayList<drarovex.bridavan_2> directAds = new ArrayList<>();
            ArrayList<drarovex.bridavan_2> indirectAds = new ArrayList<>();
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

    private void loadDirect(long slotId, drarovex.bridavan_2 ad) {
        String adUnitId = ad.drarovex;
        // Ads that this check rejects are never requested.
        if (!braravo.daltevo_2.unadjournment(slotId, adUnitId)) {
            return;
        }
        drarovex.duncifying request = new drarovex.duncifying();
        request.unadjournment = slotId;
        request.daltevo = 0;
        request.drarovex = false;
        request.bridavan = adUnitId;
        request.braravo = ad.unadjournment;
        request.sistrums = "1";
        request.dorvirio = ad.braravo;
        request.goumier = String.valueOf(ad.sistrums);
        request.angulating = ad.roundest;
        request.sturine = ad.goumier;

        dorvirio_2 listener = new dorvirio_2(slotId);
        responsable.unadjournment(request, new drarovex.daltevo_2(listener, true));
    }

    public static void unadjournment(double price, List<drarovex.bridavan_2> list, drarovex.bridavan_2 ad) {
        // An empty or null price is kept, as the waterfall step keeps the request's own price.
        if (TextUtils.isEmpty(ad.dorrelin) || Double.parseDouble(ad.dorrelin) >= price) {
            list.add(ad);
        }
    }

    public final void unadjournment(long delayMillis, ArrayList<Long> slots) {
        // Runs on the main looper after the delay.
        unadjournment.postDelayed(() -> loadSlotIds(slots), delayMillis);
    }
}
