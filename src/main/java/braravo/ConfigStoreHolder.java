/*
 * Holds one shared ConfigStore, created when this class is initialized.
 */
package braravo;

public abstract class ConfigStoreHolder {
    public static final ConfigStore instance = new ConfigStore();
}
