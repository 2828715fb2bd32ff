/*
 * Stores the result of one Mintegral bid. On success the bid's response, ids and price are saved
 * as an MtgBidResult in AdRegistry.mtgBids under the request's slot id. On failure only a failure
 * event is reported.
 */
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
 * slot id.
 */
public final class MtgBidListener implements BidListennning {
    public final drarovex.UnionAdSlot request;

    @Override
    public final void onSuccessed(BidResponsed response) {
        try {
            bridavan.AdEventReporter.reportBid("P_advert_bid_success", this.request, response, "");
            MtgBidResult bid = new MtgBidResult();
            bid.bidResponse = response;
            bid.placementId = this.request.placementId;
            bid.unitId = this.request.unitId;
            if (response != null) {
                // With a null response, price keeps the default of MtgBidResult.
                bid.price = response.getPrice();
            }
            ConcurrentHashMap mtgBids = braravo.AdRegistry.mtgBids;
            if (mtgBids.containsKey(this.request.slotId)) {
                ((List) mtgBids.get(this.request.slotId)).add(bid);
                // An existing list is sorted with PriceComparator after each addition; a new list
                // holds a single bid, so it is not sorted.
                Collections.sort((List) mtgBids.get(this.request.slotId), new PriceComparator());
            } else {
                List bids = new ArrayList();
                bids.add(bid);
                mtgBids.put(this.request.slotId, bids);
            }
        } catch (Exception e) {
        }
    }

    public MtgBidListener(drarovex.UnionAdSlot request) {
        this.request = request;
    }

    @Override
    public final void onFailed(String errorMessage) {
        bridavan.AdEventReporter.reportBid("P_advert_bid_failure", this.request, null, errorMessage);
    }
}
