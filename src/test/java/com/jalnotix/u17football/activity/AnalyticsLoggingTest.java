/*
 * Tests that screens report analytics events and that AppUtils logs its failures. Events are read
 * back from the Robolectric log under the FirebaseAnalytics tag, where each reads "event <name>
 * Bundle[{...}]". Failures are matched by the throwable attached to entries under the AppUtils
 * tag.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.net.ConnectException;

public class AnalyticsLoggingTest extends AppTest {

    @Test
    public void splashLogsTheAppOpenEvent() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The first event logged is the one checked, so the app-open event must come before any
        // other.
        String open = events().get(0);
        assertTrue(open, open.startsWith("event football_home Bundle[{"));
        assertTrue(open, open.contains("app_open=") && open.contains("football_home="));
    }

    @Test
    public void eachDrawerScreenLogsItsScreenEvent() {
        MainActivity main = startMain();
        int[] items = {R.id.nav_explore, R.id.nav_matches, R.id.nav_teams, R.id.nav_tickets};
        String[] names = {"explore", "matches", "team", "tickets"};
        for (int i = 0; i < items.length; i++) {
            pick(main, items[i]);
            String event = "football_screen_" + names[i];
            // Each screen event carries a bundle key with the same name as the event, for example
            // football_screen_team with key football_screen_team.
            assertTrue(lastEvent().startsWith("event " + event + " Bundle[{" + event + "="));
        }
    }

    @Test
    public void failedVersionCheckIsLoggedWithItsException() throws Exception {
        // With the server stopped before the home screen starts, the version request is refused.
        server.shutdown();
        startMain();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppUtils")) {
            // The check scans every AppUtils entry, so other entries logged alongside do not fail
            // it.
            logged |= item.throwable instanceof ConnectException;
        }
        assertTrue(logged);
    }

    @Test
    public void unreadableMatchDateFormatsAsEmptyAndIsLogged() {
        assertEquals("28 Oct 2017", AppUtils.formatDate("28/10/2017"));
        // The 31st of February is rejected rather than rolled into March, and the result is an
        // empty string.
        assertEquals("", AppUtils.formatDate("31/02/2017"));
        assertEquals("", AppUtils.formatDate(null));
        // No screen is started in this test, so the first AppUtils entry can only come from the
        // bad date.
        assertTrue(ShadowLog.getLogsForTag("AppUtils").get(0).throwable instanceof java.text.ParseException);
    }
}
