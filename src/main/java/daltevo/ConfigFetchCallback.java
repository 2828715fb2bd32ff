/*
 * Handles the Retrofit reply to a config request. The body is stored raw in preferences, then
 * decoded and parsed as JSON; a valid config caches app ids and a parsed config before the
 * caller's listener is told onSuccess or onFailed. Network failures, null bodies and empty error
 * bodies skip decoding and report result -1. A decoded config reports 1, and failures after
 * decoding add a report of 2. The listener may be null on every path.
 */
package daltevo;

import android.text.TextUtils;

import com.android.base.lib.Factory;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigFetchCallback implements Callback {
   public final ConfigCallback listener;

   public ConfigFetchCallback(final ConfigCallback listener) {
      this.listener = listener;
   }

   // Stores the raw config, decodes it and applies the returned settings
   public final void handleConfig(String config) {
      try {
         dorvirio.AppPrefs.getInstance(Factory.getAdTool().getContext());
         synchronized(dorvirio.AppPrefs.prefs) {
            // The still-encoded string is saved before decoding, so it is kept even if decryption
            // or parsing throws below.
            dorvirio.AppPrefs.prefs.edit().putString("config", config).commit();
         }

         JSONObject root = new JSONObject(dorvirio.ConfigCrypto.decrypt(config));
         // From here config holds the decoded JSON text, so later reports send it; if decrypt or
         // parsing throws first, the catch reports the raw string instead.
         config = root.toString();
         // Result 1 is reported as soon as decoding succeeds, before code is checked, so a reply
         // with code 0 reports 1 and then 2.
         bridavan.AdEventReporter.reportConfigResult(1, config);
         if(root.optInt("code") == 1) {
            JSONObject data = root.optJSONObject("data");
            if(null != data) {
               JSONArray soList = data.optJSONArray("soList");
               JSONArray appIds = data.optJSONArray("appIds");
               if(appIds != null && appIds.length() > 0) {
                  RequestParams.savePref("cache", appIds.toString());
               }

               // Only a non-empty soList counts as success; with code 1, data present and soList
               // missing or empty, the listener gets onFailed and result 2 is reported, while an
               // empty appIds list is simply not saved.
               if(soList != null && soList.length() > 0) {
                  braravo.ConfigStore holder = braravo.ConfigStoreHolder.instance;
                  // The parsed config is cached only when a context is available; onSuccess is
                  // called either way.
                  if(Factory.getAdTool().getContext() != null && !TextUtils.isEmpty(config)) {
                     holder.cachedConfig = dorrelin.ApiResponse.parse(config);
                  }

                  if(listener != null) {
                     listener.onSuccess();
                  }
               } else {
                  if(listener != null) {
                     listener.onFailed();
                  }

                  bridavan.AdEventReporter.reportConfigResult(2, config);
               }
            }
         }
         // A code other than 1, or a missing data object, counts as failure too.
         if(root.optInt("code") != 1 || null == root.optJSONObject("data")) {
            if(listener != null) {
               listener.onFailed();
            }

            bridavan.AdEventReporter.reportConfigResult(2, config);
         }
      } catch (Exception e) {
         if(listener != null) {
            listener.onFailed();
         }

         bridavan.AdEventReporter.reportConfigResult(2, config);
      }

   }

   public final void handleResponse(Call call, Response response) {
      response.code();

      try {
         ResponseBody body = (ResponseBody)response.body();
         if(body != null) {
            String content = body.string();
            // An empty body on a successful status still goes to handleConfig, where it is decoded
            // like any other config.
            if(TextUtils.isEmpty(content) && !response.isSuccessful()) {
               bridavan.AdEventReporter.reportConfigResult(-1, "");
               if(listener != null) {
                  listener.onFailed();
               }
            } else {
               this.handleConfig(content);
            }

            return;
         }

         // A null body is reported as -1 with an empty message, the same as an empty error body.
         bridavan.AdEventReporter.reportConfigResult(-1, "");
         if(listener != null) {
            listener.onFailed();
         }
      } catch (Exception e) {
         e.printStackTrace();
         bridavan.AdEventReporter.reportConfigResult(-1, "");
         if(listener != null) {
            listener.onFailed();
         }
      }

   }

   public final void onFailure(Call call, Throwable error) {
      error.printStackTrace();
      // The throwable's message, which may be null, is sent as the report detail.
      bridavan.AdEventReporter.reportConfigResult(-1, error.getMessage());
      if(listener != null) {
         listener.onFailed();
      }

   }

   public final void onResponse(Call call, Response response) {
      this.handleResponse(call, response);
   }
}
