/*
 * Holds one ad-source entry of a waterfall, parsed from JSON with per-key defaults, plus the
 * position it had in its source array.
 */
package drarovex;

import org.json.JSONObject;

public final class SoDetail {
    public String id;
    public String ri;
    public String si;
    public String pi;
    public String mp;
    public double fc;
    public boolean fi;
    public double gr;
    public boolean ia;
    public double ig;
    public int vt;
    public long wt;
    public int index;

    /**
     * Returns null only for null input; if a lookup throws, the trace is printed and a partly
     * filled object is returned.
     */
    public static SoDetail parse(JSONObject json, int index) {
        if (json == null) {
            return null;
        }
        SoDetail detail = null;
        try {
            detail = new SoDetail();
            detail.id = json.optString("id", "");
            detail.ri = json.optString("ri", "");
            detail.si = json.optString("si", "");
            detail.pi = json.optString("pi", "");
            // Missing keys give vt 600000, wt 5000, mp "0", numeric scores 0.0 and flags false.
            detail.vt = json.optInt("vt", 600000);
            detail.wt = json.optLong("wt", 5000);
            detail.mp = json.optString("mp", "0");
            json.optString("emp", "");
            detail.fc = json.optDouble("fc", 0.0);
            detail.fi = json.optBoolean("fi", false);
            detail.gr = json.optDouble("gr", 0.0);
            detail.ia = json.optBoolean("ia", false);
            detail.ig = json.optDouble("ig", 0.0);
            json.optBoolean("iu", false);
            // index comes from the caller's loop counter, so the third element of "so" gets 2.
            detail.index = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public final String toString() {
        // The cpm label prints the mp field, which is still the raw string.
        return "So{id='" + this.id + "', ri='" + this.ri + "', si='" + this.si + "', cpm=" + this.mp + ", fc=" + this.fc + ", fi=" + this.fi + ", gr=" + this.gr + ", ia=" + this.ia + ", ig=" + this.ig + '}';
    }
}
