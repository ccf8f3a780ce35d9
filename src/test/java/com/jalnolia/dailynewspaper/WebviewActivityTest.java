/*
 * Tests webviewActivity, opened by open with PAGE in its url_address extra: the page and settings
 * it loads, the progress bar, back key handling and rotation. Robolectric's ShadowWebView records
 * loaded URLs, history and goBack calls, and hands back the WebViewClient so a page finish can be
 * triggered by hand.
 */
package com.jalnolia.dailynewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    /**
     * Any address works here, because ShadowWebView only records it and loads nothing.
     */
    private static final String PAGE = "https://news.example/today";

    @Test
    public void loadsAddressAndHidesProgressOnceThePageFinishes() {
        webviewActivity activity = open().get();
        WebView web = activity.findViewById(R.id.website);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().supportZoom());
        assertTrue(web.getSettings().getBuiltInZoomControls());

        View progress = activity.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Nothing finishes loading under Robolectric, so the test calls the activity's own client
        // to signal the end of the load.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void backWalksHistoryThenLeavesTheScreen() {
        webviewActivity activity = open().get();
        WebView web = activity.findViewById(R.id.website);
        // Two history entries make canGoBack true for the first back press.
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory("https://news.example/story");

        pressBack(activity);
        // The first press steps back in history instead of leaving; the second, with no earlier
        // entry left, finishes the activity.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotationKeepsTheScreenAndItsPage() {
        ActivityController<webviewActivity> controller = open();
        webviewActivity before = controller.get();
        Configuration turned = new Configuration(before.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Swapping width and height along with the orientation makes the change look like a real
        // rotation.
        turned.screenWidthDp = before.getResources().getConfiguration().screenHeightDp;
        turned.screenHeightDp = before.getResources().getConfiguration().screenWidthDp;

        controller.configurationChange(turned);
        // The same instance means the activity was not recreated, which Robolectric allows only
        // when the activity declares that it handles these changes itself.
        assertSame(before, controller.get());
        ShadowWebView web = shadowOf((WebView) before.findViewById(R.id.website));
        // The last loaded URL is still PAGE, so the change loaded no other address.
        assertEquals(PAGE, web.getLastLoadedUrl());
    }

    private static ActivityController<webviewActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), webviewActivity.class)
                .putExtra("url_address", PAGE);
        // setup runs the full start lifecycle, so onCreate has loaded the URL before any test
        // looks at it.
        return Robolectric.buildActivity(webviewActivity.class, intent).setup();
    }

    private static void pressBack(webviewActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
