package drarovex;

import org.json.JSONObject;

public final class bridavan_2 {
    public String unadjournment;
    public String ri;
    public String drarovex;
    public String braravo;
    public String dorrelin;
    public double fc;
    public boolean fi;
    public double gr;
    public boolean ia;
    public double ig;
    public int roundest;
    public long goumier;
    public int sistrums;

    public static bridavan_2 parse(JSONObject json, int index) {
        if (json == null) {
            return null;
        }
        bridavan_2 detail = null;
        try {
            detail = new bridavan_2();
            detail.unadjournment = json.optString("id", "");
            detail.ri = json.optString("ri", "");
            detail.drarovex = json.optString("si", "");
            detail.braravo = json.optString("pi", "");
            detail.roundest = json.optInt("vt", 600000);
            detail.goumier = json.optLong("wt", 5000);
            detail.dorrelin = json.optString("mp", "0");
            json.optString("emp", "");
            detail.fc = json.optDouble("fc", 0.0);
            detail.fi = json.optBoolean("fi", false);
            detail.gr = json.optDouble("gr", 0.0);
            detail.ia = json.optBoolean("ia", false);
            detail.ig = json.optDouble("ig", 0.0);
            json.optBoolean("iu", false);
            detail.sistrums = index;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public final String toString() {
        return "So{id='" + this.unadjournment + "', ri='" + this.ri + "', si='" + this.drarovex + "', cpm=" + this.dorrelin + ", fc=" + this.fc + ", fi=" + this.fi + ", gr=" + this.gr + ", ia=" + this.ia + ", ig=" + this.ig + '}';
    }
}
