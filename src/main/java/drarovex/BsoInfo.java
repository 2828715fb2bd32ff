/*
 * Holds one entry of a waterfall's "bso" array, parsed from JSON with a default for each missing
 * key.
 */
package drarovex;

import org.json.JSONObject;

public final class BsoInfo implements Cloneable {
    public String id;
    public String si;
    public String pi;
    public String avg;
    public int vt;

    /**
     * Returns null only for null input; if a lookup throws, the trace is printed and a partly
     * filled object is returned.
     */
    public static BsoInfo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        BsoInfo info = null;
        try {
            info = new BsoInfo();
            info.id = json.optString("id", "");
            info.si = json.optString("si", "");
            info.pi = json.optString("pi", "");
            info.avg = json.optString("avg", "0");
            json.optString("lmp", "0");
            json.optDouble("xs", 1.0);
            // vt falls back to 600000 and avg to "0" when the keys are absent.
            info.vt = json.optInt("vt", 600000);
            json.optBoolean("iu", false);
            json.optBoolean("sdk", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public final Object clone() {
        BsoInfo info;
        try {
            info = (BsoInfo) super.clone();
        } catch (CloneNotSupportedException ignored) {
            // If cloning fails, the same instance comes back, so callers cannot assume they hold a
            // separate object.
            info = this;
        }
        return info;
    }

    public final String toString() {
        return "Bso{id='" + this.id + "', si='" + this.si + "', vat='" + null + "' vt=" + this.vt + '}';
    }
}
