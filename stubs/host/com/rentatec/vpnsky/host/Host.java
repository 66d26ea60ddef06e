/*
 * Stand-in for the part of Android's host that Robolectric leaves to its caller: it runs the main
 * looper on the real time that passes, keeps the network state broadcast, creates the screens and
 * services that the app starts, destroys the screens that finish and hands their results to the
 * screens that asked for them, and answers the system's permission request as a user does.
 * Used by the start command and the tests.
 */
package com.rentatec.vpnsky.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class Host {

    /** Every screen created, in order. */
    public static final List<Activity> screens = new ArrayList<>();
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Who started each intent, and the start that created each screen. */
    private static final Map<Intent, Context> callers = new IdentityHashMap<>();
    private static final Map<Activity, ShadowActivity.IntentForResult> starts = new HashMap<>();
    private static Application app;
    /** The real time of the main looper's last turn. */
    private static long turn;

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
            callers.clear();
            starts.clear();
            turn = System.currentTimeMillis();
            ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
                @Override
                public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                    callers.put(intent, who);
                    return null;
                }
            });
            // The system keeps the network state as a sticky broadcast.
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /** Runs the app until done answers true; false after timeoutMillis. */
    public static boolean runUntil(Callable<Boolean> done, long timeoutMillis) throws Exception {
        newApp();
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(now - turn, TimeUnit.MILLISECONDS);
            turn = now;
            // Robolectric hands the started intents back newest first; the system starts them in order.
            LinkedList<ShadowActivity.IntentForResult> started = new LinkedList<>();
            ShadowActivity.IntentForResult request;
            while ((request = shadowOf(app).getNextStartedActivityForResult()) != null) {
                started.addFirst(request);
            }
            for (ShadowActivity.IntentForResult each : started) {
                ComponentName component = each.intent.getComponent();
                if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    starts.put(start(Class.forName(component.getClassName()).asSubclass(Activity.class), each.intent), each);
                }
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next)
                        .create().startCommand(0, 1);
            }
            for (ActivityController<? extends Activity> controller : controllers) {
                Activity activity = controller.get();
                if (activity.isFinishing() && !activity.isDestroyed()) {
                    controller.pause();
                    // A screen started for a result hands it to the screen that asked, as it closes.
                    request = starts.get(activity);
                    Context caller = request == null ? null : callers.get(request.intent);
                    if (request != null && request.requestCode >= 0 && caller instanceof Activity
                            && !((Activity) caller).isDestroyed()) {
                        shadowOf((Activity) caller).receiveResult(request.intent,
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                    controller.stop().destroy();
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
