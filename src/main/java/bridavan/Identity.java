/*
 * Passes a string through unchanged, so of(null) returns null.
 */
package bridavan;

public abstract class Identity {
    public static String of(String value) {
        return value;
    }
}
