package unadjournment;

/**
 * Failure handler of one load, kept in the load's callback holder. The network listeners ask it
 * whether the load is settled and, if not, tell it which source failed.
 */
public abstract class unadjournment_2 {
    /**
     * True once this load is settled, so a late failure is dropped.
     */
    public abstract boolean unadjournment();

    /**
     * The load from this source failed.
     */
    public abstract void unadjournment(String source);
}
