/*
 * Feeds RewardVideoActivity.loadAd a type and reads the script calls that result, which the bridge
 * stub logs under its tag. The game screen is created before each test. Tests swap
 * RewardVideoActivity's static loader for fakes that either load an ad or fail. The loader seen
 * after creation is put back afterwards, so no fake outlives its test.
 */
package org.cocos2dx.javascript.TapTapchannels.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Jobs 3 and 4: the game's script asks for a rewarded video and hears how it ended. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
    private TTAdNative sdkAdNative;

    @Before
    public void openGameScreen() {
        // The game screen is up before the script's first call, as in the app.
        Robolectric.buildActivity(AppActivity.class).setup();
        sdkAdNative = RewardVideoActivity.mTTAdNative;
    }

    @After
    public void restoreSdkAdNative() {
        RewardVideoActivity.mTTAdNative = sdkAdNative;
    }

    private static List<String> scriptCalls(String type) {
        RewardVideoActivity.loadAd(type);
        // loadAd's callbacks reach the script through runOnGLThread, which the stub posts to the
        // main looper; idling runs them before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        // The log builds up within a test, so tests that call this more than once clear it between
        // calls.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /** Makes every load hand over an ad that, when shown, plays as the given steps say. */
    private static void supplyAd(Consumer<TTRewardVideoAd.RewardAdInteractionListener> play) {
        // Each load builds a new ad and reports it at once as loaded and then cached, using only
        // the one-argument cached callback.
        RewardVideoActivity.mTTAdNative = (adSlot, listener) -> {
            TTRewardVideoAd ad = new TTRewardVideoAd() {
                // Holds the listener registered by the code under test; show hands it to play, so
                // each test scripts the events in order.
                private RewardAdInteractionListener shown;

                @Override
                public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                    shown = listener;
                }

                @Override
                public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
                }

                @Override
                public void setDownloadListener(TTAppDownloadListener listener) {
                }

                @Override
                public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
                    play.accept(shown);
                }
            };
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        };
    }

    @Test
    public void aWatchedVideoFinishesForTheScript() {
        // The stub SDK's loader plays through to a verified reward, so this type's script object
        // hears finish.
        assertEquals(List.of("window.xv.listener_Video_finish();"), scriptCalls("复活"));
    }

    @Test
    public void howTheLoadOrVideoEndsPicksTheCallback() {
        // An unverified reward followed by close reaches the script as close, not finish.
        supplyAd(shown -> {
            shown.onRewardVerify(false, 0, "", 1, "not verified");
            shown.onAdClose();
        });
        assertEquals(List.of("window.xv2.listener_Video_Close();"), scriptCalls("关卡"));
        ShadowLog.clear();

        supplyAd(shown -> shown.onVideoError());
        assertEquals(List.of("window.xv3.listener_Video_Error();"), scriptCalls("体力"));
        ShadowLog.clear();

        RewardVideoActivity.mTTAdNative = (adSlot, listener) -> listener.onError(20001, "no fill");
        // A load error with no ad still maps to the type's error callback: the type picks the
        // script object, and the outcome picks its method.
        assertEquals(List.of("window.xv.listener_Video_Error();"), scriptCalls("复活"));
    }

    @Test
    public void noCallbackForAnUnknownTypeOrWithoutTheSdk() {
        assertEquals(List.of(), scriptCalls("其他"));

        // With the SDK marked as not started, the loader must not be reached, since fail would
        // throw, and no callback follows. The next test's create sets IsInit again.
        TTAdManagerHolder.IsInit = false;
        RewardVideoActivity.mTTAdNative = (adSlot, listener) -> fail("loaded without the SDK started");
        assertEquals(List.of(), scriptCalls("复活"));
    }

    @Test
    public void loadStateReadsZeroAfterALoad() {
        // Starting from 1 shows that the load itself brings the state to 0.
        RewardVideoActivity.isloaded = 1;
        scriptCalls("复活");
        assertEquals(0, RewardVideoActivity.videoloadstate());
    }
}
