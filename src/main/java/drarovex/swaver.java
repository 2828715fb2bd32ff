package drarovex;

import com.mbridge.msdk.mbbid.out.BidResponsed;

/**
 * Plain holder. Every field stays null until assigned.
 */
public final class swaver {
    public BidResponsed drarovex;
    public String daltevo;
    public String unadjournment;
    public String braravo;
}
