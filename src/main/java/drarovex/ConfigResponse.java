package drarovex;

/**
 * The parsed config answer: its code and its data.
 */
public final class ConfigResponse {
    /**
     * code starts at 0 and data at null until assigned.
     */
    public int code;
    public MediationConfig data;
}
