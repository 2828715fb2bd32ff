package stateMachine

import android.content.Context

object DeviceIdentifier {
    // The device UUID as text; initialize sets it up on the first call.
    fun uuid(context: Context): String {
        initialize(context)
        // A null uuid turns into the text "null" here rather than throwing.
        return DeviceState.uuid.toString()
    }
}
