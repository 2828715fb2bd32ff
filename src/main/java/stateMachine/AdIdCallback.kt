/*
 * Hands over the advertising id once ready; it may be null.
 */
package stateMachine

interface AdIdCallback {
    fun onAdIdReady(adId: String?)
}
