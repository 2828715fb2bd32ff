package stateMachine

import android.content.Context
import java.util.UUID

object DeviceState {
    var context: Context? = null
    // True once initialize has run its probes.
    var initialized = false
    var macAddress: String? = null
    var androidId: String? = null
    var screenSize: String? = null
    var screenInches = 0.0
    /**
     * Null until set; DeviceIdentifier.uuid reads it as text.
     */
    var uuid: UUID? = null
}
