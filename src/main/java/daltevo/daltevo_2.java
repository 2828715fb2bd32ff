package daltevo;

/**
 * Plain two-outcome callback. Neither method carries a reason or data.
 */
public interface daltevo_2 {
   void onSuccess();

   void onFailed();
}
