package drarovex;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Info record for one load. Each instance gets a new random UUID in drarovex, so two loads of the
 * same slot never share it.
 */
public final class unadjournment_2 {
    public final String drarovex;
    public final long unadjournment;
    public String braravo;
    public int witship;
    public int faulting;
    public long sturine;
    public long overhappy;
    public long dreggily;
    public int swaver;
    public double angulating;
    public double manganize;
    public String daltevo;
    public String bridavan = "";
    public String dorvirio = "";
    public String fittage = "";
    public String responsable = "";
    public String duncifying = "";
    public String sistrums = "";
    public String roundest = "";
    public String goumier = "";
    public String recoin = "0";
    public String nonlethal;
    public String vajrasana;
    public int dorrelin;
    public String scorpius = "0";
    public String paisa;
    public double touchstones;
    public String desirefulness;
    public String nonclotting = "-1";

    public unadjournment_2(long slotId, String unitId) {
        this.unadjournment = slotId;
        this.braravo = unitId;
        this.drarovex = UUID.randomUUID().toString();
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("slotId", this.unadjournment);
            jSONObject.put("source", this.daltevo);
            jSONObject.put("unitId", this.braravo);
        } catch (Exception e) {
            // On failure the stack trace is printed and whatever was added so far is returned.
            e.printStackTrace();
        }
        return jSONObject.toString();
    }
}
