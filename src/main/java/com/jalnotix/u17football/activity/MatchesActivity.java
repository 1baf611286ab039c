/*
 * Lists every row of the matches table in a scrolling list. onCreate reuses the explore layout,
 * sets the toolbar title and Up arrow, then loadMatches reads the rows into Match objects, may
 * splice blank Match placeholders between them, and hands the list to a MatchAdapter. The
 * RecyclerView only gets an adapter when at least one entry exists, and any exception while
 * loading is printed and stops the load.
 */
package com.jalnotix.u17football.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.adapter.MatchAdapter;
import com.jalnotix.u17football.database.MatchesDatabaseHelper;
import com.jalnotix.u17football.model.Match;
import com.jalnotix.u17football.utils.AppUtils;

import java.util.ArrayList;

public class MatchesActivity extends AnalyticsBaseActivity {

    /**
     * Created with the activity; loadMatches only appends to it.
     */
    private ArrayList<Match> matches = new ArrayList<>();
    private RecyclerView recyclerView;
    private MatchAdapter matchAdapter;
    private MatchesDatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_explore);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_matches));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadMatches();
    }

    private void loadMatches() {
        try {
            dbHelper = new MatchesDatabaseHelper(this);
            dbHelper.prepareDatabase(this);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor c = db.rawQuery(
                    "SELECT * FROM matches", null);
            Match match;
            if (c != null) {
                AppUtils.logEvent("Football", "cursor not null");
                // moveToFirst returns false on an empty table, so no Match is made; otherwise the
                // loop walks each row until the cursor passes the last one.
                if (c.moveToFirst()) {
                    while (c.isAfterLast() == false) {
                        match = new Match();
                        // Each column is looked up by name, so the column order of SELECT * does
                        // not matter.
                        match.setMatchdate(c.getString(c.getColumnIndex("matchdate")));
                        match.setMatchtime(c.getString(c.getColumnIndex("matchtime")));
                        match.setStadium(c.getString(c.getColumnIndex("stadium")));
                        match.setCity(c.getString(c.getColumnIndex("city")));
                        match.setTeam1(c.getString(c.getColumnIndex("team1")));
                        match.setTeam2(c.getString(c.getColumnIndex("team2")));
                        match.setTeam1im(c.getString(c.getColumnIndex("team1im")));
                        match.setTeam2im(c.getString(c.getColumnIndex("team2im")));
                        matches.add(match);
                        c.moveToNext();
                    }
                }
                // Closed once all rows are read, before the list is padded and shown.
                c.close();
                dbHelper.close();

                AppUtils.logEvent("Football", "listSize size is " + matches.size());

                if (AppUtils.adsEnabled) {
                    // Add empty placeholder objects at regular intervals
                    for (int i = 0; i < matches.size(); i++) {
                        // With five rows and an interval of 2, blanks land at 2, 4 and 6, so the
                        // list grows to eight entries and every real match after the first two
                        // follows a blank.
                        if (i > 0) {
                            if (i % AppUtils.adInterval == 0) {
                                match = new Match();
                                matches.add(i, match);
                            }
                        }
                    }
                }

                AppUtils.logEvent("Football", "listSize new size is " + matches.size());

                // An empty result leaves the RecyclerView with no adapter or layout manager.
                if (matches != null && matches.size() > 0) {
                    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
                    matchAdapter = new MatchAdapter(this, matches);

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(matchAdapter);
                }

            } else {
                AppUtils.logEvent("Football", "cursor is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;
        switch (item.getItemId()) {
            // The toolbar Up arrow acts as the back key; other items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }
}
