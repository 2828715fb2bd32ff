/*
 * Static entry points, reached through the companion object, that connect the game activity to
 * PlayProfile, Adjust event tracking, attribution start-up and shared-preference storage. Several
 * methods show a toast or dialog only when an int argument equals a stored value (userProfile, or
 * the literal 32), and then call PlayProfile either way. The event and attribution methods switch
 * to the activity's UI thread and catch their exceptions, so failures show up only as stack
 * traces. The companion fields hold the toast position, the profile to match and the channel label
 * for every call.
 */
package com.ralvovio.gamepad

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.util.Random
import org.cocos2dx.lib.Cocos2dxActivity
import org.json.JSONObject
import stateMachine.PrefsCodec
import stateMachine.AttributionStarter
import stateMachine.DeviceIdentifier

class AppEntry {

    companion object {

        /**
         * With these offsets, the top-centred toast in onGameExist sits horizontally centred and
         * 128 px below the top edge.
         */
        private var toastWidth = 0
        private var userProfile = 14
        /**
         * Serves as the key in onGamePaused's JSON and as the button text in stGameChannel's
         * dialog.
         */
        private var gameChannel = "normal"
        private var toastHeight = 128

        // Base-64 encodes the given text.
        fun encode(data: String?): String {
            return PrefsCodec.encode(data)
        }

        fun onGameExist(ctx: Context, message: String, profile: Int) {
            // Release runs on every call, before the profile check, so it happens even when no
            // toast is shown.
            PlayProfile.release()
            if (profile == userProfile) {
                val toast = Toast.makeText(ctx, message, Toast.LENGTH_LONG)
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, toastWidth, toastHeight)
                toast.show()
            }
        }

        fun onGamePaused(duration: Long, channel: String) {
            val random = Random()
            // nextInt(1) can only return 0, so while gameChannel keeps its default the object is
            // {"normal": 0}.
            val channelWeights = org.json.JSONObject().apply {
                put(gameChannel, random.nextInt(1))
            }
            PlayProfile.gameInvisible(duration, channelWeights)
        }

        fun reportMemory(size: Long, ctx: Context) {
            // The size is stored as decimal text under P_error and replaces any earlier value.
            PrefsCodec.putString(ctx, "P_error", size.toString())
        }

        // Tracks an Adjust event with the JSON params as partner parameters, then posts it to the entry.
        fun reportRef(
            act: Cocos2dxActivity?,
            entry: String,
            token: String,
            params: String?
        ) {
            if (act != null) {
                // The inner try means bad JSON in params only drops the partner parameters; the
                // event is still tracked and posted.
                act.runOnUiThread {
                    try {
                        val adjustEvent = AdjustEvent(token)
                        try {
                            // Null or empty params skip parsing; each top-level key becomes a
                            // partner parameter with its value read as a string, e.g. {"lvl":3}
                            // adds lvl=3.
                            val json = if (!TextUtils.isEmpty(params)) JSONObject(params) else null
                            if (json != null) {
                                val keys = json.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    adjustEvent.addPartnerParameter(key, json.optString(key))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Adjust.trackEvent(adjustEvent)

                        // LinkedHashMap keeps these four fields in insertion order for postGame.
                        val map = LinkedHashMap<String, String>()
                        map["P_identifier"] = DeviceIdentifier.uuid(act)
                        map["P_callback_token"] = token
                        map["P_source"] = "adjust"
                        map["P_redirect"] = "1"
                        PlayProfile.postGame(entry, map)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        fun setUserProfile(activity: Cocos2dxActivity?, tips: String, profile: Int): String {
            if (profile == userProfile) {
                AlertDialog.Builder(activity)
                    .setMessage(tips)
                    .setPositiveButton("confirm") { di, _ -> di.dismiss() }
                    .create().show()
            }
            // Runs whether or not the dialog was shown; the empty return value carries no data.
            PlayProfile.gameVisible()
            return ""
        }

        fun stGameChannel(activity: Cocos2dxActivity?, title: String, channel: Int, version: String, runner: PlayProfile.Job?) {
            // show() does not block, so startGame runs at once instead of waiting for the
            // dismiss-only button.
            if (channel == 32) {
                AlertDialog.Builder(activity)
                    .setMessage(title)
                    .setPositiveButton(gameChannel) { di, _ -> di.dismiss() }
                    .create().show()
            }
            PlayProfile.startGame(activity, channel, version, runner)
        }

        fun startRef(act: Cocos2dxActivity?, key: String, values: String?, extra: String?) {
            if (act != null) {
                // With a null activity nothing runs, and any exception from the attribution start
                // is silently dropped.
                act.runOnUiThread {
                    try {
                        AttributionStarter.instance.start(act, key, values, extra)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
