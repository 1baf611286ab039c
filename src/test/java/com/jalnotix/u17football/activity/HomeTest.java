/*
 * Tests the home screen. It covers the auto-scrolling banner pager with its dots and title, the
 * grid of six city cards, the app bar title as it collapses, the two ways into a city's detail
 * screen, placeholders for a city with no image, and fling cleanup. Every test starts from
 * startMain, so the version check has already run and the home fragment is in place.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.adapter.BannerPagerAdapter;
import com.jalnotix.u17football.adapter.PlaceBannerAdapter;
import com.jalnotix.u17football.model.BannerItem;
import com.jalnotix.u17football.utils.FlingBehaviour;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class HomeTest extends AppTest {
    /**
     * The order matches the adapters, so index i is both the page and the card at position i.
     */
    static final String[] CITIES = {"New Delhi", "Navi Mumbai", "Goa", "Kochi", "Guwahati", "Kolkata"};

    @Test
    public void bannerPagerDotsAndTitleFollowThePage() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.pager);
        LinearLayout dots = main.findViewById(R.id.viewPagerCountDots);
        TextView title = main.findViewById(R.id.viewpagertitle);

        assertEquals(6, pager.getAdapter().getCount());
        // There is one dot for each banner page, so both counts follow the number of cities.
        assertEquals(6, dots.getChildCount());
        assertSelectedDot(dots, 0);
        assertEquals(CITIES[0], title.getText().toString());

        // The dots and title are expected to change with no idle, so they update during
        // setCurrentItem itself.
        pager.setCurrentItem(3);
        assertSelectedDot(dots, 3);
        assertEquals(CITIES[3], title.getText().toString());
    }

    @Test
    public void bannerPagerScrollsByItselfEveryThreeSeconds() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());

        for (int step = 0; step < 12; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The page after step k is k mod 6. The first 3-second step still shows page 0, and
            // step 6 wraps back to 0 after page 5.
            assertEquals(step % CITIES.length, pager.getCurrentItem());
        }
    }

    @Test
    public void gridShowsTheSixCities() {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        assertEquals(6, grid.getAdapter().getItemCount());
        for (int i = 0; i < CITIES.length; i++) {
            View card = row(grid, i);
            assertEquals(CITIES[i], text(card, R.id.title));
            assertEquals("INDIA", text(card, R.id.subtitle));
        }
    }

    @Test
    public void collapsedAppBarShowsTheAppName() {
        MainActivity main = startMain();
        AppBarLayout appBar = main.findViewById(R.id.appbar);
        CollapsingToolbarLayout toolbar = main.findViewById(R.id.collapsing_toolbar);
        // The app bar is expected to use FlingBehaviour, the behaviour the fling test below relies
        // on.
        assertTrue(((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior() instanceof FlingBehaviour);

        appBar.setExpanded(false, false);
        // The title changes only after a layout pass reports the new offset, so the collapse alone
        // is not enough.
        layout(main);
        assertEquals("U17 Football", toolbar.getTitle().toString());

        appBar.setExpanded(true, false);
        layout(main);
        // When expanded, the title is a single space rather than empty.
        assertEquals(" ", toolbar.getTitle().toString());
    }

    @Test
    public void bannerTapOpensPlaceDetailAsABannerEvent() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.pager);
        // Child 0 is the first page the pager created, which holds city 0.
        pager.getChildAt(0).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("pos", -1));
        assertEquals(CITIES[0], intent.getStringExtra("title"));
        // A banner tap logs football_place_banner, while a card tap logs football_screen_place, so
        // the two ways in can be told apart.
        assertTrue(lastEvent().startsWith("event football_place_banner "));
        assertTrue(lastEvent().contains("place=" + CITIES[0]));
    }

    @Test
    public void cardTapOpensPlaceDetailAsAPlaceScreen() {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        row(grid, 2).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("pos", -1));
        assertEquals(CITIES[2], intent.getStringExtra("title"));
        assertTrue(lastEvent().startsWith("event football_screen_place "));
        assertTrue(lastEvent().contains("place=" + CITIES[2]));
    }

    @Test
    public void cityWithoutAnImageShowsThePlaceholderAndStillOpens() {
        MainActivity main = startMain();
        // A BannerItem built with no arguments has no image, which exercises the fallback in both
        // adapters.
        BannerItem[] noImage = {new BannerItem()};
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        grid.setAdapter(new PlaceBannerAdapter(main, noImage));
        // The grid and the pager use different fallbacks: ic_empty here and placeholder for the
        // banner page.
        assertEquals(R.drawable.ic_empty, drawableRes(row(grid, 0), R.id.thumbnail));

        // instantiateItem adds the page to the pager and returns its view.
        View page = (View) new BannerPagerAdapter(main, noImage).instantiateItem(main.findViewById(R.id.pager), 0);
        assertEquals(R.drawable.placeholder, drawableRes(page, R.id.img_banner));
        // The page stays clickable even without an image.
        assertTrue(page.findViewById(R.id.rl_bannerlist_item).hasOnClickListeners());
    }

    @Test
    public void flingsLeaveNoScrollListenersBehind() throws Exception {
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        for (int fling = 0; fling < 3; fling++) {
            // Starting a nested scroll first lets the app bar's behaviour see the fling.
            grid.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
            assertTrue(grid.fling(0, -5000));
            // Two seconds lets each fling run to its end before the next one starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            grid.stopNestedScroll();
        }
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        // After three flings no scroll listener is left, so any listener added during a fling must
        // be removed by the time it ends.
        assertEquals(0, ((List<?>) listeners.get(grid)).size());
    }

    private static void assertSelectedDot(LinearLayout dots, int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            int expected = i == selected ? R.drawable.selecteditem_dot : R.drawable.nonselecteditem_dot;
            // This compares resource ids, so it holds even if two dot drawables look alike.
            assertEquals(expected, shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
    }

    private static void layout(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.requestLayout();
        // Idling 100 ms gives the requested layout pass time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
