/*
 * Constants for the channel's ad ids; TTAdManagerHolder starts the SDK with AppId.
 */
package org.cocos2dx.javascript.TapTapchannels;

/**
 * The TapTap channel's ad ids. Both are placeholders: the real ones come from the ad platform's
 * console.
 */
public class AppConfig {
    public static final String AppId = "5000000";
    public static final String RewardVideoId = "900000000";
}
