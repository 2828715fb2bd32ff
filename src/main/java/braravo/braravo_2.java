package braravo;

import android.content.Context;
import android.text.TextUtils;

import dorvirio.duncifying;
import dorvirio.goumier;

import com.android.base.lib.Factory;

import drarovex.responsable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import daltevo.ungaited;

/**
 * Parses the ad config lazily and keeps it. Lookups return "", null, 0 or an empty list when the
 * config or any part of it is missing.
 */
public final class braravo_2 {
    /**
     * 缓存数据
     */
    public dorrelin.unadjournment_2 unadjournment = null;

    /**
     * The stored "config" preference is tried first, then the bundled asset.
     */
    public final dorrelin.unadjournment_2 unadjournment() {
        if (this.unadjournment == null) {
            goumier.unadjournment(Factory.getAdTool().getContext());
            String configJson;
            synchronized (goumier.daltevo) {
                configJson = goumier.daltevo.getString("config", "{}");
            }
            // Falls back to the bundled asset when nothing is stored yet.
            if (TextUtils.isEmpty(configJson) || TextUtils.equals("{}", configJson)) {
                String configFile = Factory.getAdTool().getConfigFile();
                Context context = ungaited.daltevo.unadjournment();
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
            this.unadjournment = dorrelin.unadjournment_2.unadjournment(duncifying.unadjournment(configJson));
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
        if (!(unadjournment() == null || unadjournment().unadjournment == null || unadjournment().unadjournment.daltevo == null)) {
            List units = unadjournment().unadjournment.daltevo.unadjournment;
            if (units != null) {
                for (int i = 0; i < units.size(); i++) {
                    drarovex.SlotConfig unit = (drarovex.SlotConfig) units.get(i);
                    if (unit != null && unit.daltevo.longValue() == slotId) {
                        List sources = unit.braravo;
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
        if (!(unadjournment() == null || unadjournment().unadjournment == null || unadjournment().unadjournment.daltevo == null)) {
            responsable settings = unadjournment().unadjournment;
            List slots = settings.daltevo.drarovex_3;
            if (slots != null && slots.size() > 0) {
                int i = 0;
                while (true) {
                    if (i >= settings.daltevo.drarovex_3.size()) {
                        break;
                    } else if (((drarovex.WfConfig) settings.daltevo.drarovex_3.get(i)).sid.longValue() == slotId) {
                        list = ((drarovex.WfConfig) settings.daltevo.drarovex_3.get(i)).soList;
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
            dorrelin.unadjournment_2 config = unadjournment();
            try {
                responsable settings = config.unadjournment;
                if (settings != null) {
                    drarovex.fittage slotConfig = settings.daltevo;
                    if (slotConfig != null) {
                        List slots = slotConfig.drarovex_3;
                        if (slots != null && slots.size() > 0) {
                            int i = 0;
                            while (i < config.unadjournment.daltevo.drarovex_3.size()) {
                                drarovex.WfConfig slot = (drarovex.WfConfig) config.unadjournment.daltevo.drarovex_3.get(i);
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
            dorrelin.unadjournment_2 config = unadjournment();
            ArrayList<String> arrayList2 = new ArrayList<>();
            if (config.unadjournment != null && config.unadjournment.daltevo != null) {
                List<String> entries = config.unadjournment.daltevo.backupSdks;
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
        if (!(unadjournment() == null || unadjournment().unadjournment == null || unadjournment().unadjournment.daltevo == null)) {
            List slots = unadjournment().unadjournment.daltevo.drarovex_3;
            if (slots != null && slots.size() > 0) {
                return unadjournment().unadjournment.daltevo.sidBuffer;
            }
        }
        return null;
    }
}
