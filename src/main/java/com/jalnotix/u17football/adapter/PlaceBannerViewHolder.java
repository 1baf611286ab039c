/*
 * Holds the title, subtitle, thumbnail and clickable container of one place card, found once by id
 * so PlaceBannerAdapter can refill them when the row is reused.
 */
package com.jalnotix.u17football.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotix.u17football.R;

public class PlaceBannerViewHolder extends RecyclerView.ViewHolder {

    final PlaceBannerAdapter adapter;
    public TextView title;
    public TextView subtitle;
    public ImageView thumbnail;
    /**
     * Package-visible so the adapter can attach the click listener to the whole card rather than
     * to one child view.
     */
    LinearLayout container;

    public PlaceBannerViewHolder(PlaceBannerAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.subtitle);
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        container = (LinearLayout) view.findViewById(R.id.ll_place);
    }

}
