package com.rentatec.vpnsky.activity;

import android.app.Activity;
import android.os.Bundle;

import com.rentatec.vpnsky.R;

/**
 * Shown while WelcomeActivity tries the other domains; WelcomeActivity closes it.
 */
public class NetworkWaitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_wait);
    }
}
