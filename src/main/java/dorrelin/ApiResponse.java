package dorrelin;

import drarovex.fittage;
import drarovex.responsable;

import org.json.JSONObject;

public final class ApiResponse {

    public final responsable response;

    public ApiResponse(responsable data) {
        this.response = data;
    }

    /**
     * Returns null unless the JSON parses and its code equals 1. A missing code defaults to 0, so
     * that case also returns null.
     */
    public static ApiResponse parse(String json) {
        ApiResponse result = null;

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
                result = new ApiResponse(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
