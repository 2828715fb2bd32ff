/*
 * Decrypts config text with AES and signs requests with MD5, building every secret at run time
 * from the character tables in angulating. deriveKey is the hub: it turns the package name and
 * fixed angulating strings into a 32-character hex string. decrypt uses that string as its AES
 * key, and sign appends it as a salt. Within this file encrypt is called only by deriveKey, so
 * decrypt and sign each rerun the whole derivation on every call. Failures in the crypto steps are
 * printed and returned as null or an empty result instead of being thrown.
 */
package dorvirio;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.android.base.lib.Factory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import daltevo.AppInfo;
import daltevo.SdkEnvironment;

public abstract class ConfigCrypto {

    /**
     * Key and IV are read as UTF-8 bytes, so the IV must come to exactly 16 bytes and the key to a
     * valid AES length, while the plaintext uses the platform default charset; any failure is
     * printed and null is returned.
     */
    public static String encrypt(String data, String key, String iv) {
        String result = null;
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
            result = Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reverses encrypt under the key from deriveKey; its 32 hex characters give 32 UTF-8 bytes, so
     * this runs AES-256 in CBC mode with the same repeated-entry IV that deriveKey uses. It
     * returns null on bad Base64, a wrong key or bad padding.
     */
    public static String decrypt(String content) {
        String key = deriveKey();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(angulating.unadjournment[15]);
        }
        String iv = sb.toString();
        String result = null;
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
            // DEFAULT decoding also accepts the unwrapped output of encrypt, and the plaintext
            // bytes are read back in the platform default charset.
            result = new String(cipher.doFinal(Base64.decode(content, android.util.Base64.DEFAULT)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Joins seven values with single spaces, hashes them with MD5 and returns a URL-safe Base64
     * token; changing their order or separators changes every signature.
     */
    public static String sign(Context context, String traceId, String timestamp, String nonce) {
        String salt = deriveKey();
        String version = "";
        try {
            // If the package lookup fails, the version stays empty and a signature is still
            // produced.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        AppInfo appInfo = SdkEnvironment.instance.appInfo;
        // Holds AppInfo.channel, or an empty string when AppInfo is missing or has no channel.
        String deviceId = appInfo == null || TextUtils.isEmpty(appInfo.channel) ? "" : appInfo.channel;
        String raw = traceId + " " + version + " " + deviceId + " " +
                Factory.getAdTool().getDevId() + " " + timestamp + " " +
                nonce + " " + salt;
        String base64Sign = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = raw.getBytes(StandardCharsets.UTF_8);
            byte[] digest = md5.digest(bytes);
            base64Sign = Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // For example, MD5 gives 16 bytes, which Base64 turns into 24 characters ending in two
        // '='. Swapping '+' and '/' for '-' and '_' and stripping the trailing '=' leaves a
        // 22-character token.
        return base64Sign.replace("+", "-").replace("/", "_").replaceAll("=+$", "");
    }

    public static String deriveKey() {
        StringBuilder sb = new StringBuilder();
        Context context = SdkEnvironment.instance.getContext();
        // Without a context the package-name part is empty, so the key, and with it everything
        // decrypt and sign produce, depends on whether SdkEnvironment already has a context.
        sb.append(context == null ? "" : context.getPackageName()).append("_").append(angulating.unadjournment()).append("_");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(angulating.unadjournment[17])
                .append(angulating.unadjournment[15])
                .append(angulating.unadjournment[17])
                .append(angulating.unadjournment[17])
                .append(angulating.unadjournment[15])
                .append(angulating.unadjournment[18])
                .append(angulating.unadjournment[17])
                .append(angulating.unadjournment[18]);
        // keySource is the package name, '_', the fixed angulating string, '_', then the
        // eight-entry suffix built above.
        String keySource = sb.append(sb2.toString()).toString();
        String cipherKey = angulating.unadjournment();
        StringBuilder ivBuilder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            ivBuilder.append(angulating.unadjournment[15]);
        }
        // The fixed angulating string serves here as a 16-byte AES key; the Base64 ciphertext is
        // only scrambled further and never decrypted.
        String encrypted = encrypt(keySource, cipherKey, ivBuilder.toString());
        // left is the first 16 Base64 characters; right re-encodes the last 16 characters, which
        // gives 24 Base64 characters, then keeps the first 14 and appends "hx" to make 16.
        String left = encrypted.substring(0, 16);
        String right = android.util.Base64.encodeToString(
                encrypted.substring(encrypted.length() - 16).getBytes(), Base64.NO_WRAP).substring(0, 14) + "hx";
        String combined = right + left;
        try {
            // MD5 over right then left gives 16 bytes. Each byte is masked with 255 so negative
            // values print as two hex digits, and values below 16 get a leading '0', so success
            // always yields 32 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(combined.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                String byteHex = Integer.toHexString(b & 255);
                if (byteHex.length() == 1) {
                    hex.append('0');
                }
                hex.append(byteHex);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
