/*
 * Lists ticket information as Place rows built from two parallel string arrays and offers a buy
 * button. onCreate sets the toolbar title and Up arrow, then setupList pairs each title with its
 * value, may add blank Place placeholders, hands the list to a PlaceAdapter, and wires the buy
 * button to an OpenUrlClickListener holding this activity.
 */
package com.jalnotix.u17football.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.adapter.PlaceAdapter;
import com.jalnotix.u17football.model.Place;
import com.jalnotix.u17football.utils.AppUtils;

import java.util.ArrayList;

public class TicketsActivity extends AnalyticsBaseActivity {

    private ArrayList<Place> places;
    private RecyclerView recyclerView;
    private PlaceAdapter placeAdapter;
    private String[] ticketTitles, ticketValues;
    private Button buyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tickets);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_tickets));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupList();

    }

    private void setupList() {
        Place place;

        ticketTitles = getResources().getStringArray(R.array.ticket_title);
        ticketValues = getResources().getStringArray(R.array.ticket_title_value);
        places = new ArrayList<>();

        // Titles set the count, so ticketValues needs at least as many entries or indexing throws;
        // no link is set on these Places, unlike the explore list.
        for (int i = 0; i < ticketTitles.length; i++) {
            place = new Place();
            place.setTitle(ticketTitles[i]);
            place.setDescription(ticketValues[i]);
            places.add(place);
        }

        // Placeholders only appear while AppUtils.adsEnabled is set. With an interval of 3 and
        // seven tickets, inserts land at indexes 3 and 6, giving nine entries.
        if(AppUtils.adsEnabled) {
            // Add empty placeholder objects at regular intervals
            for (int i = 0; i < places.size(); i++) {
                if (i > 0) {
                    if (i % AppUtils.adInterval == 0) {
                        place = new Place();
                        places.add(i, place);
                    }
                }
            }
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter receives the list with its blank entries in place.
        placeAdapter = new PlaceAdapter(this, places);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(placeAdapter);

        // The button is looked up after the list is shown; activity_tickets must contain btn_buy,
        // or setOnClickListener throws NullPointerException.
        buyButton = (Button) findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(new OpenUrlClickListener(this));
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
