/*
 * Tests the launch path from the splash screen to the home screen. It holds the splash for just
 * under three seconds, checks that nothing has started, then steps past three seconds and follows
 * the intent to MainActivity, checking that it opens with the home fragment.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;

public class LaunchTest extends AppTest {

    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        // The start time is read before setup, so the delay is measured from launch rather than
        // from the end of setup.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View progress = splash.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // Time already used by setup is subtracted. If setup took 200 ms, this idles 2799 ms,
        // ending 1 ms before the three seconds are up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        // Peek, unlike get, leaves the intent in place for later checks.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The extra 100 ms moves the clock past the three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(View.GONE, progress.getVisibility());

        // MainActivity runs the version check, so it needs a queued response, as startMain would
        // provide.
        server.enqueue(new MockResponse().setBody("1.0"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
    }
}
