package stateMachine

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import org.cocos2dx.lib.Cocos2dxActivity

class AttributionStarter {

    companion object {
        val instance = AttributionStarter()
    }

    // Starts attribution with key as the Adjust app token; values and extra are not used.
    fun start(activity: Cocos2dxActivity, key: String, values: String?, extra: String?) {
        // The environment is fixed to production, with no sandbox switch here.
        Adjust.initSdk(AdjustConfig(activity, key, AdjustConfig.ENVIRONMENT_PRODUCTION))
    }
}
