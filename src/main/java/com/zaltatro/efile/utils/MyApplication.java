/*
 * Keeps the application context in a static field for code that has no Context. Lifecycle
 * callbacks add each activity when it is created and remove it when it is destroyed, so
 * finishActivitys can close all of them.
 */
package com.zaltatro.efile.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用：全局 Context，并记录打开的 Activity（BaseActivity 不自己登记）
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs; the switches in Contant treat null as false.
     */
    private static Context sContext;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
            public void onActivityDestroyed(Activity a) { activities.remove(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    public static Context context() {
        return sContext;
    }

    /**
     * 关闭全部 Activity
     */
    public void finishActivitys() {
        // A copy is iterated so the list may change while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) activity.finish();
        }
        // Cleared at once, so destroy callbacks that arrive later find nothing to remove.
        activities.clear();
    }
}
