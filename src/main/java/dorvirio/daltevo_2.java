package dorvirio;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import drarovex.swaver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bid listener for one request; a successful bid is stored in the shared cache under the request's
 * placement id.
 */
public final class daltevo_2 implements BidListennning {
    public final drarovex.duncifying unadjournment;

    @Override // com.mbridge.msdk.mbbid.out.BidListennning
    public final void onSuccessed(BidResponsed response) {
        try {
            bridavan.daltevo_2.unadjournment("P_advert_bid_success", this.unadjournment, response, "");
            swaver bidAd = new swaver();
            bidAd.drarovex = response;
            bidAd.daltevo = this.unadjournment.dorvirio;
            bidAd.unadjournment = this.unadjournment.bridavan;
            if (response != null) {
                // Price is left unset on a null response, so the comparator throws on it and
                // treats the pair as equal.
                bidAd.braravo = response.getPrice();
            }
            ConcurrentHashMap adCache = braravo.AdRegistry.limits;
            if (adCache.containsKey(Long.valueOf(this.unadjournment.unadjournment))) {
                ((List) adCache.get(Long.valueOf(this.unadjournment.unadjournment))).add(bidAd);
                // Re-sorted after every insert so the highest price always comes first.
                Collections.sort((List) adCache.get(Long.valueOf(this.unadjournment.unadjournment)), new unadjournment_2());
            } else {
                // First bid for this id creates the list; the check and the put are separate
                // steps, so two bids arriving at once can each create a list.
                List adPipeline = new ArrayList();
                adPipeline.add(bidAd);
                adCache.put(Long.valueOf(this.unadjournment.unadjournment), adPipeline);
            }
        } catch (Exception e) {
        }
    }

    public daltevo_2(drarovex.duncifying request) {
        this.unadjournment = request;
    }

    @Override
    public final void onFailed(String errorMessage) {
        bridavan.daltevo_2.unadjournment("P_advert_bid_failure", this.unadjournment, null, errorMessage);
    }
}
