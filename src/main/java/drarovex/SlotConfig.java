/*
 * Parses a slot's settings from JSON: position, slot id, timeout and a list of SoInfo entries from
 * the "so" array. Errors are printed and the partly filled object is returned, not null.
 */
package drarovex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlotConfig implements Serializable {
    public int po;
    public Long sid;
    /**
     * parse overwrites this with "to", or 3000 when absent, so 1000 survives only on objects built
     * without parse.
     */
    public int timeout = 1000;
    public List soList;

    public int beanType;

    public MediationConfig adSource;

    public static SlotConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        SlotConfig config = null;
        try {
            config = new SlotConfig();
            config.po = json.optInt("po", 0);
            config.sid = json.optLong("sid", 0);
            config.timeout = json.optInt("to", 3000);
            json.optInt("wt", 5000);
            JSONArray soArray = json.optJSONArray("so");
            // Without a "so" array, soList stays null rather than empty.
            if (soArray != null) {
                ArrayList<SoInfo> soList = new ArrayList<>();
                for (int i = 0; i < soArray.length(); i++) {
                    // A non-object element yields null here, so the list can hold null entries.
                    soList.add(SoInfo.parse(soArray.optJSONObject(i)));
                }
                config.soList = soList;
            }
            json.optLong("et", 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public final String toString() {
        return "Sl{po=" + this.po + ", sid=" + this.sid + ", to=" + this.timeout + ", so=" + this.soList + "}";
    }
}
