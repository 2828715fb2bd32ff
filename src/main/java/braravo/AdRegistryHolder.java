/*
 * Holds one shared AdRegistry, created when this class is initialized.
 */
package braravo;

public abstract class AdRegistryHolder {
    public static final AdRegistry instance = new AdRegistry();
}
