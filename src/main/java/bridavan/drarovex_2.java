package bridavan;

public abstract class drarovex_2 {
    /**
     * Returns the argument unchanged, so a null id stays null.
     */
    public static String unadjournment(String adid) {
        return adid;
    }
}
