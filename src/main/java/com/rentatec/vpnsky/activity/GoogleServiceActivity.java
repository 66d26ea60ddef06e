/*
 * Screen with a single button; tapping it sets result code 3001 and closes, so the caller sees
 * that code in its activity result.
 */
package com.rentatec.vpnsky.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.rentatec.vpnsky.R;

/**
 * Shown when no app store takes a market link. Its button answers 3001.
 */
public class GoogleServiceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_service);
        findViewById(R.id.gs_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with Back instead of the button returns the default RESULT_CANCELED, not
                // 3001.
                setResult(3001);
                finish();
            }
        });
    }
}
