package stateMachine

import android.os.Handler
import android.os.Looper

object AdIdState {
    // The advertising id, once known.
    var adId: String? = null
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    // True while a background id fetch is in flight.
    var fetching = false
    // 1 when ad tracking is limited, else 0.
    var limitAdTracking = 0
}
