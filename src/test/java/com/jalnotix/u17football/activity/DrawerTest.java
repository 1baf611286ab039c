/*
 * Tests the drawer's rate, share and back actions. Each opens the drawer without animation, picks
 * an item through AppTest.pick and then runs frames with settle, so the drawer's close can be
 * checked after its intent and analytics event.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.jalnotix.u17football.R;

import org.junit.Test;

import java.time.Duration;

public class DrawerTest extends AppTest {
    /**
     * The id in this link must match the application id the tests run under.
     */
    static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.jalnotix.u17football";

    @Test
    public void rateOpensTheStorePageAndClosesTheDrawer() {
        MainActivity main = startMain();
        DrawerLayout drawer = openDrawer(main);

        Intent rate = pick(main, R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        assertTrue(lastEvent().startsWith("event football_rateapp "));
        // Without settling, the drawer would still report open, because closing only advances in
        // computeScroll.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void shareOffersTheShareTextAndStoreLink() {
        MainActivity main = startMain();
        DrawerLayout drawer = openDrawer(main);

        Intent chooser = pick(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Expected text: the shareapptext string, then " '-U17 Football'", then a newline and the
        // store link.
        assertEquals(main.getString(R.string.shareapptext) + " '-U17 Football'\n"
                + "https://play.google.com/store/apps/details?id=com.jalnotix.u17football",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(lastEvent().startsWith("event football_share "));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity main = startMain();
        DrawerLayout drawer = openDrawer(main);

        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer and leaves the activity running.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // With the drawer closed, the next back press finishes the activity.
        assertTrue(main.isFinishing());
    }

    private static DrawerLayout openDrawer(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // false skips the opening animation, though the layout still needs settling before it
        // reports open.
        drawer.openDrawer(GravityCompat.START, false);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    /**
     * Runs a second of frames; the drawer moves in computeScroll, which Robolectric never draws.
     */
    private static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            // 60 frames of 16 ms advance the clock by 960 ms in total.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
