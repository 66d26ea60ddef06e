/*
 * Keeps the app's live activities in creation order, as the lifecycle callbacks add and remove
 * them, so code without an activity at hand can start or finish screens from the newest one. It is
 * one shared instance and only sees activities once registered with the Application.
 */
package com.rentatec.vpnsky.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.Stack;

/**
 * The stack of open screens, kept by the Application's activity lifecycle callbacks.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Returns null when no activity is held; otherwise the most recently created one.
     */
    public Activity topActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes the top screen.
     */
    public void finishActivity() {
        // Throws EmptyStackException when no activity is held; when onActivityDestroyed later runs
        // for the popped activity, its remove finds nothing and does nothing.
        Activity activity = activityStack.pop();
        activity.finish();
    }

    /**
     * Starts a screen from the top one.
     */
    public void startActivity(Class<?> cls) {
        // Needs a live activity: with an empty stack topActivity returns null.
        Activity activity = topActivity();
        activity.startActivity(new Intent(activity, cls));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the activity wherever it sits in the stack, so screens destroyed out of order
        // leave the rest in place.
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
