/*
 * Parses a waterfall configuration from JSON: position, slot id, timeout, cache strategy, and two
 * lists of ad-source entries from the "so" and "bso" arrays. Each element is parsed by SoDetail or
 * BsoInfo, and a missing array leaves its list null. Exceptions are printed, and the partly filled
 * object is returned.
 */
package drarovex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WfConfig {
    /**
     * Starts at 2, which parse also uses when "cs" is absent.
     */
    public int cacheStrategy = 2;
    public int po;
    public Long sid;
    /**
     * parse uses the same 1000 when "to" is missing.
     */
    public int timeout = 1000;
    public List soList;
    public List bsoList;

    public static WfConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        WfConfig config = null;
        try {
            config = new WfConfig();
            config.po = json.optInt("po", 0);
            // The long is boxed, so a missing key gives 0L here, never null.
            config.sid = json.optLong("sid", 0);
            json.optInt("rc", 1);
            json.optInt("wto", 10);
            json.optInt("wtrw", 100);
            config.timeout = json.optInt("to", 1000);
            json.optInt("wt", 5000);
            json.optInt("dt", 0);
            config.cacheStrategy = json.optInt("cs", 2);
            json.optInt("vcs", 3);
            json.optInt("rty", 1);
            json.optBoolean("isBd", false);
            JSONArray soArray = json.optJSONArray("so");
            if (soArray != null) {
                ArrayList<SoDetail> soDetailList = new ArrayList<>();
                for (int i = 0; i < soArray.length(); i++) {
                    // The loop counter becomes the index, so the entry at position 0 of "so" gets
                    // index 0; non-object elements become null entries.
                    soDetailList.add(SoDetail.parse(soArray.optJSONObject(i), i));
                }
                config.soList = soDetailList;
            }
            JSONArray bsoArray = json.optJSONArray("bso");
            if (bsoArray != null) {
                ArrayList<BsoInfo> bsoInfoList = new ArrayList<>();
                for (int i = 0; i < bsoArray.length(); i++) {
                    // BsoInfo entries carry no index, so only their order in the list records
                    // their array position.
                    bsoInfoList.add(BsoInfo.parse(bsoArray.optJSONObject(i)));
                }
                config.bsoList = bsoInfoList;
            }
            JSONArray dsoArray = json.optJSONArray("dso");
            if (dsoArray != null) {
                ArrayList<SoDetail> soDetailList = new ArrayList<>();
                for (int i = 0; i < dsoArray.length(); i++) {
                    soDetailList.add(SoDetail.parse(dsoArray.optJSONObject(i), i));
                }
            }
            json.optLong("et", 5000);
            json.optInt("rd", 0);
            json.optDouble("cmp", 0.0);
            json.optBoolean("mbe", false);
            json.optInt("mblb", 3);
            json.optLong("fbsid", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public final String toString() {
        return "Wf{po=" + this.po + ", sid=" + this.sid + ", to=" + this.timeout + ", so=" + this.soList + "}";
    }
}
