/*
 * Tests the Xiaomi bridge against the stubs: sign-in and the uid sent to Unity, ad loading,
 * showing, closing and reloading, and the exit choice. Results are read from UnityPlayer.messages
 * or from public stub fields. Each case is steered through the stubs' noFill, account and
 * exitCode. Ad callbacks and retry timers run on Robolectric's main looper, which the tests
 * advance by exact milliseconds.
 */
package com.ixberia.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiSDKTest {
    private static final String CONFIG = "{\"AdAppId\":\"2882303761\",\"BannerCodeID\":\"\",\"InterteristalCodeID\":\"inter\","
            + "\"RewardVideoCodeID\":\"reward\",\"SplashCodeID\":\"\",\"AppId\":\"2882303762\",\"AppName\":\"Dective\"}";
    /**
     * The Unity stub joins object, method and payload with spaces. These prefixes are therefore
     * object P_SDK/NativeCallBack, and object P_SDK/AdManager with method AdLog. For example,
     * CALLBACK + "UidCallBack mi_42" is method UidCallBack with payload mi_42.
     */
    private static final String CALLBACK = "P_SDK/NativeCallBack ";
    private static final String LOG = "P_SDK/AdManager AdLog ";

    private Activity activity;

    /** Statics outlive a test in Robolectric's class loader: each test starts from a new process's state. */
    @Before
    public void newProcess() {
        // Clears the bridge's activity, instance and init flag, the sign-in stub's singleton, the
        // noFill switch and the recorded messages. Without this, one test's init or account would
        // carry over into the next.
        ReflectionHelpers.setStaticField(XiaoMiSDK.class, "unityActivity", null);
        ReflectionHelpers.setStaticField(XiaoMiSDK.class, "instance", null);
        XiaoMiSDK.isInit = false;
        ReflectionHelpers.setStaticField(MiCommplatform.class, "instance", null);
        MiMoNewSdk.noFill = false;
        UnityPlayer.messages.clear();
        // Created after the reset, so UnityPlayer.currentActivity points to this test's activity.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Matches by prefix because log lines may carry more text, such as the rest of an exception
     * message.
     */
    private static boolean received(String message) {
        return UnityPlayer.messages.stream().anyMatch(m -> m.startsWith(message));
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due. A call to
     * wait(0) runs only tasks already due. An int argument binds here rather than to
     * Object.wait(long).
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void initSignsInAndSendsTheUid() {
        // The stub signs in only if an account exists once the user has agreed, so the account
        // must be set before init. uid 42 reaches Unity as mi_42.
        MiCommplatform.getInstance().account = new MiAccountInfo("42");
        XiaoMiSDK.init(CONFIG);
        assertTrue(UnityPlayer.messages.contains(CALLBACK + "UidCallBack mi_42"));
    }

    @Test
    public void failedSignInOnlyLogs() {
        XiaoMiSDK.init(CONFIG);
        // init still reports agreement even though the stub's miLogin answers -102 without an
        // account.
        assertTrue(MiCommplatform.getInstance().userAgreed);
        assertTrue(received(LOG + "---------XiaoMiSDK-----------小米联运SDK登录失败!---code:-102"));
        assertFalse(received(CALLBACK));
    }

    @Test
    public void configWithoutAKeyLogsAndSignsNobodyIn() {
        // Renaming AppName makes the JSON read throw. The exception is logged, and agreement is
        // never reported.
        XiaoMiSDK.init(CONFIG.replace("\"AppName\"", "\"Name\""));
        assertTrue(received(LOG + "---------XiaoMiSDK-----------org.json.JSONException"));
        assertFalse(MiCommplatform.getInstance().userAgreed);
    }

    @Test
    public void adsAskedForBeforeTheUiThreadRunsInit() throws InterruptedException {
        Thread unity = new Thread(() -> XiaoMiSDK.init(CONFIG));
        unity.start();
        unity.join();
        // Init ran on another thread and the looper was not idled, so nothing posted to the main
        // thread has run. Both ads must still report ready.
        assertTrue(XiaoMiSDK.isInterstitialReady());
        assertTrue(XiaoMiSDK.isRewardVideoReady());
    }

    @Test
    public void rewardVideoPaysOutClosesAndReloadsAfterThreeSeconds() {
        XiaoMiSDK.init(CONFIG);
        assertTrue(XiaoMiSDK.isRewardVideoReady());
        XiaoMiSDK.showRewardVideo();
        // The stub's show posts shown, complete, reward and close, and wait(0) runs them.
        wait(0);
        assertTrue(UnityPlayer.messages.contains(CALLBACK + "RewardCallBack true"));
        assertTrue(UnityPlayer.messages.contains(CALLBACK + "RewardClose true"));
        assertFalse(XiaoMiSDK.isRewardVideoReady());
        // The reload is due 3000 ms after the close: at 2999 ms the video is not ready, and at
        // 3000 ms it is.
        wait(2999);
        assertFalse(XiaoMiSDK.isRewardVideoReady());
        wait(1);
        assertTrue(XiaoMiSDK.isRewardVideoReady());
    }

    @Test
    public void rewardVideoLoadErrorRetriesAfterEightSeconds() {
        XiaoMiSDK.init(CONFIG);
        // While noFill is set, the check reports false. The retry falls due 8000 ms later with
        // noFill already cleared. No time had passed since init, so the video is not ready at 7999
        // ms and is ready at 8000 ms.
        MiMoNewSdk.noFill = true;
        assertFalse(XiaoMiSDK.isRewardVideoReady());
        MiMoNewSdk.noFill = false;
        wait(7999);
        assertFalse(XiaoMiSDK.isRewardVideoReady());
        wait(1);
        assertTrue(XiaoMiSDK.isRewardVideoReady());
    }

    @Test
    public void interstitialPlaysClosesAndReloads() {
        XiaoMiSDK.init(CONFIG);
        assertTrue(XiaoMiSDK.isInterstitialReady());
        // Cleared so that the assertions below see only what this show produces.
        UnityPlayer.messages.clear();
        XiaoMiSDK.showInterteristal();
        assertFalse(XiaoMiSDK.isInterstitialReady());
        // The posted callbacks close the ad. The reload is logged and, in the stub, fills at once,
        // so the interstitial is ready again with no delay.
        wait(0);
        assertTrue(UnityPlayer.messages.contains(CALLBACK + "InterstitialClose true"));
        assertTrue(received(LOG + "---------XiaoMiSDK-----------插页广告开始请求:inter"));
        assertTrue(XiaoMiSDK.isInterstitialReady());
    }

    @Test
    public void interstitialRetriesAfterTenSecondsWhenTheRetryFailsToo() {
        // noFill is on only while the constructor runs, so every load made there fails. The next
        // load is due 10000 ms later: not ready at 9999 ms, ready at 10000 ms.
        MiMoNewSdk.noFill = true;
        Interstitial interstitial = new Interstitial("app", "inter", activity);
        MiMoNewSdk.noFill = false;
        wait(9999);
        assertFalse(interstitial.isAdReady);
        wait(1);
        assertTrue(interstitial.isAdReady);
    }

    @Test
    public void interstitialIsVerticalOnlyForAPortraitGame() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The activity's requested orientation decides: portrait gives vertical and landscape
        // gives horizontal.
        assertEquals(MMAdConfig.Orientation.ORIENTATION_VERTICAL, new Interstitial("app", "inter", activity).initAdParams().interstitialOrientation);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals(MMAdConfig.Orientation.ORIENTATION_HORIZONTAL, new Interstitial("app", "inter", activity).initAdParams().interstitialOrientation);
    }

    @Test
    public void exitEndsTheProcessOnlyForCode10001() {
        // The stub's exit callback reports exitCode. 10002 leaves the process alone, while 10001
        // kills it, which Robolectric only records.
        MiCommplatform.getInstance().exitCode = 10002;
        XiaoMiSDK.OnExit();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        MiCommplatform.getInstance().exitCode = 10001;
        XiaoMiSDK.OnExit();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
