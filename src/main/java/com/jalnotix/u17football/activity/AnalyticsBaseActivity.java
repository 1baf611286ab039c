/*
 * Sends named Firebase Analytics events on behalf of subclass activities. onCreate obtains the
 * analytics instance, and each public log method builds a Bundle of string parameters, mostly
 * keyed by an event name and holding the current local time, then logs it under that event name.
 * Every log method does nothing while the instance is null, so calls made before onCreate are
 * dropped. onDestroy logs the quit event before the superclass tears down, so that event is sent
 * each time any subclass activity is destroyed, not only when the app closes.
 */
package com.jalnotix.u17football.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AnalyticsBaseActivity extends AppCompatActivity {
    /**
     * These are public, non-final instance fields, not constants, so a subclass that reassigns one
     * changes both the logged event name and the parameter key from then on.
     */
    public String homeEvent = "football_home",
            quitAppEvent = "football_quitapp",
            rateAppEvent = "football_rateapp",
            updateAppEvent = "football_updateapp",
            shareEvent = "football_share",
            moreGamesEvent = "football_moregames",
            exploreScreenEvent = "football_screen_explore",
            exploreNavEvent = "football_explore_nav",
            teamScreenEvent = "football_screen_team",
            matchesScreenEvent = "football_screen_matches",
            ticketsScreenEvent = "football_screen_tickets",
            buyTicketsEvent = "football_buy_tickets",
            placeScreenEvent = "football_screen_place",
            placeBannerEvent = "football_place_banner";
    /**
     * Null until onCreate runs; the null check in each log method relies on that.
     */
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
    }

    public void logAppOpen() {
        if (analytics != null) {
            Bundle params = new Bundle();
            // The two timestamps come from separate calls, so they can differ by a second if the
            // clock ticks over between them.
            params.putString("app_open", currentTimestamp());
            params.putString(homeEvent, currentTimestamp());
            analytics.logEvent(homeEvent, params);
        }
    }

    public void logExploreScreen() {
        if (analytics != null) {
            Bundle params = new Bundle();
            // Both puts use the same key, so the second replaces the first and the event carries a
            // single parameter, the timestamp.
            params.putString(exploreScreenEvent, exploreScreenEvent);
            params.putString(exploreScreenEvent, currentTimestamp());
            analytics.logEvent(exploreScreenEvent, params);
        }
    }

    public void logTeamScreen() {
        if (analytics != null) {
            Bundle params = new Bundle();
            // Same key used twice, as in the explore event, so only the timestamp remains.
            params.putString(teamScreenEvent, teamScreenEvent);
            params.putString(teamScreenEvent, currentTimestamp());
            analytics.logEvent(teamScreenEvent, params);
        }
    }

    public void logMatchesScreen() {
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putString(matchesScreenEvent, matchesScreenEvent);
            params.putString(matchesScreenEvent, currentTimestamp());
            analytics.logEvent(matchesScreenEvent, params);
        }
    }

    public void logTicketsScreen() {
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putString(ticketsScreenEvent, ticketsScreenEvent);
            params.putString(ticketsScreenEvent, currentTimestamp());
            analytics.logEvent(ticketsScreenEvent, params);
        }
    }

    public void logPlaceScreen(String place) {
        if (analytics != null) {
            Bundle params = new Bundle();
            // The caller's place name goes under the fixed key "place" and the timestamp under the
            // event name, so the two values never overwrite each other.
            params.putString("place", place);
            params.putString(placeScreenEvent, currentTimestamp());
            analytics.logEvent(placeScreenEvent, params);
        }
    }

    public void logPlaceBanner(String place) {
        if (analytics != null) {
            Bundle params = new Bundle();
            // Same parameters as the place-screen event; only the event name differs.
            params.putString("place", place);
            params.putString(placeBannerEvent, currentTimestamp());
            analytics.logEvent(placeBannerEvent, params);

        }
    }

    public void logRateApp() {
        if (analytics != null) {
            Bundle params = new Bundle();
            // The rate, update and share events all put their name under the key "share", so that
            // key alone does not tell them apart; the logged event name does.
            params.putString("share", rateAppEvent);
            params.putString(rateAppEvent, currentTimestamp());
            analytics.logEvent(rateAppEvent, params);
        }
    }

    public void logUpdateApp() {
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putString("share", updateAppEvent);
            params.putString(updateAppEvent, currentTimestamp());
            analytics.logEvent(updateAppEvent, params);
        }
    }

    public void logShare() {
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putString("share", shareEvent);
            params.putString(shareEvent, currentTimestamp());
            analytics.logEvent(shareEvent, params);
        }
    }

    public void logQuitApp() {
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putString(quitAppEvent, currentTimestamp());
            analytics.logEvent(quitAppEvent, params);
        }
    }

    public static String currentTimestamp() {
        // A new formatter is built on each call, so no formatter state is shared between threads;
        // the time is in the default time zone with no zone marker, e.g. 3:00:02 pm gives
        // "15:00:02" for the time part.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    @Override
    protected void onDestroy() {
        // Runs for each destroyed instance of any subclass, so one session can log several quit
        // events.
        logQuitApp();
        super.onDestroy();
    }
}
