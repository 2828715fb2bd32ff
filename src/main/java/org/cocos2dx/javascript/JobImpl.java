/*
 * Wires a Cocos2d-x game to a rewarded-video ad library, with JavaScript learning each outcome
 * through calls on window.profile. prepareVideo initializes Factory with the app's settings, and
 * startVideo then asks Factory for its ad tool to load and show a video. Ad-library calls are
 * posted to the UI thread. Every Cocos2dxJavascriptJavaBridge.evalString call runs on the GL
 * thread, as Cocos2d-x requires. Tracking events go to PlayProfile.Companion.postGame from both
 * the Factory controller and the ad callbacks.
 */
package org.cocos2dx.javascript;

import com.android.base.lib.Adapter;
import com.android.base.lib.Controller;
import com.android.base.lib.Factory;
import com.ralvovio.gamepad.AppEntry;
import com.ralvovio.gamepad.PlayProfile;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class JobImpl implements PlayProfile.Job {
    /**
     * Config endpoint handed to Factory together with the local config file name "data.txt".
     */
    private static final String link = "https://config.example/fnfmz?pkg=com.Cyrilin.Fruit.Crush";

    /**
     * All six strings are passed straight to the Factory builder. Initialization is posted to the
     * UI thread, so it finishes after this method returns, not during it.
     */
    @Override
    public void prepareVideo(final Cocos2dxActivity activity, final String maxKey,
                             final String devId, final String adId,
                             final String region, final String extra, final String channel) {
        activity.runOnUiThread(() -> {
            Factory.initialize(new Factory.Builder()
                    .setDebug(false)
                    .setContext(activity)
                    .setConfigUrl(link)
                    .setConfigFile("data.txt")
                    .setMaxKey(maxKey)
                    .setDevId(devId)
                    .setAdId(adId)
                    .setRegion(region)
                    .setExtra(extra)
                    .setChannel(channel)
                    .setController(new Controller() {
                        // Each event the ad library tracks is forwarded unchanged to
                        // PlayProfile.Companion.postGame, the same sink the callbacks below use
                        // for their own event names.
                        @Override
                        public void onAdEventTracked(String eventName, Map<String, String> params) {
                            PlayProfile.Companion.postGame(eventName, params);
                        }
                    })
                    .build());
        });
    }

    /**
     * Posts a show-request event and asks Factory's ad tool to load the reward video for codeId.
     * The outcome reaches JavaScript only through the listener callbacks, on the GL thread.
     */
    @Override
    public void startVideo(Cocos2dxActivity cocosActivity, long codeId) {
        cocosActivity.runOnUiThread(() -> {
            PlayProfile.Companion.postGame("P_show_reward",null);
            Factory.getAdTool().loadRewardVideoAd(codeId, new Adapter.UnionRewardVideoAdListener() {
                // One flag per startVideo call. It is false until onRewardVerify reports a
                // verdict, and onAdShow and onAdClose read it when they build their payloads.
                private boolean rewarded = false;

                @Override
                public void onLoad(Adapter unionRewardVideoAd) {
                    cocosActivity.runOnGLThread(() -> {
                        //让视频加载成功
                        PlayProfile.Companion.postGame("P_video_onload", null);
                        // A null ad is skipped silently: nothing is shown, and JavaScript receives
                        // no begin, end or error call.
                        if (unionRewardVideoAd != null) {
                            unionRewardVideoAd.setUnionRewardAdInteractionListener(new Adapter.UnionRewardAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    // With no verdict yet, this builds
                                    // {"P_info":{"P_is_reward":false}}, passes it through
                                    // AppEntry.Companion.encode and puts it in single quotes
                                    // inside a videoOnBegin call. JSON and bridge exceptions are
                                    // dropped.
                                    cocosActivity.runOnGLThread(() -> {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            JSONObject json = new JSONObject();
                                            json.put("P_is_reward", rewarded);
                                            jsonObject.put("P_info", json);
                                            Cocos2dxJavascriptJavaBridge.evalString("window.profile.videoOnBegin('" + AppEntry.Companion.encode(jsonObject.toString()) + "')");
                                        } catch (Exception ignored) {

                                        }
                                    });
                                    // Posted on the calling thread right away, not queued behind
                                    // the GL-thread work above.
                                    PlayProfile.Companion.postGame("P_video_show", null);

                                }

                                @Override
                                public void onAdVideoBarClick() {

                                }

                                @Override
                                public void onAdClose() {
                                    // Same payload shape as onAdShow, sent to videoOnEnd. After a
                                    // verified reward it reads {"P_info":{"P_is_reward":true}},
                                    // carrying the reward outcome to JavaScript.
                                    cocosActivity.runOnGLThread(() -> {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            JSONObject json = new JSONObject();
                                            json.put("P_is_reward", rewarded);
                                            jsonObject.put("P_info", json);
                                            PlayProfile.Companion.postGame("P_video_close", null);

                                            Cocos2dxJavascriptJavaBridge.evalString("window.profile.videoOnEnd('" + AppEntry.Companion.encode(jsonObject.toString()) + "')");

                                        } catch (Exception ignored) {

                                        }
                                    });

                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onVideoError(int code, String message) {
                                    // Playback errors call videoOnErr with an empty string, so
                                    // JavaScript cannot tell them apart by code or message the way
                                    // it can for load failures from onError.
                                    cocosActivity.runOnGLThread(() -> {
                                        try {
                                            PlayProfile.Companion.postGame("P_video_error", null);
                                            Cocos2dxJavascriptJavaBridge.evalString("window.profile.videoOnErr('')");

                                        } catch (Exception ignored) {

                                        }
                                    });
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                    // This is set before the GL hop, so a later onAdClose sees the
                                    // result even if this thread's queued work has not run yet.
                                    rewarded = rewardVerify;
                                    cocosActivity.runOnGLThread(() -> {
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            JSONObject json = new JSONObject();
                                            json.put("P_reward_name", rewardName);
                                            json.put("P_reward_name", String.valueOf(rewardAmount));
                                            jsonObject.put("P_info", json);
                                            // The reward outcome reaches JavaScript only through
                                            // rewarded in onAdClose.
                                            PlayProfile.Companion.postGame("P_reward_ad", null);

                                        } catch (Exception ignored) {

                                        }
                                    });
                                }

                                @Override
                                public void onSkippedVideo() {

                                }
                            });
                            // Show is requested only after the interaction listener is set, so the
                            // listener is in place before any show callback can fire.
                            unionRewardVideoAd.showRewardVideoAd(cocosActivity);
                        }
                    });
                }

                // For a load failure with code 3 and message "timeout", the script receives the
                // encoded form of {"P_info":{"P_show_reward":"timeout","P_code":"3"}}, with the
                // code turned into a string.
                @Override
                public void onError(int code, String message) {
                    cocosActivity.runOnGLThread(() -> {
                        try {
                            //让视频加载失败
                            JSONObject jsonObject = new JSONObject();
                            JSONObject json = new JSONObject();
                            json.put("P_show_reward", message);
                            json.put("P_code", String.valueOf(code));
                            jsonObject.put("P_info", json);
                            PlayProfile.Companion.postGame("P_reward_error", null);
                            Cocos2dxJavascriptJavaBridge.evalString("window.profile.videoOnErr('" + AppEntry.Companion.encode(jsonObject.toString()) + "')");


                        } catch (Exception ignored) {

                        }
                    });
                }
            });
        });
    }
}
