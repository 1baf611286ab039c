/*
 * Keeps the title, subtitle and navigation icon of one PlaceAdapter row, looked up once by id so
 * binding a reused row only sets text, icon visibility and its click listener.
 */
package com.jalnotix.u17football.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotix.u17football.R;

public class PlaceViewHolder extends RecyclerView.ViewHolder {

    final PlaceAdapter adapter;
    public TextView title, subtitle;
    public ImageView navImage;

    public PlaceViewHolder(PlaceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.title);
        subtitle = (TextView) view.findViewById(R.id.subtitle);
        navImage = (ImageView) view.findViewById(R.id.img_nav);
    }

}
