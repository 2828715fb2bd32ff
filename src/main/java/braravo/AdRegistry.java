package braravo;

import com.android.base.lib.Adapter;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * These are static maps keyed by slot id. ConcurrentHashMap guards only the map,
 * not the lists stored in it.
 */
public final class AdRegistry {

    public static final ConcurrentHashMap<Long, List<Adapter>> loadedAds = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, List<Adapter>> activeAds = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap mtgBids = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap pending = new ConcurrentHashMap<>();

    /**
     * These are per-instance fields, unlike the static maps above.
     */
    public final dorvirio.WaterfallLoader waterfallLoader = new dorvirio.WaterfallLoader();
    public final dorvirio.MainThread mainThread = new dorvirio.MainThread();
}
