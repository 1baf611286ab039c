package com.jalnotix.u17football.activity;

import android.content.Intent;

import com.jalnotix.u17football.ActivityLauncher;

class MainNavigator implements ActivityLauncher {
    final MainActivity activity;

    MainNavigator(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every launch goes through the ad flow first; internal launches are logged as banner taps,
     * the rest as place screens.
     */
    @Override
    public void launch(Intent intent, String name, boolean internal) {
        activity.openWithAd(intent);
        if (internal) {
            activity.logPlaceBanner(name);
        } else {
            activity.logPlaceScreen(name);
        }
    }
}
