/*
 * Requests a reward video from the ad SDK object held by AppActivity, plays it as soon as it is
 * cached, and reports the outcome to the game's script. The caller's type string picks the script
 * object: "复活" goes to window.xv, "关卡" to window.xv2 and "体力" to window.xv3. Any other value gets
 * no script callback. Each script call is queued with runOnGLThread, while ad requests and
 * playback run through runOnUiThread. All state is static and shared between calls: loadAd resets
 * mRewardVerify, the verify callback sets it, and the close callback reads it to choose between
 * listener_Video_finish and listener_Video_Close.
 */
package org.cocos2dx.javascript.TapTapchannels.ads;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TapTapchannels.AppConfig;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Not an Android Activity; it holds only static members and is never instantiated within this
 * class.
 */
public class RewardVideoActivity {
    /**
     * Within this class the only write sets it to 0 at the start of every load, so videoloadstate
     * returns 0 once any load has begun.
     */
    public static int isloaded;
    public static RewardVideoActivity _activity;
    /**
     * Copied once when this class is initialized, so a later assignment to AppActivity.mTTAdNative
     * does not reach this field.
     */
    public static TTAdNative mTTAdNative = AppActivity.mTTAdNative;
    /**
     * Set when a download reports progress and cleared when the download goes idle.
     */
    private static boolean mHasShowDownloadActive = false;
    public static TTRewardVideoAd mttRewardVideoAd;
    public static boolean rewardVerified;
    /**
     * False from the moment an ad object arrives until one of the cache callbacks runs.
     */
    public static boolean mIsLoaded = false;
    /**
     * Reward outcome of the ad now playing; it decides whether closing the ad counts as finished
     * or as closed early.
     */
    private static boolean mRewardVerify;
    public static String TTstate;


    /**
     * Starts one load-and-play round for the given type, which must not be null because every
     * callback calls type.equals on it. Calling again before the previous ad closes overwrites the
     * shared static fields.
     */
    public static void loadAd(final String type) {
        Log.e("穿山甲", "TTAdManagerHolder.IsInit:" + TTAdManagerHolder.IsInit);
        // When the SDK is not initialized, the method returns without any script callback, so the
        // script hears nothing for this request.
        if(!TTAdManagerHolder.IsInit)return;
        AppActivity._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both resets happen before the request, so a reward granted for an earlier ad
                // cannot turn this ad's close into a finish.
                isloaded=0;
                mRewardVerify=false;
                Log.e("穿山甲", "穿山甲加载广告loadAd");
                //step5:创建广告请求参数AdSlot,具体参数含义参考文档
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(AppConfig.RewardVideoId)
                        .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                        .setUserID("user123")//用户id,必传参数
                        .setMediaExtra("media_extra") //附加参数，可选
                        .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                        .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                        .build();
                //step6:请求广告，对请求回调的广告作渲染处理
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.e("穿山甲", "onError Callback --> onError: " + code + ", " + message);
                        // A failed load ends the request, so the script hears Error as for a video error.
                        AppActivity._activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The three checks are independent, and a type matching none of
                                // them produces no script call.
                                if(type.equals("复活")){
                                    Cocos2dxJavascriptJavaBridge.evalString("window.xv.listener_Video_Error();");
                                }
                                if(type.equals("关卡")){
                                    Cocos2dxJavascriptJavaBridge.evalString("window.xv2.listener_Video_Error();");
                                }
                                if(type.equals("体力")){
                                    Cocos2dxJavascriptJavaBridge.evalString("window.xv3.listener_Video_Error();");
                                }
                            }
                        });
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        Log.e("穿山甲", "onRewardVideoAdLoad Callback --> onRewardVideoAdLoad");
                        mIsLoaded = false;
                        // Stored in the shared field that showAds reads, replacing any ad left
                        // from an earlier load.
                        mttRewardVideoAd = ad;
                        // The interaction listener is attached before the ad can be shown, so the
                        // first show already reports verify and close.
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {
                                Log.d("穿山甲", "onAdShow Callback --> rewardVideoAd show");

                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Log.d("穿山甲", "onAdVideoBarClick Callback --> rewardVideoAd bar click");

                            }

                            @Override
                            public void onAdClose() {
                                Log.d("穿山甲", "onAdClose Callback --> rewardVideoAd close");

                                // Example: the player closes the ad before the reward point.
                                // onRewardVerify has not set true, so the script gets
                                // listener_Video_Close instead of listener_Video_finish.
                                if (mRewardVerify) {

                                    AppActivity._activity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(type.equals("复活")){
                                                Cocos2dxJavascriptJavaBridge.evalString("window.xv.listener_Video_finish();");
                                            }
                                            if(type.equals("关卡")){
                                                Cocos2dxJavascriptJavaBridge.evalString("window.xv2.listener_Video_finish();");

                                            }
                                            if(type.equals("体力")){
                                                Cocos2dxJavascriptJavaBridge.evalString("window.xv3.listener_Video_finish();");
                                            }
                                        }
                                    });
                                } else {
                                    AppActivity._activity.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(type.equals("复活")){
                                                Cocos2dxJavascriptJavaBridge.evalString("window.xv.listener_Video_Close();");
                                            }
                                            if(type.equals("关卡")){
                                                Cocos2dxJavascriptJavaBridge.evalString("window.xv2.listener_Video_Close();");
                                            }
                                            if(type.equals("体力")){
                                                Cocos2dxJavascriptJavaBridge.evalString("window.xv3.listener_Video_Close();");
                                            }
                                        }
                                    });

                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.d("穿山甲", "onVideoComplete Callback --> rewardVideoAd complete");

                            }

                            @Override
                            public void onVideoError() {
                                Log.e("穿山甲", "onVideoError Callback --> rewardVideoAd error");
                                // A playback error reports Error at once. Any later close still
                                // runs onAdClose and sends finish or Close as well.
                                AppActivity._activity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(type.equals("复活")){
                                            Cocos2dxJavascriptJavaBridge.evalString("window.xv.listener_Video_Error();");
                                        }
                                        if(type.equals("关卡")){
                                            Cocos2dxJavascriptJavaBridge.evalString("window.xv2.listener_Video_Error();");
                                        }
                                        if(type.equals("体力")){
                                            Cocos2dxJavascriptJavaBridge.evalString("window.xv3.listener_Video_Error();");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                                Log.e("穿山甲", "onRewardVerify Callback --> " + logString);
                                // Keeps only the last reported value, so a later call with false
                                // cancels an earlier true before close.
                                mRewardVerify = rewardVerify;
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.e("穿山甲", "onSkippedVideo Callback --> rewardVideoAd has onSkippedVideo");
                            }

                            @Override
                            public void onRewardArrived(boolean b, int i, Bundle bundle) {

                            }
                        });
                        // The play-again round only logs. It neither changes mRewardVerify nor
                        // calls the script.
                        mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.d("穿山甲", "onAdShow Callback --> rewardPlayAgain show");

                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Log.d("穿山甲", "onAdVideoBarClick Callback --> rewardPlayAgain bar click");

                            }

                            @Override
                            public void onAdClose() {
                                Log.d("穿山甲", "onAdClose Callback --> rewardPlayAgain close");
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.d("穿山甲", "onVideoComplete Callback --> rewardPlayAgain complete");
                            }

                            @Override
                            public void onVideoError() {
                                Log.e("穿山甲", "onVideoError Callback --> rewardPlayAgain error");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                                Log.e("穿山甲", "Callback --> " + logString);
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.e("穿山甲", "Callback --> rewardPlayAgain has onSkippedVideo");
                            }

                            @Override
                            public void onRewardArrived(boolean b, int i, Bundle bundle) {

                            }
                        });


                        // The download listener only logs and toggles mHasShowDownloadActive; it
                        // sends nothing to the script.
                        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                mHasShowDownloadActive = false;
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.d("穿山甲", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                                // Set only on the first progress report after idle, so repeated
                                // progress calls leave the flag as it is.
                                if (!mHasShowDownloadActive) {
                                    mHasShowDownloadActive = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.d("穿山甲", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.d("穿山甲", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                Log.d("穿山甲", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                Log.d("穿山甲", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                            }

                        });


                    }

                    // The no-argument variant only marks the ad as cached. Playback starts only
                    // from the variant below that receives the ad.
                    @Override
                    public void onRewardVideoCached() {
                        Log.e("穿山甲", "onRewardVideoCached Callback --> onRewardVideoCached");
                        mIsLoaded = true;
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                        Log.e("穿山甲", "onRewardVideoCached Callback --> onRewardVideoCached");
                        mIsLoaded = true;
                        // Playback starts the moment caching completes, so each successful loadAd
                        // leads straight to showing the ad.
                        showAds();
                    }
                });

            }
        });

    }

    /**
     * Plays the stored ad on the UI thread and clears the reference, so a second call without a
     * new load only logs.
     */
    private static void showAds() {


        if (mttRewardVideoAd != null) {
            // This field is only reset here. mRewardVerify decides the close message.
            rewardVerified = false;

            AppActivity._activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    mttRewardVideoAd.showRewardVideoAd(AppActivity._activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // Cleared right after showing, so the same ad object is never shown twice
                    // through this field.
                    mttRewardVideoAd = null;
                    Log.e("穿山甲", "mttRewardVideoAd不为空，开始播放");
                }
            });

        } else {
            Log.e("穿山甲", "mttRewardVideoAd为空");
        }

    }

    /**
     * Returns isloaded, which loadAd sets to 0 at the start of each request.
     */
    public static int videoloadstate() {
        return isloaded;
    }
}
