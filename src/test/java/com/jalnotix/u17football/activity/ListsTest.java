/*
 * Tests each list screen reached from the drawer: Explore, Matches, Teams and Tickets. It covers
 * each screen's rows and view types, the map and ticket intents and the up arrow, plus how the
 * matches database copy behaves on first use and on a failed write. Ad rows follow AppTest's
 * adInterval of 4, so in each list position 4 holds the ad row and every later item moves down one
 * place.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.database.MatchesDatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class ListsTest extends AppTest {

    @Test
    public void exploreListsPlacesWithMapLinksAndAnAdRow() {
        ExploreActivity explore = startFromDrawer(ExploreActivity.class, R.id.nav_explore);
        RecyclerView list = explore.findViewById(R.id.recycler_view);
        // six places, and an ad row at position adInterval
        assertEquals(7, list.getAdapter().getItemCount());
        // View type 2 at position 4 is the ad row, as in the other lists.
        assertEquals(2, list.getAdapter().getItemViewType(4));
        View taj = row(list, 0);
        assertEquals("Taj Mahal", text(taj, R.id.title));
        assertEquals("White marble mausoleum in Agra", text(taj, R.id.subtitle));
        assertEquals(View.VISIBLE, taj.findViewById(R.id.img_nav).getVisibility());
        // Hampi, the sixth place, sits at position 5 because of the ad row at 4.
        assertEquals("Hampi", text(row(list, 5), R.id.title));

        taj.findViewById(R.id.img_nav).performClick();
        Intent map = shadowOf(explore).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", map.getPackage());
        // Spaces in the query become plus signs, and the city follows the place name after a
        // comma.
        assertEquals("geo:0,0?q=Taj+Mahal,+Agra", map.getDataString());
        assertUpArrowFinishes(explore);
    }

    @Test
    public void matchesShowDatesTimesTeamsAndTbd() {
        MatchesActivity matches = startFromDrawer(MatchesActivity.class, R.id.nav_matches);
        RecyclerView list = matches.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemViewType(4));

        View first = row(list, 0);
        assertEquals("06 Oct 2017", text(first, R.id.txt_card_title));
        // The time is shown with an IST suffix, apart from the date in the card title.
        assertEquals("17:00 IST", text(first, R.id.txt_date));
        assertEquals("Jawaharlal Nehru Stadium", text(first, R.id.txt_title));
        assertEquals("New Delhi", text(first, R.id.txt_subtitle));
        assertEquals("Colombia", text(first, R.id.txt_team1));
        assertEquals("Ghana", text(first, R.id.txt_team2));
        assertEquals(R.drawable.flag_colombia, drawableRes(first, R.id.img_team1));
        assertEquals(R.drawable.flag_ghana, drawableRes(first, R.id.img_team2));

        View last = row(list, list.getAdapter().getItemCount() - 1);
        assertEquals("28 Oct 2017", text(last, R.id.txt_card_title));
        // A match whose teams are not yet known shows TBD and the generic flag on both sides.
        assertEquals("TBD", text(last, R.id.txt_team1));
        assertEquals("TBD", text(last, R.id.txt_team2));
        assertEquals(R.drawable.flag, drawableRes(last, R.id.img_team1));
        assertEquals(R.drawable.flag, drawableRes(last, R.id.img_team2));
        assertUpArrowFinishes(matches);
    }

    @Test
    public void matchesDatabaseIsCopiedOnlyOnFirstUse() {
        MatchesActivity matches = startFromDrawer(MatchesActivity.class, R.id.nav_matches);
        File db = matches.getDatabasePath("matches.db");
        // The database file exists after the first visit to the screen.
        assertTrue(db.exists());

        SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The copy keeps only the Goa rows, so any later copy from the bundled data would show the
        // full list again.
        copy.execSQL("DELETE FROM matches WHERE city <> ?", new Object[] {"Goa"});
        copy.close();

        // This is a second screen built straight away, without the drawer, so it reads the same
        // database file.
        MatchesActivity again = Robolectric.buildActivity(MatchesActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycler_view);
        // A count of 3 instead of the full list shows the edited file was kept rather than copied
        // again.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Goa", text(row(list, 0), R.id.txt_subtitle));
    }

    @Test(expected = Error.class)
    public void failedDatabaseCopyReachesTheErrorPath() {
        Application app = RuntimeEnvironment.getApplication();
        // the copy's folder is missing, so writing the file fails
        Context noFolder = new ContextWrapper(app) {
            @Override
            public File getDatabasePath(String name) {
                // The folder under the cache directory is never created, so opening the file for
                // writing fails.
                return new File(getCacheDir(), "missing/" + name);
            }
        };
        // The helper itself is built with the real application. Only the context passed in moves
        // where the copy goes.
        new MatchesDatabaseHelper(app).prepareDatabase(noFolder);
    }

    @Test
    public void teamsShowNamesAndFlags() {
        TeamsActivity teams = startFromDrawer(TeamsActivity.class, R.id.nav_teams);
        RecyclerView list = teams.findViewById(R.id.recycler_view);
        View india = row(list, 0);
        assertEquals("India", text(india, R.id.title));
        assertEquals(R.drawable.flag_india, drawableRes(india, R.id.img_team1));
        assertEquals(2, list.getAdapter().getItemViewType(4));
        // Paraguay, the fifth team, sits at position 5 because the ad row occupies 4.
        View paraguay = row(list, 5);
        assertEquals("Paraguay", text(paraguay, R.id.title));
        assertEquals(R.drawable.flag_paraguay, drawableRes(paraguay, R.id.img_team1));
        assertUpArrowFinishes(teams);
    }

    @Test
    public void ticketsListEntriesAndBuyOpensTheTicketSite() {
        TicketsActivity tickets = startFromDrawer(TicketsActivity.class, R.id.nav_tickets);
        RecyclerView list = tickets.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        View online = row(list, 0);
        assertEquals("Online", text(online, R.id.title));
        assertEquals("Buy on the official ticketing website with the button below.", text(online, R.id.subtitle));
        // INVISIBLE keeps the icon's space, so ticket rows line up with rows that have a map icon.
        assertEquals(View.INVISIBLE, online.findViewById(R.id.img_nav).getVisibility());

        tickets.findViewById(R.id.btn_buy).performClick();
        Intent buy = shadowOf(tickets).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        // The buy link comes from the url string resource, so the test follows whatever that
        // resource holds.
        assertEquals(tickets.getString(R.string.url), buy.getDataString());
        assertUpArrowFinishes(tickets);
    }

    private static void assertUpArrowFinishes(Activity screen) {
        // android.R.id.home is the id of the up arrow in the action bar.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
