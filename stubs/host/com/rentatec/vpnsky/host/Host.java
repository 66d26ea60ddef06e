/*
 * Stand-in for the part of Android's host that Robolectric leaves to its caller: it runs the main
 * looper, keeps the network state broadcast, creates the screens and services that the app starts,
 * destroys the screens that finish, and answers the system's permission request as a user does.
 * Used by the start command and the tests.
 */
package com.rentatec.vpnsky.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class Host {

    /** Every screen created, in order. */
    public static final List<Activity> screens = new ArrayList<>();
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private static Application app;

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        newApp();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        screens.add(controller.get());
        return controller.setup().get();
    }

    /** A new app (each test has one) starts with no screens. */
    private static void newApp() {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            screens.clear();
            controllers.clear();
            // The system keeps the network state as a sticky broadcast.
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /** Runs the app until done answers true; false after timeoutMillis. */
    public static boolean runUntil(Callable<Boolean> done, long timeoutMillis) throws Exception {
        newApp();
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric hands the started intents back newest first; the system starts them in order.
            LinkedList<Intent> started = new LinkedList<>();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                started.addFirst(next);
            }
            for (Intent intent : started) {
                ComponentName component = intent.getComponent();
                if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    start(Class.forName(component.getClassName()).asSubclass(Activity.class), intent);
                }
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next)
                        .create().startCommand(0, 1);
            }
            for (ActivityController<? extends Activity> controller : controllers) {
                Activity activity = controller.get();
                if (activity.isFinishing() && !activity.isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
            if (done.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** The user's answer to the last permission request of the given screen. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    public static Activity last() {
        return screens.get(screens.size() - 1);
    }
}
