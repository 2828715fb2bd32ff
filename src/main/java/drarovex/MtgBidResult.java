/*
 * Pairs one header-bid response with its placement, unit and price.
 */
package drarovex;

import com.mbridge.msdk.mbbid.out.BidResponsed;

public final class MtgBidResult {
    public BidResponsed bidResponse;
    public String placementId;
    public String unitId;
    public String price;
}
