package stateMachine

import android.content.Context
import android.util.Base64
import java.nio.charset.StandardCharsets

object PrefsCodec {

    /** Encode a string to Base-64 (no padding, no wrap). */
    fun encode(src: String?): String {
        // A null src encodes null bytes, so a null string is not turned into "null".
        return Base64.encodeToString(src?.toByteArray(StandardCharsets.UTF_8), Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /** Decode a Base-64 (no padding, no wrap) string back to plain text. */
    fun decode(encoded: String): String {
        return String(Base64.decode(encoded, Base64.NO_PADDING or Base64.NO_WRAP), StandardCharsets.UTF_8)
    }

    fun putBoolean(context: Context?, key: String?, value: Boolean) {
        // A null context makes this a no-op. apply() writes asynchronously.
        context?.getSharedPreferences("P_hfc_prefs", Context.MODE_PRIVATE)?.edit()?.apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun putString(context: Context?, key: String?, value: String?) {
        context?.getSharedPreferences("P_hfc_prefs", Context.MODE_PRIVATE)?.edit()?.apply {
            putString(key, value)
            apply()
        }
    }
}
