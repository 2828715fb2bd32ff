/*
 * Callback interface with separate no-argument success and failure notifications.
 */
package daltevo;

public interface ConfigCallback {
   void onSuccess();

   void onFailed();
}
