/*
 * Shows a fixed credits text in the layout's about view, enlarged and centred.
 */
package com.jalnolia.dailynewspaper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

public class aboutActivity extends AppCompatActivity {
    TextView aboutText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        aboutText=findViewById(R.id.about);

       aboutText.setText("A Project of SAMPLE STUDIO\n\n"+
                        "Created by : JOHN DOE\n\n\n\n\n\n"+
                            "ALL RIGHTS RESERVED @SAMPLE_STUDIO"
       );

       // With a single argument, setTextSize uses scaled pixels, so the 25 follows the user's
       // font-size setting.
       aboutText.setTextSize(25);
       // Combining both flags centres the text horizontally and vertically within the view's
       // bounds.
       aboutText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }
}
