/*
 * Keeps the game activity and a Job runner in companion state, so the script side can start the ad
 * layer and receive events from it. startGame must run before postGame has any effect, because
 * postGame needs the stored activity. release clears both again, after which postGame does
 * nothing. Once the advertising id resolves, prepareVideo gets the device uuid, the id, the
 * default locale's country and the channel as text.
 */
package com.ralvovio.gamepad

import java.util.Locale
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject
import stateMachine.AdTracker
import stateMachine.PrefsCodec
import stateMachine.AdIdCallback
import stateMachine.DeviceState

class PlayProfile {

    interface Job {
        fun prepareVideo(activity: Cocos2dxActivity, maxKey: String, devId: String, adId: String, region: String, extra: String, channel: String)
        fun startVideo(activity: Cocos2dxActivity, codeId: Long)
    }

    companion object {

        private var activity: Cocos2dxActivity? = null
        private var runner: Job? = null

        fun startGame(activity: Cocos2dxActivity?, channel: Int, version: String, runner: Job?) {
            this.activity = activity
            this.runner = runner
            stateMachine.initialize(activity)
            // The ad layer starts once the advertising id is known, cached or fetched.
            AdTracker.resolveId(activity, object : AdIdCallback {
                override fun onAdIdReady(adId: String?) {
                    // Here activity is startGame's own parameter, so !! throws if startGame was
                    // given null. A null adId is sent as empty text.
                    runner?.prepareVideo(activity!!, "", DeviceState.uuid.toString(), adId ?: "", Locale.getDefault().country, "", channel.toString())
                }
            })
        }

        // Hands the event to the script on the GL thread; null params are sent as an empty object.
        fun postGame(entry: String, params: Map<String, String?>?) {
            activity?.runOnGLThread {
                // The entry and the encoded params are pasted inside single-quoted script string
                // literals.
                Cocos2dxJavascriptJavaBridge.evalString("window.profile.postGame('" + entry + "','" + PrefsCodec.encode(JSONObject(params ?: emptyMap<String, String?>()).toString()) + "')")
            }
        }

        fun gameVisible() {
            AdTracker.fetchAdIdAsync(activity)
        }

        fun gameInvisible(duration: Long, weights: JSONObject) {
            // Both the duration and the weights travel as text inside the params map.
            postGame("P_game_pause", mapOf("P_duration" to duration.toString(), "P_weights" to weights.toString()))
        }

        fun release() {
            activity = null
            runner = null
        }
    }
}
