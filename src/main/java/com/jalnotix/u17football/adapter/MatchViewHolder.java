/*
 * Holds the views of one match row, looked up once when the holder is made so MatchAdapter can set
 * them on each bind without searching the layout again.
 */
package com.jalnotix.u17football.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.widgets.TextViewLight;

public class MatchViewHolder extends RecyclerView.ViewHolder {

    final MatchAdapter adapter;
    public TextViewLight date, time, team1Name, team2Name, stadium;
    public ImageView team1Flag, team2Flag;
    public TextViewLight city;

    public MatchViewHolder(MatchAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        // Field names differ from the ids behind them: date uses txt_card_title, time uses
        // txt_date, and stadium and city use txt_title and txt_subtitle.
        date = (TextViewLight) view.findViewById(R.id.txt_card_title);
        time = (TextViewLight) view.findViewById(R.id.txt_date);
        team1Name = (TextViewLight) view.findViewById(R.id.txt_team1);
        team2Name = (TextViewLight) view.findViewById(R.id.txt_team2);
        stadium = (TextViewLight) view.findViewById(R.id.txt_title);
        city = (TextViewLight) view.findViewById(R.id.txt_subtitle);
        team1Flag = (ImageView) view.findViewById(R.id.img_team1);
        team2Flag = (ImageView) view.findViewById(R.id.img_team2);

    }

}
