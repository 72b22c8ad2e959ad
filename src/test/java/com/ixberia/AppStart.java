/*
 * Runs the app once as a printed walk-through and asserts nothing. It opens the entry activity
 * from the launcher intent and prints the three texts of the consent dialog. It then starts the
 * game activity and makes the bridge calls a game would: init, a reward video, an interstitial and
 * exit.
 */
package com.ixberia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.ixberia.privacyrealname.IxberiaMainActivity;
import com.ixberia.privacyrealname.R;
import com.ixberia.xiaomi.XiaoMiSDK;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, run alone with {@code mvn -q test -Dtest=AppStart}: Robolectric hosts the app, this
 * class plays Android's launcher, then the Unity game calling the bridge, and the Unity stand-in
 * prints every message that reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(IxberiaMainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        // Robolectric gives null when no dialog was shown, for example when consent is already
        // stored, and the lookups below would then throw.
        Dialog consent = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.lg_privacy_policy_webView, R.id.lg_privacy_policy_deny, R.id.lg_privacy_policy_agree}) {
            System.out.println("Screen: " + ((TextView) consent.findViewById(id)).getText());
        }

        // Set up before init so that the Unity stub's current activity is this game activity.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        XiaoMiSDK.init("{\"AdAppId\":\"2882303761\",\"BannerCodeID\":\"\",\"InterteristalCodeID\":\"inter\","
                + "\"RewardVideoCodeID\":\"reward\",\"SplashCodeID\":\"\",\"AppId\":\"2882303762\",\"AppName\":\"Dective\"}");
        if (XiaoMiSDK.isRewardVideoReady()) {
            XiaoMiSDK.showRewardVideo();
        }
        // The stub ads post their callbacks to the main looper, and idling runs them so that their
        // Unity messages print.
        shadowOf(Looper.getMainLooper()).idle();
        if (XiaoMiSDK.isInterstitialReady()) {
            XiaoMiSDK.showInterteristal();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The stub's default exit code 10001 ends the process, which Robolectric only records, so
        // the run still completes.
        XiaoMiSDK.OnExit();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
