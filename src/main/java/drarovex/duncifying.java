package drarovex;

public final class duncifying implements Cloneable {
    public long fittage;
    public long responsable;
    public long unadjournment;
    public String dorvirio;
    public int daltevo;
    public boolean drarovex;
    public String braravo;
    public String bridavan;
    public double duncifying;
    public String dorrelin = "0";
    public String sistrums = "0";
    public String roundest = "0";
    public String goumier = "-1";
    public long angulating;
    public long sturine;

    public final String toString() {
        return "UnionAdSlot{slotId=" + this.unadjournment + ", slotType=" + this.daltevo + ", isForce=" + this.drarovex + ", source='" + this.braravo + '\'' + ", unitId='" + this.bridavan + '\'' + ", cpm=" + this.duncifying + ", wf_switch='" + this.sistrums + '\'' + ", cache_time='" + this.roundest + '\'' + ", wf_sort='" + this.goumier + '\'' + ", valid_time=" + this.angulating + ", wait_time=" + this.sturine + '}';
    }

    public final duncifying clone() {
        try {
            return (duncifying) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }
}
