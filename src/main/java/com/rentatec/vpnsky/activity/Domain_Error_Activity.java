package com.rentatec.vpnsky.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.rentatec.vpnsky.R;

/**
 * Shown when every domain failed. Like ErrorActivity, its button and Back end the app.
 */
public class Domain_Error_Activity extends ErrorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.er_tv)).setText(R.string.domain_error);
    }
}
