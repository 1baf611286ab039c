/*
 * Lists places in a RecyclerView with native ad rows placed by position, and each place row can
 * also show a second description. getItemViewType picks the row type from AppUtils,
 * onCreateViewHolder inflates the explore or ad layout, and onBindViewHolder fills place rows and
 * wires the navigation icon to MapLinkClickListener. Since getItemCount is the list size, an ad
 * row takes the list index it sits on.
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

public class PlaceMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Place> places;

    /**
     * Package-visible because MapLinkClickListener starts activities and shows toasts through it.
     */
    Context context;

    public PlaceMapAdapter(final Context context, final ArrayList<Place> places) {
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
                holder = new PlaceMapViewHolder (this, view);

                break;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof PlaceMapViewHolder) {

            final PlaceMapViewHolder placeViewHolder = (PlaceMapViewHolder) holder;
            final Place place = places.get(position);

            placeViewHolder.title.setText(place.getTitle());
            placeViewHolder.subtitle.setText(place.getDescription());

            final String description2 = place.getDescription2();
            // extraSubtitle is GONE when description2 is empty, so rows without it close the gap;
            // otherwise it is made visible again, which matters when a recycled row had hidden it.
            if (!TextUtils.isEmpty(description2)) {
                placeViewHolder.extraSubtitle.setVisibility(View.VISIBLE);
                placeViewHolder.extraSubtitle.setText(description2);
            } else {
                placeViewHolder.extraSubtitle.setVisibility(View.GONE);
            }

            final String link = place.getLink();
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for
            // extraSubtitle.
            if (!TextUtils.isEmpty(link)) {
                placeViewHolder.navImage.setVisibility(View.VISIBLE);
            } else {
                placeViewHolder.navImage.setVisibility(View.INVISIBLE);
            }

            placeViewHolder.navImage.setOnClickListener(new MapLinkClickListener(this, link));

        }
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public int getItemViewType(int position) {


        // With adInterval 5, positions 5, 10 and 15 are ad rows, and 0 and 1 never are. An
        // adInterval of 0 throws here while adsEnabled is true.
        if (AppUtils.adsEnabled && position > 1 && position % AppUtils.adInterval == 0) {
            return 2;
        } else {
            return 1;
        }
    }

}
