/*
 * Tests MainActivity as the manifest's launcher: its site and about buttons, and the exit dialog
 * that the back key opens. launch asserts that the launch intent names MainActivity, then builds
 * it through setup. assertOpensSite and pressBack each take the next started intent or the newest
 * dialog from the Robolectric shadows.
 */
package com.jalnolia.dailynewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails here, before any test body runs, if another activity is the MAIN/LAUNCHER entry.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void siteButtonsOpenTheirAddressAndAboutOpensAbout() {
        assertOpensSite(R.id.prothomalo, "https://www.prothomalo.com");
        assertOpensSite(R.id.kalerkontho, "http://www.kalerkantho.com");

        activity.findViewById(R.id.about).performClick();
        // getNextStartedActivity takes intents in start order, so each click is checked straight
        // after it.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(aboutActivity.class.getName(), about.getComponent().getClassName());
        // The about intent carries no url_address or any other extra.
        assertNull(about.getExtras());
    }

    @Test
    public void backAsksBeforeExit() {
        AlertDialog dialog = pressBack();
        assertEquals("Are you sure to EXIT ?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling must leave the activity running; pressBack has already checked that the
        // dialog is cancelable.
        dialog.cancel();
        assertFalse(activity.isFinishing());

        dialog = pressBack();
        assertEquals("Rate us", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach their listener through a message on the main looper, so the
        // looper is idled before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.jalnolia.dailynewspaper", rate.getDataString());
        assertFalse(activity.isFinishing());

        dialog = pressBack();
        assertEquals("yes", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the negative button, labelled yes, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheWebStorePageWithoutAStoreApp() {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. Only the web store intent gets a resolver, so the market
        // intent fails and the web address is the one expected.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.jalnolia.dailynewspaper"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private void assertOpensSite(int button, String address) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), intent.getComponent().getClassName());
        // The address travels in the url_address string extra, the same extra WebviewActivityTest
        // uses to open that screen.
        assertEquals(address, intent.getStringExtra("url_address"));
    }

    /**
     * Sends both halves of the key press, then returns the newest dialog after checking that it is
     * showing and cancelable.
     */
    private AlertDialog pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        return dialog;
    }
}
