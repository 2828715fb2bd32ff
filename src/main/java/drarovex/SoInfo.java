/*
 * Holds one ad-source entry of a slot configuration, parsed from JSON with defaults. Entries are
 * compared by id and si only.
 */
package drarovex;

import android.text.TextUtils;

import org.json.JSONObject;

public final class SoInfo {
    public String id;
    public String ri;
    public String si;
    public double we;
    public double fc;
    public boolean fi;
    public double gr;
    public boolean ia;
    public double ig;
    public long wt;

    /**
     * Returns null only for null input; if a lookup throws, the trace is printed and a partly
     * filled object is returned.
     */
    public static SoInfo parse(JSONObject jsonSo) {
        if (jsonSo == null) {
            return null;
        }
        SoInfo soInfo = null;
        try {
            soInfo = new SoInfo();
            soInfo.id = jsonSo.optString("id", "");
            soInfo.ri = jsonSo.optString("ri", "");
            soInfo.si = jsonSo.optString("si", "");
            jsonSo.optString("pi", "");
            jsonSo.optString("vat", "");
            soInfo.we = jsonSo.optDouble("we", 0.0);
            // wt defaults to 0 here, whereas SoDetail uses 5000.
            soInfo.wt = jsonSo.optLong("wt", 0);
            soInfo.fc = jsonSo.optDouble("fc", 0.0);
            soInfo.fi = jsonSo.optBoolean("fi", false);
            soInfo.gr = jsonSo.optDouble("gr", 0.0);
            soInfo.ia = jsonSo.optBoolean("ia", false);
            soInfo.ig = jsonSo.optDouble("ig", 0.0);
            jsonSo.optInt("poi", 0);
            jsonSo.optDouble("xs", 0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return soInfo;
    }

    /**
     * Two entries are equal when id and si match, whatever their weights or scores;
     * TextUtils.equals treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof SoInfo)) {
            return false;
        }
        SoInfo other = (SoInfo) obj;
        // For example, entries {id "a", si "x", we 1.0} and {id "a", si "x", we 5.0} compare
        // equal.
        return TextUtils.equals(other.id, this.id) && TextUtils.equals(other.si, this.si);
    }

    public final String toString() {
        return "So{id='" + this.id + "', ri='" + this.ri + "', si='" + this.si + "', we=" + this.we + ", fc=" + this.fc + ", fi=" + this.fi + ", gr=" + this.gr + ", ia=" + this.ia + ", ig=" + this.ig + '}';
    }
}
