package com.jalnotix.u17football.activity;

import android.content.Intent;

import com.jalnotix.u17football.ActivityLauncher;

class MainNavigator implements ActivityLauncher {
    final MainActivity activity;

    MainNavigator(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Every launch goes through the ad flow first; banner launches are logged as banner taps,
     * the rest as place screens.
     */
    @Override
    public void launch(Intent intent, String title, boolean isBanner) {
        activity.openWithAd(intent);
        if (isBanner) {
            activity.logPlaceBanner(title);
        } else {
            activity.logPlaceScreen(title);
        }
    }
}
