/*
 * Ends the splash: hides its progress indicator, starts the SplashActivity's nextIntent, then
 * finishes the splash so Back does not return to it.
 */
package com.jalnotix.u17football.activity;

class OpenMainRunnable implements Runnable {
    final SplashActivity activity;

    OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setProgressVisible(false);
        activity.startActivity(activity.nextIntent);
        activity.finish();
    }
}
