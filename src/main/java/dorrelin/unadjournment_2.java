package dorrelin;

import drarovex.fittage;
import drarovex.responsable;

import org.json.JSONObject;

public final class unadjournment_2 {

    public final responsable unadjournment;

    public unadjournment_2(responsable data) {
        this.unadjournment = data;
    }

    /**
     * Returns null unless the JSON parses and its code equals 1. A missing code defaults to 0, so
     * that case also returns null.
     */
    public static unadjournment_2 unadjournment(String json) {
        unadjournment_2 result = null;

        try {
            JSONObject root = new JSONObject(json);
            responsable data = null;

            try {
                // If building the data fails, the partial object is kept and still checked by
                // code.
                data = new responsable();
                data.unadjournment = root.optInt("code", 0);
                data.daltevo = fittage.unadjournment(root.optJSONObject("data"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data != null && data.unadjournment == 1) {
                result = new unadjournment_2(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
