/*
 * Parses a JSON config reply into a ConfigResponse by reading the integer "code" (0 when absent)
 * and passing the "data" object to MediationConfig.parse. parse returns null unless the JSON
 * parses and code equals 1.
 */
package dorrelin;

import drarovex.MediationConfig;
import drarovex.ConfigResponse;

import org.json.JSONObject;

public final class ApiResponse {

    public final ConfigResponse response;

    public ApiResponse(ConfigResponse data) {
        this.response = data;
    }

    public static ApiResponse parse(String json) {
        ApiResponse result = null;

        try {
            JSONObject root = new JSONObject(json);
            ConfigResponse data = null;

            // If MediationConfig.parse throws, data keeps its code without data filled in, so a
            // code of 1 still produces a result.
            try {
                data = new ConfigResponse();
                data.code = root.optInt("code", 0);
                data.data = MediationConfig.parse(root.optJSONObject("data"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data != null && data.code == 1) {
                result = new ApiResponse(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
