/*
 * Parses the mediation section of the config JSON into app-id maps, slot and waterfall lists, a
 * slot-id buffer and backup SDK names. Missing arrays leave their fields null. Parsing also sets
 * the global SdkEnvironment.adUnionId.
 */
package drarovex;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import daltevo.SdkEnvironment;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediationConfig {
    public Map appIdMap;
    public Map extraMap;
    public int bcs;
    public List soList;
    public List wfList;
    public List sidBuffer;
    public List backupSdks;

    /**
     * Returns null only for null input. An exception partway through is printed, and the partly
     * filled config is still returned.
     */
    public static MediationConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        MediationConfig config = null;
        try {
            config = new MediationConfig();
            json.optInt("rp_ath", 1);
            json.optInt("rp_cth", 1);
            json.optInt("rp_app", 4);
            json.optInt("rp_sz", 5);
            // Defaults to 0; CacheRulesTest shows bcs 2 marking the first two active ads as kept.
            config.bcs = json.optInt("bcs", 0);
            // This writes a global, so the last config parsed sets it, with the placeholder
            // default when the key is absent.
            SdkEnvironment.adUnionId = json.optString("ad_unionId", "YOUR_AD_UNION_ID");
            JSONArray appIds = json.optJSONArray("appIds");
            // An absent or empty appIds array leaves both maps null rather than empty.
            if (appIds != null && appIds.length() > 0) {
                HashMap<String, String> appIdMap = new HashMap<>();
                HashMap<String, String> extraMap = new HashMap<>();
                for (int i = 0; i < appIds.length(); i++) {
                    JSONObject obj = appIds.optJSONObject(i);
                    // Objects without an id are skipped, and a repeated id takes the later appId
                    // and extra.
                    if (obj != null && !TextUtils.isEmpty(obj.optString("id"))) {
                        appIdMap.put(obj.optString("id"), obj.optString("appId"));
                        extraMap.put(obj.optString("id"), obj.optString("extra"));
                    }
                }
                config.appIdMap = appIdMap;
                config.extraMap = extraMap;
            }
            JSONArray soArray = json.optJSONArray("soList");
            if (soArray != null) {
                ArrayList<SlotConfig> soList = new ArrayList<>();
                for (int i = 0; i < soArray.length(); i++) {
                    // optJSONObject gives null for an element that is not an object, and that null
                    // goes into SlotConfig.parse.
                    soList.add(SlotConfig.parse(soArray.optJSONObject(i)));
                }
                config.soList = soList;
            }
            JSONArray wfArray = json.optJSONArray("wfList");
            if (wfArray != null) {
                ArrayList<WfConfig> wfList = new ArrayList<>();
                for (int i = 0; i < wfArray.length(); i++) {
                    wfList.add(WfConfig.parse(wfArray.optJSONObject(i)));
                }
                config.wfList = wfList;
            }
            JSONArray sidBuffArray = json.optJSONArray("sid_buff");
            if (sidBuffArray != null) {
                ArrayList<Long> sidBuff = new ArrayList<>();
                for (int i = 0; i < sidBuffArray.length(); i++) {
                    // optLong gives 0 for an element that is not a number.
                    sidBuff.add(sidBuffArray.optLong(i));
                }
                config.sidBuffer = sidBuff;
            }
            JSONArray backupArray = json.optJSONArray("backup_sdk");
            if (backupArray != null) {
                ArrayList<String> backupList = new ArrayList<>();
                for (int i = 0; i < backupArray.length(); i++) {
                    backupList.add(backupArray.optString(i));
                }
                config.backupSdks = backupList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
