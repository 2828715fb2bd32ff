package stateMachine

import android.os.Handler
import android.os.Looper

object protocolBuffer {
    // The advertising id, once known.
    var stateMachine: String? = null
    val storageService = Handler(Looper.getMainLooper())
    // True while a background id fetch is in flight.
    var referenceType = false
    // 1 when ad tracking is limited, else 0.
    var reflectionApi = 0
}
