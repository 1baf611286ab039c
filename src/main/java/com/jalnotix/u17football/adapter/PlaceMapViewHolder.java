/*
 * Holds the views of one PlaceMapAdapter place row, found once by id so each bind only sets text,
 * visibility and the icon's listener.
 */
package com.jalnotix.u17football.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotix.u17football.R;

public class PlaceMapViewHolder extends RecyclerView.ViewHolder {

    final PlaceMapAdapter adapter;
    public TextView title, subtitle, extraSubtitle;
    public ImageView navImage;

    public PlaceMapViewHolder(PlaceMapAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.subtitle);
        // Maps to subtitle2, the line the adapter hides when a place has no second description.
        extraSubtitle = (TextView) view.findViewById(R.id.subtitle2);
        navImage = (ImageView) view.findViewById(R.id.img_nav);
    }

}
