package drarovex;

/**
 * The parsed config answer: its code and its data.
 */
public final class responsable {
    public int unadjournment;
    public fittage daltevo;
}
