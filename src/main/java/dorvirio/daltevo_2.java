package dorvirio;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import drarovex.MtgBidResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bid listener for one request; a successful bid is stored in the shared cache under the request's
 * placement id.
 */
public final class daltevo_2 implements BidListennning {
    public final drarovex.UnionAdSlot unadjournment;

    @Override // com.mbridge.msdk.mbbid.out.BidListennning
    public final void onSuccessed(BidResponsed response) {
        try {
            bridavan.daltevo_2.unadjournment("P_advert_bid_success", this.unadjournment, response, "");
            MtgBidResult bidAd = new MtgBidResult();
            bidAd.bidResponse = response;
            bidAd.placementId = this.unadjournment.placementId;
            bidAd.unitId = this.unadjournment.unitId;
            if (response != null) {
                // Price is left unset on a null response, so the comparator throws on it and
                // treats the pair as equal.
                bidAd.price = response.getPrice();
            }
            ConcurrentHashMap adCache = braravo.AdRegistry.limits;
            if (adCache.containsKey(Long.valueOf(this.unadjournment.slotId))) {
                ((List) adCache.get(Long.valueOf(this.unadjournment.slotId))).add(bidAd);
                // Re-sorted after every insert so the highest price always comes first.
                Collections.sort((List) adCache.get(Long.valueOf(this.unadjournment.slotId)), new unadjournment_2());
            } else {
                // First bid for this id creates the list; the check and the put are separate
                // steps, so two bids arriving at once can each create a list.
                List adPipeline = new ArrayList();
                adPipeline.add(bidAd);
                adCache.put(Long.valueOf(this.unadjournment.slotId), adPipeline);
            }
        } catch (Exception e) {
        }
    }

    public daltevo_2(drarovex.UnionAdSlot request) {
        this.unadjournment = request;
    }

    @Override
    public final void onFailed(String errorMessage) {
        bridavan.daltevo_2.unadjournment("P_advert_bid_failure", this.unadjournment, null, errorMessage);
    }
}
