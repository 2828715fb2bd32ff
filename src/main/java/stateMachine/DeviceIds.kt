/*
 * Collects device facts into DeviceState once per process and derives a stable device UUID from
 * them. initialize reads the Wi-Fi MAC, ANDROID_ID and screen metrics, then calls deviceUuid,
 * which prefers a UUID already saved in preferences and otherwise hashes combineParts' output and
 * saves the result.
 */
package stateMachine

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import java.nio.charset.Charset
import java.util.UUID
import kotlin.math.pow
import kotlin.math.sqrt

fun initialize(context: Context?) {
    // Locking on DeviceState's class means that when several calls start at once, only one
    // collects the data. context is still replaced on every call, even by null or after
    // initialisation.
    synchronized(DeviceState::class.java) {
        DeviceState.context = context
        if (context == null || DeviceState.initialized) return
        DeviceState.initialized = true
        // Each lookup has its own try, so a failure leaves that field as it was and the later
        // lookups still run.
        try {
            val wm = DeviceState.context!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
            DeviceState.macAddress = wm.connectionInfo.macAddress
        } catch (e: Exception) { e.printStackTrace() }
        try {
            DeviceState.androidId = Settings.Secure.getString(DeviceState.context!!.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) { e.printStackTrace() }
        try {
            val dm = DeviceState.context!!.resources.displayMetrics
            DeviceState.screenSize = dm.widthPixels.toString() + "x" + dm.heightPixels.toString()
            val wmm = DeviceState.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d = wmm.defaultDisplay
            val m = DisplayMetrics()
            // For example, 1080x2340 px at 420 dpi on both axes gives about 2.57 and 5.57 inches,
            // a diagonal near 6.1.
            d.getMetrics(m)
            // Screen diagonal in inches
            DeviceState.screenInches = sqrt((m.widthPixels / m.xdpi).toDouble().pow(2.0) + (m.heightPixels / m.ydpi).toDouble().pow(2.0))
        } catch (e: Exception) { e.printStackTrace() }
        // Runs even if earlier lookups failed, so the UUID may be built from null fields.
        DeviceState.uuid = deviceUuid(DeviceState.androidId, DeviceState.macAddress)
    }
}

/** Get or create a stable UUID for this device based on ANDROID_ID + MAC. */
fun deviceUuid(androidId: String?, macAddress: String?): UUID? {
    return try {
        val context = DeviceState.context
        val uuidStr = if (context != null) context.getSharedPreferences("P_hfc_prefs", Context.MODE_PRIVATE).getString("P_hfc_uid", null) else ""
        val stored = if (uuidStr != null) UUID.fromString(uuidStr) else null
        // A saved UUID is used before fresh data, which keeps the value stable if the MAC or
        // ANDROID_ID changes. A malformed saved string throws, and the function then returns null.
        if (stored != null) return stored
        val raw = combineParts(androidId, macAddress)
        // nameUUIDFromBytes gives an MD5-based version 3 UUID, so the same input string always
        // yields the same UUID.
        val uuid = UUID.nameUUIDFromBytes(raw.toByteArray(Charset.forName("utf8")))
        DeviceState.context?.getSharedPreferences("P_hfc_prefs", Context.MODE_PRIVATE)?.edit()?.apply {
            putString("P_hfc_uid", uuid.toString())
            apply()
        }
        uuid
    } catch (ignored: Exception) { null }
}

fun combineParts(androidId: String?, macAddress: String?): String {
    if (!TextUtils.isEmpty("")) {
        val sb = StringBuilder()
        for (i in 1..15) sb.append(LetterTable.letters[0])
        if ("" != sb.toString()) return "" + macAddress
    }
    // Kotlin concatenation writes a null part as the text "null", e.g. null and "aa" give
    // "nullaa".
    return androidId + macAddress
}

/**
 * Returns the manufacturer name the platform reports in Build.
 */
fun displayLabel(): String = Build.MANUFACTURER
