/*
 * Holds the reporting data of one ad load: slot, unit, source, prices, timings and waterfall
 * position. Until a load fills them, wfSwitch and cacheTime read "0" and wfSort reads "-1".
 */
package drarovex;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Info record for one load. Each instance gets a new random UUID in uuid, so two loads of the
 * same slot never share it.
 */
public final class AdLoadInfo {
    public final String uuid;
    public final long slotId;
    public String unitId;
    public int keptInCache;
    /**
     * Set to 1 for the leading ads that AdUtils.applyLimits keeps; with bcs 2 and three active
     * ads, the test gets flags 1, 1, 0.
     */
    public int faulting;
    public long loadDuration;
    public long requestDuration;
    /**
     * Bounds the ad's age in milliseconds; a value of 1000 makes a 1.5 s old ad invalid in
     * CacheRulesTest.
     */
    public long validTime;
    public int loadFailCount;
    public double bidPrice;
    public double revenue;
    public String source;
    public String bridavan = "";
    public String dorvirio = "";
    public String fittage = "";
    public String responsable = "";
    public String duncifying = "";
    public String sistrums = "";
    public String roundest = "";
    public String dspName = "";
    public String wfSwitch = "0";
    public String networkName;
    public String requestId;
    public int dorrelin;
    public String cacheTime = "0";
    public String placementId;
    public double cpm;
    public String tagId;
    public String wfSort = "-1";

    public AdLoadInfo(long slotId, String unitId) {
        this.slotId = slotId;
        this.unitId = unitId;
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * Only slotId, source and unitId are written; org.json drops a key whose value is null, so a
     * missing source or unit is left out rather than printed.
     */
    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("slotId", this.slotId);
            json.put("source", this.source);
            json.put("unitId", this.unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
