/*
 * Runs a pending navigation once the interstitial ad is out of the way: closing the ad, failing to
 * load it, or leaving the app through it each call MainActivity.launchIntent with the stored
 * intent. Opening and loading only run the default behaviour.
 */
package com.jalnotix.u17football.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final MainActivity activity;
    final Intent intent;

    InterstitialAdListener(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.launchIntent(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        activity.launchIntent(intent);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        // Leaving the app through the ad launches the intent as well, not only closing the ad.
        activity.launchIntent(intent);

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
