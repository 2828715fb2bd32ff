/*
 * Builds the signed query string for config requests and stores string preferences. buildUrlParams
 * gathers the SDK and app versions, the channel, the OS, the network type, a new session id, an
 * expiry 300 seconds ahead and a random nonce. It adds a signature over path, expiry and nonce,
 * plus device make and ids, country, language and advertising id, and joins them into one
 * key=value string. It reads SdkEnvironment.instance and Factory.getAdTool(), so both must be
 * ready before a call.
 */
package daltevo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.base.lib.Factory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public abstract class RequestParams {

    /**
     * AppPrefs.getInstance is called with the ad tool's context before the lock. commit writes
     * synchronously while the shared prefs object is held.
     */
    public static void savePref(String key, String value) {
        dorvirio.AppPrefs.getInstance(Factory.getAdTool().getContext());
        synchronized (dorvirio.AppPrefs.prefs) {
            dorvirio.AppPrefs.prefs.edit().putString(key, value).commit();
        }
    }

    /**
     * Only the url's path is used. A malformed url leaves the path empty, and the rest is still
     * built.
     */
    public static String buildUrlParams(String url) {
        String path = "";
        try {
            URL parsedUrl = new URL(url);
            path = parsedUrl.getPath();
            // Any path containing oversea_nconf/m_config is signed as /m_config, so
            // /api/oversea_nconf/m_config signs as /m_config.
            if (path.contains("oversea_nconf/m_config")) {
                path = "/m_config";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Expiry is Unix seconds plus 300. A time of 1 000 000 ms gives 1000 + 300 = 1300.
        String expireTime = ((System.currentTimeMillis() / 1000L) + 300) + "";
        String nonce = UUID.randomUUID().toString();
        // A fixed SDK version code and name, sent as ad_version_code and ad_version_name.
        String adVersion = "520";
        String adVersionName = "5.2.0";

        Context context = SdkEnvironment.instance.getContext();
        String versionName = "";
        try {
            // A failed lookup leaves versionName empty, and the same for versionCode leaves it 0.
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }

        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }

        SdkEnvironment config = SdkEnvironment.instance;
        AppInfo channel = config.appInfo;
        // Empty when appInfo or its channel is missing.
        String channelName = channel != null && !TextUtils.isEmpty(channel.channel) ? channel.channel : "";

        String packageName = context == null ? "" : context.getPackageName();
        String os = Build.VERSION.RELEASE;

        // wifi / 2g / 3g / 4g，其他情况为空
        ConnectivityManager connectivityManager = (ConnectivityManager) SdkEnvironment.instance.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the WIFI and MOBILE type names are mapped, compared without case. A missing or
        // disconnected network keeps networkType empty.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        String networkType = "";
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            String typeName = activeNetworkInfo.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) {
                networkType = "wifi";
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                // The subtypes are TelephonyManager network types; LTE maps to "4g".
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileInfo != null && mobileInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (mobileInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            networkType = "2g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            networkType = "3g";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = "4g";
                            break;
                        // Subtypes not listed above, such as NR, send an empty type.
                        default:
                            networkType = "";
                            break;
                    }
                }
            }
        }

        // user_id is always sent empty.
        String userId = "";
        // The session id is a new UUID with its hyphens stripped, 32 hex characters, and differs
        // on every call.
        String sessionId = UUID.randomUUID().toString().trim().replaceAll("-", "");
        // The signature covers path, expireTime and nonce, so all three must be the same values
        // that are sent.
        String signature = dorvirio.ConfigCrypto.sign(SdkEnvironment.instance.getContext(), path, expireTime, nonce);
        // Sent as sign_type next to the signature, which goes out as ngister.
        String signType = "3";
        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        String deviceMake = dorrelin.DeviceInfo.getManufacturer();
        String platform = "android";

        // android_id 只读取一次，之后使用缓存值
        // The id is cached in a static field and read from Settings only while it is empty, so a
        // failed read is tried again on the next call.
        if (TextUtils.isEmpty(dorrelin.DeviceInfo.androidId)) {
            try {
                dorrelin.DeviceInfo.androidId = Settings.Secure.getString(context.getContentResolver(),
                        "android_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String androidId = dorrelin.DeviceInfo.androidId;
        // The device id, region and advertising id come from the ad tool and are sent as
        // device_id, country and oaid.
        String deviceId = Factory.getAdTool().getDevId();
        String country = Factory.getAdTool().getRegion();

        String language = "";
        try {
            // The locale's language code, left empty if reading it throws.
            language = context.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception ignored) {
        }
        String oaid = Factory.getAdTool().getAdId();

        // The positional indexes 1 to 23 must match the order of the arguments. device_type is
        // fixed at 4 in the template itself.
        return String.format("ad_version_code=%1$s&ad_version_name=%2$s&version_name=%3$s" + "&version_code=%4$s&channel_name=%5$s&box_pkg_name=%6$s" + "&os_version=%7$s&network_type=%8$s&user_id=%9$s&device_type=4" + "&session_id=%10$s&et=%11$s&nonce_str=%12$s&ngister=%13$s&" + "sign_type=%14$s&device_brand=%15$s&device_model=%16$s&" + "device_make=%17$s&platform=%18$s&android_id=%19$s&device_id=%20$s&country=%21$s&language=%22$s&oaid=%23$s", adVersion, adVersionName, versionName, versionCode, channelName, packageName, os, networkType, userId, sessionId, expireTime, nonce, signature, signType, deviceBrand, deviceModel, deviceMake, platform, androidId, deviceId, country, language, oaid);
    }

}
