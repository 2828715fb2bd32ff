/*
 * Holds the request parameters of one ad slot: ids, source, unit, price, timings and string
 * switches with defaults.
 */
package drarovex;

public final class UnionAdSlot implements Cloneable {
    public long createTime;
    public long requestTime;
    public long slotId;
    public String placementId;
    public int slotType;
    public boolean isForce;
    public String source;
    public String unitId;
    public double cpm;
    /**
     * The string flags start as "0", and wfSort starts as "-1", until a caller sets them.
     */
    public String interstitialFlag = "0";
    public String wfSwitch = "0";
    public String cacheTime = "0";
    public String wfSort = "-1";
    public long validTime;
    public long waitTime;

    public final String toString() {
        return "UnionAdSlot{slotId=" + this.slotId + ", slotType=" + this.slotType + ", isForce=" + this.isForce + ", source='" + this.source + '\'' + ", unitId='" + this.unitId + '\'' + ", cpm=" + this.cpm + ", wf_switch='" + this.wfSwitch + '\'' + ", cache_time='" + this.cacheTime + '\'' + ", wf_sort='" + this.wfSort + '\'' + ", valid_time=" + this.validTime + ", wait_time=" + this.waitTime + '}';
    }

    public final UnionAdSlot clone() {
        try {
            // The copy is field by field, and every field is a primitive or a String.
            return (UnionAdSlot) super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure the same instance is returned, so a caller may get this object rather
            // than a copy.
            return this;
        }
    }
}
