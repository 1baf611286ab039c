/*
 * Shows a scrolling list of places built from three parallel string-array resources. onCreate sets
 * up the toolbar with an Up arrow, then loadPlaces turns each title, description and link into a
 * Place, may splice empty Place placeholders into the list, and hands the list to a PlaceAdapter
 * on a vertical RecyclerView. The Up arrow is routed to onBackPressed, so it acts like the back
 * key.
 */
package com.jalnotix.u17football.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.adapter.PlaceAdapter;
import com.jalnotix.u17football.model.Place;
import com.jalnotix.u17football.utils.AppUtils;

import java.util.ArrayList;

public class ExploreActivity extends AnalyticsBaseActivity {

    private ArrayList<Place> places;
    private RecyclerView recyclerView;
    private PlaceAdapter placeAdapter;

    /**
     * Parallel arrays: entry i of each describes the same place, and placeTitles decides how many
     * places there are.
     */
    private String[] placeTitles, placeDescriptions, placeLinks;

    /* Life cycle callbacks */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_explore);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_explore));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadPlaces();

    }

    /* Methods */

    private void loadPlaces() {
        Place place;

        placeTitles = getResources().getStringArray(R.array.india_place_title_array);
        placeDescriptions = getResources().getStringArray(R.array.india_place_array);
        placeLinks = getResources().getStringArray(R.array.india_link_array);

        places = new ArrayList<>();

        // Descriptions and links must hold at least as many entries as titles, or the indexing
        // throws ArrayIndexOutOfBoundsException; surplus entries are ignored.
        for (int i = 0; i < placeTitles.length; i++) {
            place = new Place();
            place.setTitle(placeTitles[i]);
            place.setDescription(placeDescriptions[i]);
            place.setLink(placeLinks[i]);
            places.add(place);
        }

        // Placeholders are only inserted while AppUtils.adsEnabled is set; otherwise the list
        // holds exactly one Place per title.
        if(AppUtils.adsEnabled) {
            // Add empty placeholder objects at regular intervals
            for (int i = 0; i < places.size(); i++) {
                // Each insert shifts the current item to i + 1, so the scan still reaches every
                // original item. With ten titles and an interval of 4, blanks go in at 4 and 8 and
                // the list ends with twelve entries.
                if (i > 0) {
                    if (i % AppUtils.adInterval == 0) {
                        place = new Place();
                        places.add(i, place);
                    }
                }
            }
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter is given this same list, blank entries included.
        placeAdapter = new PlaceAdapter(this, places);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(placeAdapter);
    }

    /* Menu callbacks */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;
        switch (item.getItemId()) {
            // The toolbar Up arrow acts as the back key; any other item falls through to the
            // superclass, whose answer is returned.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }
}
