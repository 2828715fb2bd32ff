package stateMachine

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ralvovio.gamepad.PlayProfile
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.cocos2dx.lib.Cocos2dxActivity

object AdTracker {

    // Hands the advertising id to the provider and posts the lookup status and duration.
    fun reportStatus(pc: AdIdCallback?, pid: String?, status: Int, time: Long) {
        if (pc != null) {
            pc.onAdIdReady(pid)
        }
        // Pending callbacks on mainHandler are cleared whether or not a provider was given.
        AdIdState.mainHandler.removeCallbacksAndMessages(null)
        val map = mutableMapOf(
            "P_hfc_pid" to pid,
            "P_redirect" to "0",
            "P_status" to status.toString(),
            "P_time" to time.toString()
        )
        PlayProfile.postGame("P_get", map)
    }

    fun fetchAdIdAsync(activity: Cocos2dxActivity?) {
        // The flag stops a second fetch from starting while one is in flight. It is reset when
        // the fetch ends, so a later call can try again after a failure.
        if (AdIdState.fetching) return
        AdIdState.fetching = true
        // This pool has no core threads and a single worker, which lets the thread end after 30 s
        // idle.
        val executor = ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue())
        // A null activity throws inside the worker. The exception is not caught there.
        executor.execute { fetchAdId(activity!!) }
    }

    fun fetchAdId(context: Context) {
        try {
            AdIdState.adId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            PrefsCodec.putString(context, "P_hfc_pid", AdIdState.adId)
            // The advertising info is queried a second time to read the limit-tracking flag. This
            // flag becomes 1 when limiting is on and 0 otherwise.
            AdIdState.limitAdTracking = if (AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled) 1 else 0
            AdIdState.fetching = false
        } catch (e: Exception) { e.printStackTrace(); AdIdState.fetching = false }
    }

    // Uses the cached advertising id if there is one, otherwise fetches it in the background.
    fun resolveId(activity: Cocos2dxActivity?, pc: AdIdCallback) {
        // With no activity, or no stored id, this is an empty string and a background fetch
        // starts.
        val pid = if (activity != null) activity.getSharedPreferences("P_hfc_prefs", Context.MODE_PRIVATE).getString("P_hfc_pid", "") else ""
        AdIdState.adId = pid
        if (pid!!.isNotEmpty()) {
            pc.onAdIdReady(AdIdState.adId)
            AdIdState.mainHandler.removeCallbacksAndMessages(null)
        } else {
            val executor = ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue())
            executor.execute { fetchAdIdAndReport(activity, pc) }
        }
    }

    fun fetchAdIdAndReport(context: Context?, pc: AdIdCallback?) {
        // The start time is taken so the lookup duration in ms can be reported on success and on
        // failure.
        val t = System.currentTimeMillis()
        try {
            AdIdState.adId = AdvertisingIdClient.getAdvertisingIdInfo(context!!).id
            AdIdState.limitAdTracking = if (AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled) 1 else 0
            PrefsCodec.putString(context, "P_hfc_pid", AdIdState.adId)
            postToMain(pc, AdIdState.adId, 1, System.currentTimeMillis() - t)
        } catch (e: Exception) {
            // On failure, status -1 is reported with whatever id was held before, which can be
            // empty.
            postToMain(pc, AdIdState.adId, -1, System.currentTimeMillis() - t)
            e.printStackTrace()
        }
    }

    fun postToMain(pc: AdIdCallback?, pid: String?, status: Int, time: Long) {
        // The report is posted to the main looper because the fetch runs on a worker thread.
        Handler(Looper.getMainLooper()).post { reportStatus(pc, pid, status, time) }
    }
}
