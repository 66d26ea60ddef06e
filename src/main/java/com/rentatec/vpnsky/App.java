/*
 * Runs once at process start: registers the AppManager singleton for every activity's lifecycle
 * callbacks, then initializes NetworkUtils with the application context.
 */
package com.rentatec.vpnsky;

import android.app.Application;

import com.rentatec.vpnsky.utils.AppManager;
import com.rentatec.vpnsky.utils.NetworkUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        NetworkUtils.init(this);
    }
}
