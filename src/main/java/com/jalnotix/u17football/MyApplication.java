/*
 * Keeps the running Application in static fields: onCreate sets appContext directly and hands the
 * same object to init, which stores it through setApplication.
 */
package com.jalnotix.u17football;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static Application application;
    /**
     * Stays null until onCreate runs, so code that reads it earlier gets null.
     */
    public static Context appContext = null;

    public static void setApplication(Application application) {
        MyApplication.application = application;
    }

    public static void init(Application application) {
        MyApplication.setApplication(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        MyApplication.init(this);

    }
}
