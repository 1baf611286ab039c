/*
 * Shows a splash screen with a progress bar, then opens the main screen after a three-second delay
 * posted to a Handler; leaving early cancels that. It also holds static caches of the screen width
 * and of a density-based size bucket that other screens read, each computed on first request and
 * reused after.
 */
package com.jalnotix.u17football.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;

import com.jalnotix.u17football.R;

public class SplashActivity extends AnalyticsBaseActivity {

    private ProgressBar progressBar;

    Intent nextIntent = null;   // Next intent to launch after splash
    private long delay = 3000;  // Delay in milliseconds (3 seconds)
    private Handler handler;

    //Display Parameters - One time
    public static int screenWidth;
    public static int densityBucket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = (ProgressBar) findViewById(R.id.progress);

        scheduleNavigation();

        logAppOpen();
    }

    /* Schedule a navigation */
    private void scheduleNavigation() {
        // nextIntent is built before the runnable is posted, and the runnable is given this
        // activity.
        nextIntent = new Intent(SplashActivity.this, MainActivity.class);
        handler = new Handler();
        handler.postDelayed(new OpenMainRunnable(this), delay);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /* Methods */

    void setProgressVisible(boolean isVisible) {
        // Does nothing until onCreate has found the progress bar.
        if (progressBar != null) {
            if (isVisible) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public static int getScreenWidth(Context context) {
        // Any positive cached value is reused; 0 means not computed yet, so the first call reads
        // widthPixels from the given context's display metrics.
        if (screenWidth != 0 && screenWidth >= 0) {
            return screenWidth;
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            return screenWidth;
        }
    }

    public static int getDensityBucket(Context context) {
        if (densityBucket != 0 && densityBucket >= 0) {
            return densityBucket;
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // A new instance serves only to reach the instance method computeDensityBucket, which
            // writes the static field itself.
            densityBucket = new SplashActivity().computeDensityBucket(displayMetrics);

            return densityBucket;
        }
    }

    private int computeDensityBucket(DisplayMetrics dm) {
        // Maps densityDpi to a bucket, e.g. DENSITY_XXHIGH gives 150; paired densities share a
        // value. An unlisted density leaves the field as it was, 0 on a first call, so
        // getDensityBucket computes again on the next request.
        switch (dm.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                densityBucket = 60;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densityBucket = 70;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                densityBucket = 90;
                break;
            case DisplayMetrics.DENSITY_TV:
                densityBucket = 90;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densityBucket = 120;
                break;
            case DisplayMetrics.DENSITY_280:
                densityBucket = 120;
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                densityBucket = 150;
                break;
            case DisplayMetrics.DENSITY_400:
                densityBucket = 150;
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                densityBucket = 200;
                break;
            case DisplayMetrics.DENSITY_560:
                densityBucket = 200;
                break;
        }
        return densityBucket;
    }
}
