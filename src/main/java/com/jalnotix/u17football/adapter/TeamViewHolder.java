/*
 * Holds one team row's name text and flag image, found once by id; the flag uses the img_team1 id
 * that MatchViewHolder also looks up.
 */
package com.jalnotix.u17football.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotix.u17football.R;

public class TeamViewHolder extends RecyclerView.ViewHolder {

    final TeamAdapter adapter;
    public TextView title;
    public ImageView flag;

    public TeamViewHolder(TeamAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        title = (TextView) view.findViewById(R.id.title);
        flag = (ImageView) view.findViewById(R.id.img_team1);
    }

}
