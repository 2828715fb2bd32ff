package stateMachine

import android.content.Context

object reflectionApi {
    // The device UUID as text; initialize sets it up on the first call.
    fun stateMachine(context: Context): String {
        initialize(context)
        return queueManager.referenceType.toString()
    }
}
