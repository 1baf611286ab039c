/*
 * Tests the city detail screen opened with pos and title extras. It covers the toolbar title, the
 * three tabs and their lists, the header image loaded through Glide, and the map icon with and
 * without a maps app. Tabs are read by asking the pager's adapter for the page fragment and
 * looking up its recycler view.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.jalnotix.u17football.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PlaceDetailTest extends AppTest {

    @Test
    public void aboutTabDescribesTheCity() {
        PlaceDetailActivity detail = open(0, "New Delhi");
        // The toolbar title comes from the title extra.
        assertEquals("New Delhi", ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        TabLayout tabs = detail.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("ABOUT", tabs.getTabAt(0).getText().toString());
        assertEquals("MATCHES", tabs.getTabAt(1).getText().toString());
        assertEquals("EXPLORE", tabs.getTabAt(2).getText().toString());

        RecyclerView about = tab(detail, 0);
        // The About tab has four rows: Info, Stadium, Airport and Railway.
        assertEquals(4, about.getAdapter().getItemCount());
        String[] rows = {"Info", "Stadium", "Airport", "Railway"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], text(row(about, i), R.id.title));
        }
        View stadium = row(about, 1);
        assertEquals("Jawaharlal Nehru Stadium", text(stadium, R.id.subtitle));
        assertEquals("Lodhi Road, south Delhi", text(stadium, R.id.subtitle2));
        // The stadium row keeps its map icon's space but hides it.
        assertEquals(View.INVISIBLE, stadium.findViewById(R.id.img_nav).getVisibility());

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void headerShowsTheCityImage() throws Exception {
        ImageView header = open(4, "Guwahati").findViewById(R.id.img_place);
        // Glide decodes on its own threads and cross-fades from the placeholder to the image
        for (int wait = 0; wait < 50 && !(header.getDrawable() instanceof TransitionDrawable); wait++) {
            // Each round also idles the main looper, where Glide hands its result to the view.
            idle();
            Thread.sleep(100);
        }
        // Layer 1 of the transition is the image being faded in.
        Drawable image = ((TransitionDrawable) header.getDrawable()).getDrawable(1);
        assertTrue(((GlideBitmapDrawable) image).getBitmap().getWidth() > 0);
    }

    @Test
    public void matchesTabListsOnlyThatCitysMatches() {
        RecyclerView matches = tab(open(5, "Kolkata"), 1);
        // five Kolkata matches, and an ad row at position 4
        assertEquals(6, matches.getAdapter().getItemCount());
        assertEquals(2, matches.getAdapter().getItemViewType(4));
        // Position 4 is skipped because it holds the ad row.
        for (int i : new int[] {0, 1, 2, 3, 5}) {
            View match = row(matches, i);
            assertEquals("Kolkata", text(match, R.id.txt_subtitle));
            assertEquals("Salt Lake Stadium", text(match, R.id.txt_title));
        }
        // Iraq is the first team in Kolkata's first listed match.
        assertEquals("Iraq", text(row(matches, 0), R.id.txt_team1));

        RecyclerView delhi = tab(open(0, "New Delhi"), 1);
        // A second city gives a different list, so the filter follows the pos extra.
        assertEquals("New Delhi", text(row(delhi, 0), R.id.txt_subtitle));
    }

    @Test
    public void exploreTabListsNearbyPlacesAndOpensTheMap() {
        PlaceDetailActivity detail = open(3, "Kochi");
        RecyclerView explore = tab(detail, 2);
        assertEquals(2, explore.getAdapter().getItemCount());
        View fort = row(explore, 0);
        assertEquals("Fort Kochi", text(fort, R.id.title));
        // The distance is shown in the second subtitle, for example 12 km for Fort Kochi.
        assertEquals("12 km", text(fort, R.id.subtitle2));
        assertEquals(View.VISIBLE, fort.findViewById(R.id.img_nav).getVisibility());

        fort.findViewById(R.id.img_nav).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        assertEquals("geo:0,0?q=Fort+Kochi", map.getDataString());
    }

    @Test
    public void mapIconWithoutAMapsAppShowsAToast() {
        PlaceDetailActivity detail = open(3, "Kochi");
        // With activity checking on, an intent that no installed app can handle fails to start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(tab(detail, 2), 0).findViewById(R.id.img_nav).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The click must end in this toast rather than a started map intent.
        assertEquals("Map application not found.", ShadowToast.getTextOfLatestToast());
    }

    private static PlaceDetailActivity open(int pos, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailActivity.class)
                .putExtra("pos", pos).putExtra("title", title);
        PlaceDetailActivity detail = Robolectric.buildActivity(PlaceDetailActivity.class, intent).setup().get();
        // Idling lets the tab pages and their lists finish setting up before the tests read them.
        idle();
        return detail;
    }

    private static RecyclerView tab(PlaceDetailActivity detail, int tab) {
        ViewPager pager = detail.findViewById(R.id.viewpager);
        PagerAdapter adapter = pager.getAdapter();
        // The tab index picks the page: 0 About, 1 Matches, 2 Explore.
        Fragment page = (Fragment) adapter.instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.recycler_view);
    }
}
