package braravo;

import android.content.Context;
import android.text.TextUtils;

import dorvirio.duncifying;
import dorvirio.goumier;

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
public final class braravo_2 {
    /**
     * 缓存数据
     */
    public dorrelin.ApiResponse unadjournment = null;

    /**
     * The stored "config" preference is tried first, then the bundled asset.
     */
    public final dorrelin.ApiResponse unadjournment() {
        if (this.unadjournment == null) {
            goumier.unadjournment(Factory.getAdTool().getContext());
            String configJson;
            synchronized (goumier.daltevo) {
                configJson = goumier.daltevo.getString("config", "{}");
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
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            sb.append(readLine);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                configJson = sb.toString();
            }
            // If parsing yields null, the field stays null and the next call loads again.
            this.unadjournment = dorrelin.ApiResponse.parse(duncifying.unadjournment(configJson));
        }
        return this.unadjournment;
    }

    /**
     * Matches sources by name without regard to case. The break only leaves the inner loop, so a
     * later unit with the same slotId and a match overwrites the result. Returns "" when nothing
     * matches.
     */
    public final String unadjournment(long slotId, String sourceName) {
        String result = "";
        if (!(unadjournment() == null || unadjournment().response == null || unadjournment().response.data == null)) {
            List units = unadjournment().response.data.soList;
            if (units != null) {
                for (int i = 0; i < units.size(); i++) {
                    drarovex.SlotConfig unit = (drarovex.SlotConfig) units.get(i);
                    if (unit != null && unit.sid.longValue() == slotId) {
                        List sources = unit.soList;
                        if (sources != null) {
                            for (int i2 = 0; i2 < sources.size(); i2++) {
                                drarovex.SoInfo source = (drarovex.SoInfo) sources.get(i2);
                                if (source != null && source.id.equalsIgnoreCase(sourceName)) {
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
     * Returns the soList list of the first slot with this id. Returns null when no slot
     * matches or config is missing.
     */
    public final List daltevo(long slotId) {
        List list = null;
        if (!(unadjournment() == null || unadjournment().response == null || unadjournment().response.data == null)) {
            ConfigResponse settings = unadjournment().response;
            List slots = settings.data.wfList;
            if (slots != null && slots.size() > 0) {
                int i = 0;
                while (true) {
                    if (i >= settings.data.wfList.size()) {
                        break;
                    } else if (((drarovex.WfConfig) settings.data.wfList.get(i)).sid.longValue() == slotId) {
                        list = ((drarovex.WfConfig) settings.data.wfList.get(i)).soList;
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Floor price: the avg string of the slot's first bsoList entry, parsed, so "1.5"
     * gives 1.5. A missing slot, an empty list or an unparsable value gives 0.0, which fittage
     * treats as no floor.
     */
    public final double unadjournment(long slotId) {
        if (unadjournment() != null) {
            dorrelin.ApiResponse config = unadjournment();
            try {
                ConfigResponse settings = config.response;
                if (settings != null) {
                    drarovex.MediationConfig slotConfig = settings.data;
                    if (slotConfig != null) {
                        List slots = slotConfig.wfList;
                        if (slots != null && slots.size() > 0) {
                            int i = 0;
                            while (i < config.response.data.wfList.size()) {
                                drarovex.WfConfig slot = (drarovex.WfConfig) config.response.data.wfList.get(i);
                                if (slot.sid.longValue() == slotId) {
                                    return Double.parseDouble(((drarovex.BsoInfo) slot.bsoList.get(0)).avg);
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
    public final ArrayList unadjournment(String exclude) {
        ArrayList arrayList = new ArrayList();
        if (unadjournment() != null) {
            dorrelin.ApiResponse config = unadjournment();
            ArrayList<String> arrayList2 = new ArrayList<>();
            if (config.response != null && config.response.data != null) {
                List<String> entries = config.response.data.backupSdks;
                if (entries != null && entries.size() > 0) {
                    arrayList2.clear();
                    for (String entry : entries) {
                        if (!entry.contains(exclude)) {
                            arrayList2.add(entry);
                        }
                    }
                }
            }
            arrayList.addAll(arrayList2);
        }
        return arrayList;
    }

    /**
     * Returns sidBuffer only when drarovex_3 is non-empty. Otherwise it returns null even if sidBuffer
     * is set.
     */
    public final List daltevo() {
        if (!(unadjournment() == null || unadjournment().response == null || unadjournment().response.data == null)) {
            List slots = unadjournment().response.data.wfList;
            if (slots != null && slots.size() > 0) {
                return unadjournment().response.data.sidBuffer;
            }
        }
        return null;
    }
}
