/*
 * Tests how ads depend on the install source, the network and the AppUtils switches. The banner on
 * the home screen, the deferred screen launch and the native ad rows in lists all show ads only
 * for a Play Store install that is online with ads enabled. Native rows are bound by hand with
 * row() and then idled, so their load callbacks decide the row's visibility.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jalnotix.u17football.R;
import com.jalnotix.u17football.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdsTest extends AppTest {

    @Test
    public void storeInstallsShowTheBannerAndAnInterstitialBeforeEachScreen() {
        // This must run before startMain, because the install source is read while the home screen
        // starts.
        installFromPlayStore();
        MainActivity main = startMain();
        AdView banner = main.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        for (int item : new int[] {R.id.nav_explore, R.id.nav_teams}) {
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
            // Straight after the tap no screen has started yet. The launch waits on queued
            // main-looper work, which the idle below runs.
            assertNull(shadowOf(main).getNextStartedActivity());
            idle();
            assertEquals(item == R.id.nav_explore ? ExploreActivity.class.getName() : TeamsActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void otherwiseTheBannerHidesAndScreensOpenAtOnce() {
        // No installFromPlayStore call, so this run covers the non-store case. The screen starts
        // at once, with no idle between the tap and the check.
        MainActivity other = startMain();
        assertEquals(View.GONE, other.findViewById(R.id.adView).getVisibility());
        ((NavigationView) other.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_explore, 0);
        assertEquals(ExploreActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        installFromPlayStore();
        // With no active network, even a store install hides the banner. Each startMain queues its
        // own version response, so it can be called again.
        goOffline();
        assertEquals(View.GONE, startMain().findViewById(R.id.adView).getVisibility());

        // The static switch alone is enough to hide the banner. AppTest turns it back on before
        // the next test.
        AppUtils.adsEnabled = false;
        assertEquals(View.GONE, startMain().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void listsShowANativeAdRowThatHidesWhenItFails() {
        ExploreActivity explore = startFromDrawer(ExploreActivity.class, R.id.nav_explore);
        RecyclerView list = explore.findViewById(R.id.recycler_view);
        // The position equals adInterval, which AppTest sets to 4, and in this list that is where
        // the native ad row sits.
        View ad = row(list, AppUtils.adInterval);
        // Idling lets the ad's load callback run. Before that, the row's visibility is not yet
        // decided.
        idle();
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals("Ad", ((TextView) ((ViewGroup) ad.findViewById(R.id.nativeAd)).getChildAt(0)).getText().toString());

        goOffline();
        // The row is bound again after going offline, so this new ad fails to load and its
        // listener hides the row.
        View failed = row(list, AppUtils.adInterval);
        idle();
        assertEquals(View.GONE, failed.getVisibility());
    }

    @Test
    public void noAdRowsWhileAdsAreOff() {
        AppUtils.adsEnabled = false;
        ExploreActivity explore = startFromDrawer(ExploreActivity.class, R.id.nav_explore);
        RecyclerView list = explore.findViewById(R.id.recycler_view);
        // With ads off the six places take six rows. Position 4 is then Hampi, which appears at 5
        // when the ad row is present.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Hampi", text(row(list, AppUtils.adInterval), R.id.title));
    }

    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
