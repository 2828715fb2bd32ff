package braravo;

public abstract class drarovex_2 {
    /**
     * One shared instance, so its cached config lives for the whole process.
     */
    public static final braravo_2 unadjournment = new braravo_2();
}
