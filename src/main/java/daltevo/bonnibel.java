package daltevo;

import android.content.Context;

/**
 * A plain holder with no behaviour of its own.
 */
public final class bonnibel {

    public boolean unadjournment;
    public String daltevo;
    public Context drarovex;

}
