/*
 * Base for helper objects that act on an Activity's behalf: it keeps the activity, a UiHelper
 * bound to it and a cached thread pool, and forwards view lookup and finishing to it.
 * handleActivityResult is empty here, so subclasses override it to react.
 */
package com.ixranor.tool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//持有activity的辅助基类
public abstract class ActivityHelper {
    public ExecutorService executor;
    public Activity activity;
    public UiHelper navigator;
    public ActivityHelper(Activity activity) {
        this.activity = activity;
        navigator = new  UiHelper(activity);
        executor = Executors.newCachedThreadPool();
    }

    public View findView(int id) {
        return this.activity.findViewById(id);
    }

    public void closeActivity() {
        this.activity.finish();
    }


    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
