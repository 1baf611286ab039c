/*
 * Fills a vertical list for one city. The fragment arguments pick both the city's resource set and
 * the tab to show. Tab 0 builds four fixed info cards from one string array. Tab 2 builds
 * nearby-place entries from four parallel arrays. Tab 1 instead reads that city's matches from a
 * database, using the title argument as the filter. When ads are enabled, blank entries are
 * spliced in at a fixed interval before the list is handed to its adapter.
 */
package com.jalnotix.u17football.fragments;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.adapter.MatchAdapter;
import com.jalnotix.u17football.adapter.PlaceMapAdapter;
import com.jalnotix.u17football.database.MatchesDatabaseHelper;
import com.jalnotix.u17football.model.Match;
import com.jalnotix.u17football.model.Place;
import com.jalnotix.u17football.utils.AppUtils;

import java.util.ArrayList;

public class PlaceInfoFragment extends Fragment {

    private static PlaceInfoFragment instance;
    private static boolean initialized = false;

    private View rootView;

    /**
     * placePosition selects one of six resource sets (0 to 5), and tabPosition selects which list
     * is built.
     */
    private int placePosition, tabPosition;
    private String[] titles, places, distances, links;
    private RecyclerView recyclerView;

    /**
     * Used only as the city value matched in the matches query.
     */
    private String cityTitle;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.rootView = inflater.inflate(R.layout.fragment_placeinfo_info, null);
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPlaces();
    }

    private void loadPlaces() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // getArguments must return a bundle. A missing int key reads as 0, which falls back to
        // place 0 and tab 0.
        placePosition = getArguments().getInt("placeposition");
        tabPosition = getArguments().getInt("tabposition");
        cityTitle = getArguments().getString("title");

        // items and the four arrays stay unset unless placePosition is 0 to 5. Every case loads
        // the same five arrays with its own number in the resource name.
        String[] items = null;
        switch (placePosition) {
            case 0:
                items = getActivity().getResources().getStringArray(R.array.place0_array);
                titles = getActivity().getResources().getStringArray(R.array.place0_place_title_array);
                places = getActivity().getResources().getStringArray(R.array.place0_place_array);
                distances = getActivity().getResources().getStringArray(R.array.place0_distance_array);
                links = getActivity().getResources().getStringArray(R.array.place0_link_array);
                break;

            case 1:
                items = getActivity().getResources().getStringArray(R.array.place1_array);
                titles = getActivity().getResources().getStringArray(R.array.place1_place_title_array);
                places = getActivity().getResources().getStringArray(R.array.place1_place_array);
                distances = getActivity().getResources().getStringArray(R.array.place1_distance_array);
                links = getActivity().getResources().getStringArray(R.array.place1_link_array);
                break;

            case 2:
                items = getActivity().getResources().getStringArray(R.array.place2_array);
                titles = getActivity().getResources().getStringArray(R.array.place2_place_title_array);
                places = getActivity().getResources().getStringArray(R.array.place2_place_array);
                distances = getActivity().getResources().getStringArray(R.array.place2_distance_array);
                links = getActivity().getResources().getStringArray(R.array.place2_link_array);
                break;

            case 3:
                items = getActivity().getResources().getStringArray(R.array.place3_array);
                titles = getActivity().getResources().getStringArray(R.array.place3_place_title_array);
                places = getActivity().getResources().getStringArray(R.array.place3_place_array);
                distances = getActivity().getResources().getStringArray(R.array.place3_distance_array);
                links = getActivity().getResources().getStringArray(R.array.place3_link_array);
                break;

            case 4:
                items = getActivity().getResources().getStringArray(R.array.place4_array);
                titles = getActivity().getResources().getStringArray(R.array.place4_place_title_array);
                places = getActivity().getResources().getStringArray(R.array.place4_place_array);
                distances = getActivity().getResources().getStringArray(R.array.place4_distance_array);
                links = getActivity().getResources().getStringArray(R.array.place4_link_array);
                break;

            case 5:
                items = getActivity().getResources().getStringArray(R.array.place5_array);
                titles = getActivity().getResources().getStringArray(R.array.place5_place_title_array);
                places = getActivity().getResources().getStringArray(R.array.place5_place_array);
                distances = getActivity().getResources().getStringArray(R.array.place5_distance_array);
                links = getActivity().getResources().getStringArray(R.array.place5_link_array);
                break;
        }

        ArrayList<Place> list = new ArrayList<>();

        // items must hold at least 7 entries. Index 0 goes to the Info card, and indices 1 to 6
        // fill the Stadium, Airport and Railway cards two at a time.
        if (tabPosition == 0) {
            Place info = new Place();
            info.setTitle("Info");
            info.setDescription(items[0]);
            list.add(info);

            Place stadiumInfo = new Place();
            stadiumInfo.setTitle("Stadium");
            stadiumInfo.setDescription(items[1]);
            stadiumInfo.setDescription2(items[2]);
            list.add(stadiumInfo);

            Place airportInfo = new Place();
            airportInfo.setTitle("Airport");
            airportInfo.setDescription(items[3]);
            airportInfo.setDescription2(items[4]);
            list.add(airportInfo);

            Place railwayInfo = new Place();
            railwayInfo.setTitle("Railway");
            railwayInfo.setDescription(items[5]);
            railwayInfo.setDescription2(items[6]);
            list.add(railwayInfo);

        } else if (tabPosition == 1){
            // Returning here skips the insertion and adapter setup below, since loadMatches builds
            // and shows its own list.
            loadMatches();
            return;
        } else if (tabPosition == 2){
            // titles sets the length, so places, distances and links must be at least as long. Any
            // other tabPosition leaves the list empty, and the adapter below is given no entries.
            for (int i = 0; i < titles.length; i++) {
                Place place = new Place();
                place.setTitle(titles[i]);
                place.setDescription(places[i]);
                place.setDescription2(distances[i]);
                place.setLink(links[i]);
                list.add(place);
            }
        }

        // insert an empty entry at every AppUtils.adInterval-th position
        if (AppUtils.adsEnabled) {
            // list.size() is read on every pass, and each insert shifts later items. With
            // adInterval 3 and 7 entries, blanks go in at 3 and 6, giving 9 entries.
            for (int i = 0; i < list.size(); i++) {
                // The i > 0 test keeps a blank entry from being placed at the top of the list.
                if (i > 0 && i % AppUtils.adInterval == 0) {
                    list.add(i, new Place());
                }
            }
        }

        // Blank entries arrive at the adapter as Place objects with no fields set.
        PlaceMapAdapter adapter = new PlaceMapAdapter(getActivity(), list);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads every row of the matches table whose city column equals cityTitle, copies it into a
     * Match, and shows the results in the RecyclerView.
     */
    private void loadMatches() {
        try {
            ArrayList<Match> list = new ArrayList<>();
            MatchesDatabaseHelper dbHelper = new MatchesDatabaseHelper(getActivity());
            // Runs before the readable database is opened, so the query sees whatever this
            // prepares.
            dbHelper.prepareDatabase(getActivity());


            //now get the data from database
            String query = "SELECT * FROM matches where city = ?";

            AppUtils.logEvent("Football", "cursor query : " + query);

            // The city is bound to the ? placeholder, so the title is passed as a value and not
            // spliced into the SQL text.
            Cursor c = dbHelper.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(cityTitle)});

            if (c != null) {

                AppUtils.logEvent("Football", "cursor not null");

                // moveToFirst returns false for an empty result, which skips the loop. Otherwise
                // the rows are read in order until the cursor passes the last one.
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        Match obj = new Match();

                        // Each named column must exist in the matches table, because columns are
                        // looked up by name for every row.
                        obj.setMatchdate(c.getString(c.getColumnIndex("matchdate")));
                        obj.setMatchtime(c.getString(c.getColumnIndex("matchtime")));
                        obj.setStadium(c.getString(c.getColumnIndex("stadium")));
                        obj.setCity(c.getString(c.getColumnIndex("city")));
                        obj.setTeam1(c.getString(c.getColumnIndex("team1")));
                        obj.setTeam2(c.getString(c.getColumnIndex("team2")));
                        obj.setTeam1im(c.getString(c.getColumnIndex("team1im")));
                        obj.setTeam2im(c.getString(c.getColumnIndex("team2im")));

                        list.add(obj);

                        c.moveToNext();
                    }

                }

                // The cursor and the database are closed once all rows are read; nothing after
                // this uses them.
                c.close();
                dbHelper.close();

                AppUtils.logEvent("Football", "listSize is " + list.size());

                // Same insertion rule as in loadPlaces. With an interval of 3 and 5 matches, one
                // blank goes in at 3, making 6 entries, and the loop ends because i reaches the
                // new size.
                if (AppUtils.adsEnabled) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i > 0 && i % AppUtils.adInterval == 0) {
                            list.add(i, new Match());
                        }
                    }
                }

                AppUtils.logEvent("Football", "listSize is " + list.size());

                // The adapter is set only when there is at least one entry, so a city with no
                // matches leaves the list without an adapter from this call.
                if (list != null && list.size() > 0) {
                    MatchAdapter adapter = new MatchAdapter(getActivity(), list);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                }


            } else {
                AppUtils.logEvent("Football", "cursor is null");
            }
        } catch (Exception e) {
            // Any failure in opening, querying or reading is only printed, and no list is shown
            // for this tab.
            e.printStackTrace();
        }

    }
}
