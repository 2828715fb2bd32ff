package braravo;

import android.content.Context;
import android.text.TextUtils;

import dorvirio.ConfigCrypto;
import dorvirio.AppPrefs;

import com.android.base.lib.Factory;

import drarovex.ConfigResponse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import daltevo.SdkEnvironment;

/**
 * Parses the ad config lazily and keeps it. Lookups return "", null, 0 or an empty list when the
 * config or any part of it is missing.
 */
public final class ConfigStore {
    /**
     * 缓存数据
     */
    public dorrelin.ApiResponse cachedConfig = null;

    /**
     * The stored "config" preference is tried first, then the bundled asset.
     */
    public final dorrelin.ApiResponse getConfig() {
        if (this.cachedConfig == null) {
            // The returned instance is not used. The call sets up AppPrefs.prefs before the
            // synchronized read below.
            AppPrefs.getInstance(Factory.getAdTool().getContext());
            String configJson;
            // The read holds the prefs lock. A missing key gives "{}", which selects the asset
            // fallback.
            synchronized (AppPrefs.prefs) {
                configJson = AppPrefs.prefs.getString("config", "{}");
            }
            // Falls back to the bundled asset when nothing is stored yet.
            if (TextUtils.isEmpty(configJson) || TextUtils.equals("{}", configJson)) {
                String configFile = Factory.getAdTool().getConfigFile();
                Context context = SdkEnvironment.instance.getContext();
                StringBuilder sb = new StringBuilder();
                // With no config file name, or a failed asset read, the parser gets an empty or
                // partial string. Lines are joined without line breaks.
                if (!TextUtils.isEmpty(configFile)) {
                    try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(configFile)))) {
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            sb.append(line);
                        }
                    } catch (Exception e) {
                    }
                }
                // A stored config that is not "{}" skips this step and is decrypted as read.
                configJson = sb.toString();
            }
            // If parsing yields null, the field stays null and the next call loads again.
            this.cachedConfig = dorrelin.ApiResponse.parse(ConfigCrypto.decrypt(configJson));
        }
        return this.cachedConfig;
    }

    /**
     * Matches sources by name without regard to case. The break only leaves the inner loop, so a
     * later slot with the same slotId and a match overwrites the result. Returns "" when nothing
     * matches.
     */
    public final String getUnitId(long slotId, String sourceName) {
        String result = "";
        if (!(getConfig() == null || getConfig().response == null || getConfig().response.data == null)) {
            List slots = getConfig().response.data.soList;
            if (slots != null) {
                for (int i = 0; i < slots.size(); i++) {
                    drarovex.SlotConfig slot = (drarovex.SlotConfig) slots.get(i);
                    // sid is unboxed, so a null sid throws out of this method. There is no catch
                    // here.
                    if (slot != null && slot.sid.longValue() == slotId) {
                        List sources = slot.soList;
                        if (sources != null) {
                            for (int j = 0; j < sources.size(); j++) {
                                drarovex.SoInfo source = (drarovex.SoInfo) sources.get(j);
                                // A null source.id throws here. A null sourceName matches nothing,
                                // because equalsIgnoreCase returns false.
                                if (source != null && source.id.equalsIgnoreCase(sourceName)) {
                                    // A null si replaces the "" default and is returned as null.
                                    result = source.si;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the soList list of the first waterfall with this id. Returns null when no waterfall
     * matches or config is missing.
     */
    public final List getWaterfall(long slotId) {
        List entries = null;
        if (!(getConfig() == null || getConfig().response == null || getConfig().response.data == null)) {
            ConfigResponse response = getConfig().response;
            List waterfalls = response.data.wfList;
            if (waterfalls != null && waterfalls.size() > 0) {
                int i = 0;
                while (true) {
                    // The loop re-reads wfList each pass, but it stops at the first sid match.
                    if (i >= response.data.wfList.size()) {
                        break;
                    } else if (((drarovex.WfConfig) response.data.wfList.get(i)).sid.longValue() == slotId) {
                        entries = ((drarovex.WfConfig) response.data.wfList.get(i)).soList;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        return entries;
    }

    /**
     * Floor price: the avg string of the waterfall's first bsoList entry, parsed, so "1.5"
     * gives 1.5. A missing slot, an empty list or an unparsable value gives 0.0, which AdAuction
     * treats as no floor.
     */
    public final double getBidFloor(long slotId) {
        // Everything after the null check runs inside the try, so a null sid, a missing bsoList or
        // a bad avg all give 0.0.
        if (getConfig() != null) {
            dorrelin.ApiResponse config = getConfig();
            try {
                ConfigResponse response = config.response;
                if (response != null) {
                    drarovex.MediationConfig data = response.data;
                    if (data != null) {
                        List waterfalls = data.wfList;
                        if (waterfalls != null && waterfalls.size() > 0) {
                            int i = 0;
                            while (i < config.response.data.wfList.size()) {
                                drarovex.WfConfig waterfall = (drarovex.WfConfig) config.response.data.wfList.get(i);
                                if (waterfall.sid.longValue() == slotId) {
                                    // Only the first waterfall with this sid is consulted. A later
                                    // one with the same sid is never read.
                                    return Double.parseDouble(((drarovex.BsoInfo) waterfall.bsoList.get(0)).avg);
                                }
                                i++;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return 0.0d;
    }

    /**
     * Keeps the backupSdks entries that do not contain exclude. Example: exclude "ab" on ["ab1",
     * "cd"] gives ["cd"]. An empty exclude is found in every string, so the result is empty.
     */
    public final ArrayList getBackupSdks(String exclude) {
        // Every call returns a new list. A null config or no backupSdks gives an empty list.
        ArrayList result = new ArrayList();
        if (getConfig() != null) {
            dorrelin.ApiResponse config = getConfig();
            ArrayList<String> kept = new ArrayList<>();
            if (config.response != null && config.response.data != null) {
                List<String> entries = config.response.data.backupSdks;
                if (entries != null && entries.size() > 0) {
                    kept.clear();
                    for (String entry : entries) {
                        // A null exclude throws here, but only when there is at least one entry. A
                        // null entry also throws.
                        if (!entry.contains(exclude)) {
                            kept.add(entry);
                        }
                    }
                }
            }
            result.addAll(kept);
        }
        return result;
    }

    /**
     * Returns sidBuffer only when wfList is non-empty. Otherwise it returns null even if sidBuffer
     * is set.
     */
    public final List getPreloadSlots() {
        if (!(getConfig() == null || getConfig().response == null || getConfig().response.data == null)) {
            List waterfalls = getConfig().response.data.wfList;
            if (waterfalls != null && waterfalls.size() > 0) {
                return getConfig().response.data.sidBuffer;
            }
        }
        return null;
    }
}
