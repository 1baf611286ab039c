/*
 * Lists places in a RecyclerView with native ad rows mixed in by position. getItemViewType picks
 * the row type from AppUtils, onCreateViewHolder inflates the explore or ad layout, and
 * onBindViewHolder fills place rows with title, description and a navigation icon that opens the
 * place link through PlaceLinkClickListener. An ad row uses up the list index it sits on, since
 * getItemCount is the list size.
 */
package com.jalnotix.u17football.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.model.Place;
import com.jalnotix.u17football.utils.AppUtils;

import java.util.ArrayList;

public class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Place> places;

    /**
     * Package-visible because PlaceLinkClickListener starts the map intent and shows its toast
     * through this context.
     */
    Context context;

    public PlaceAdapter(final Context context, final ArrayList<Place> places) {
        this.context = context;
        this.places = places;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        final LayoutInflater li = LayoutInflater.from(context);

        switch (viewType) {
            case 2:
                final View nativeView = li.inflate(R.layout.list_item_native_ad, parent, false);
                holder = new NativeAdViewHolder(nativeView);
                break;

            default://1
                final View view = li.inflate(R.layout.list_item_explore, parent, false);
                holder = new PlaceViewHolder (this, view);

                break;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Ad rows are left as they were built; only place rows are bound.
        if (holder instanceof PlaceViewHolder) {

            final Place place = places.get(position);

            final PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;

            placeViewHolder.title.setText(place.getTitle());
            placeViewHolder.subtitle.setText(place.getDescription());

            final String link = place.getLink();
            // With a link, the icon is shown and gets a listener for that link; with none it is
            // INVISIBLE, which keeps its space in the row layout.
            if (!TextUtils.isEmpty(link)) {
                placeViewHolder.navImage.setVisibility(View.VISIBLE);
                placeViewHolder.navImage.setOnClickListener(new PlaceLinkClickListener(this, link));
            } else {
                placeViewHolder.navImage.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public int getItemViewType(int position) {


        // With adInterval 4, positions 4, 8 and 12 show ads, and 0 and 1 never do. This is checked
        // only while adsEnabled is true.
        if (AppUtils.adsEnabled && position > 1 && position % AppUtils.adInterval == 0) {
            return 2;
        } else {
            return 1;
        }
    }

}
