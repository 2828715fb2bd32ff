package stateMachine

import android.content.Context
import java.util.UUID

object queueManager {
    var stateMachine: Context? = null
    // True once initialize has run its probes.
    var reflectionApi = false
    var recursionFunction: String? = null
    var storageService: String? = null
    var recoveryStrategy: String? = null
    var randomNumber = 0.0
    var referenceType: UUID? = null
}
