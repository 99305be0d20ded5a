/*
 * Creates the game screen: onCreate publishes this instance and an ad loader through two static
 * fields. It starts the ad SDK before fetching the loader, because the loader comes from the
 * manager that the started SDK hands out.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;

import org.cocos2dx.javascript.TapTapchannels.ads.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen. It starts the ad SDK and makes the ad loader before the game's script can ask
 * RewardVideoActivity for a video.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity _activity;
    public static TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        TTAdManagerHolder.init(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }
}
