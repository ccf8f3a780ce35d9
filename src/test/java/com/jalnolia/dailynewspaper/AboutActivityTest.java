/*
 * Checks that aboutActivity's about TextView shows the studio credit text, which starts and ends
 * with fixed lines, at 25sp and centred.
 */
package com.jalnolia.dailynewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsStudioTextLargeAndCentred() {
        aboutActivity activity = Robolectric.setupActivity(aboutActivity.class);
        TextView text = activity.findViewById(R.id.about);
        assertTrue(text.getText().toString().startsWith("A Project of SAMPLE STUDIO"));
        assertTrue(text.getText().toString().endsWith("ALL RIGHTS RESERVED @SAMPLE_STUDIO"));
        // 25sp is turned into pixels with the test display metrics because getTextSize returns
        // pixels; the 0.01 tolerance allows for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25,
                activity.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
        // This is an exact equality check, so any extra gravity flags would fail it.
        assertEquals(Gravity.CENTER, text.getGravity());
    }
}
