/*
 * Checks the entry activity's consent gate under Robolectric. Each test launches the activity and
 * reads the dialog it shows through the latest-dialog shadow. It then asserts what a tap, a back
 * key or stored consent leads to. Helpers find the two clickable titles in text order and tap
 * them, returning the intent the activity starts. Robolectric gives each test a fresh application,
 * so preferences start empty and every launch is a first launch unless the test stores consent
 * itself.
 */
package com.ixberia.privacyrealname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class IxberiaMainActivityTest {
    private static final String GAME = "com.unity3d.player.UnityPlayerActivity";

    /** A test launch of the entry activity without the url asset. */
    public static class WithoutAsset extends IxberiaMainActivity {
        /**
         * Every asset read is sent to absent.json, which the test expects not to exist. The
         * activity then runs without its urls, and tapping a title starts nothing.
         */
        @Override
        public String getJson(String fileName) {
            return super.getJson("absent.json");
        }
    }

    /**
     * setup drives create, start, resume and visible, so a dialog shown anywhere in that sequence
     * is already showing when the test looks.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Uses the same intent the launcher would send for this package. Android returns null when no
     * launcher activity is declared.
     */
    private static IxberiaMainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return launch(IxberiaMainActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private static TextView view(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The clickable titles of the consent text, in order. */
    private static ClickableSpan[] titles() {
        Spanned text = (Spanned) view(R.id.lg_privacy_policy_webView).getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Spans are sorted by start offset, so index 0 is always the title nearest the front,
        // whatever order getSpans returns.
        java.util.Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        return spans;
    }

    /**
     * Runs the span's click handler directly, as a tap on its range would. Returns the next intent
     * recorded by the activity's shadow, or null if none was started. Each call consumes one
     * recorded intent.
     */
    private static Intent tap(Activity activity, ClickableSpan title) {
        title.onClick(view(R.id.lg_privacy_policy_webView));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsConsentThatOnlyAChoiceCloses() {
        IxberiaMainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) view(R.id.lg_privacy_policy_webView).getText();
        // The visible text must equal the resource exactly, so the spans may style it but may not
        // add or drop characters.
        assertEquals(activity.getString(R.string.lg_privacy_policy_desc), text.toString());
        ClickableSpan[] titles = titles();
        assertEquals(2, titles.length);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(titles[0]), text.getSpanEnd(titles[0])).toString());
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(titles[1]), text.getSpanEnd(titles[1])).toString());
        // Neither the back key nor a touch outside may cancel the dialog. The key events below
        // check the same thing through real dispatch.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Both down and up are sent because a Dialog acts on back only when the key comes up.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void titlesOpenTheirOwnPages() {
        IxberiaMainActivity activity = launch();
        // Tap pops one intent each time, so each assertion sees only the intent from its own
        // title.
        Intent privacy = tap(activity, titles()[0]);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());
        assertEquals("https://example.com/user-agreement", tap(activity, titles()[1]).getDataString());
    }

    @Test
    public void agreeStoresConsentAndOpensTheGame() {
        IxberiaMainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        view(R.id.lg_privacy_policy_agree).performClick();
        // The activity must write this preference file and key. Renaming either breaks this test
        // and the later-launch test.
        assertTrue(activity.getSharedPreferences("ixberiaPrivacyxml", Context.MODE_PRIVATE).getBoolean("isagree", false));
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void denyShowsToastAndKeepsTheDialog() {
        IxberiaMainActivity activity = launch();
        view(R.id.lg_privacy_policy_deny).performClick();
        assertEquals("需同意才能进入游戏", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void laterLaunchAfterAgreeingGoesStraightToTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the consent is stored before the launch reads it.
        context.getSharedPreferences("ixberiaPrivacyxml", Context.MODE_PRIVATE).edit().putBoolean("isagree", true).commit();
        IxberiaMainActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(GAME, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relaunchBroughtToFrontFinishesAtOnce() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create is driven, so finishing must happen inside onCreate.
        IxberiaMainActivity activity = Robolectric.buildActivity(IxberiaMainActivity.class, intent).create().get();
        // Android's ActivityThread throws SuperNotCalledException unless onCreate called super.onCreate.
        assertTrue((Boolean) ReflectionHelpers.getField(activity, "mCalled"));
        // The activity finishes without showing the dialog or starting the game.
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutUrlAssetTheDialogShowsAndTitlesOpenNothing() {
        WithoutAsset activity = launch(WithoutAsset.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Both spans still exist, but tapping either one starts nothing.
        assertNull(tap(activity, titles()[0]));
        assertNull(tap(activity, titles()[1]));
    }
}
