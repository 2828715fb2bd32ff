/*
 * Sorts ad candidates from highest to lowest price. Adapters compare by cpm for the shared union
 * id, and bid results by price text parsed as double; any other pair, and any exception, counts as
 * equal.
 */
package dorvirio;

import com.android.base.lib.Adapter;

import drarovex.MtgBidResult;

import java.util.Comparator;

import daltevo.SdkEnvironment;

public final class PriceComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        try {
            if ((a instanceof Adapter) && (b instanceof Adapter)) {
                // A higher cpm gives -1 so it sorts first: 5 against 3 yields -1.
                if (((Adapter) a).getAdInfo(SdkEnvironment.adUnionId).cpm > ((Adapter) b).getAdInfo(SdkEnvironment.adUnionId).cpm) {
                    return -1;
                }
                if (((Adapter) a).getAdInfo(SdkEnvironment.adUnionId).cpm < ((Adapter) b).getAdInfo(SdkEnvironment.adUnionId).cpm) {
                    return 1;
                }
            } else if ((a instanceof MtgBidResult) && (b instanceof MtgBidResult)) {
                if (Double.parseDouble(((MtgBidResult) a).price) > Double.parseDouble(((MtgBidResult) b).price)) {
                    return -1;
                }
                if (Double.parseDouble(((MtgBidResult) a).price) < Double.parseDouble(((MtgBidResult) b).price)) {
                    return 1;
                }
                return 0;
            }
            return 0;
        } catch (Exception e) {
            // An unparsable price or a failed lookup leaves the pair unordered instead of
            // throwing.
            return 0;
        }
    }
}
