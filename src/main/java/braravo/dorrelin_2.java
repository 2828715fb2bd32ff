package braravo;

public abstract class dorrelin_2 {
    /**
     * One shared instance, created when this class is first loaded.
     */
    public static final AdRegistry unadjournment = new AdRegistry();
}
