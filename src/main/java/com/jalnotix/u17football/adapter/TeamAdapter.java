/*
 * Lists teams with their flags in a RecyclerView, with native ad rows at positions chosen by
 * getItemViewType from AppUtils. onCreateViewHolder builds an ad holder for type 2 and a team row
 * otherwise, and onBindViewHolder fills team rows with the team name and the drawable named on the
 * team. An ad row takes the team index it falls on, because getItemCount is the team count.
 */
package com.jalnotix.u17football.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.model.Team;
import com.jalnotix.u17football.utils.AppUtils;

import java.util.ArrayList;

public class TeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Team> teams;

    private Context context;

    public TeamAdapter(final Context context, final ArrayList<Team> teams) {
        this.context = context;
        this.teams = teams;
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
                final View view = li.inflate(R.layout.list_item_team, parent, false);
                holder = new TeamViewHolder(this, view);

                break;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Ad holders are skipped here; they load their ad when created.
        if (holder instanceof TeamViewHolder) {

            final TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
            final Team team = teams.get(position);

            teamViewHolder.title.setText(team.getTeam());

            final String resName = team.getTeamim();

            // The flag is found by resource name at each bind; a name that matches no drawable
            // gives id 0, which goes to setImageResource unchanged.
            int resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());

            teamViewHolder.flag.setImageResource(resId);

        }
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public int getItemViewType(int position) {


        // With adInterval 6, positions 6, 12 and 18 show ads. An adInterval of 0 throws here while
        // adsEnabled holds.
        if (AppUtils.adsEnabled && position > 1 && position % AppUtils.adInterval == 0) {
            return 2;
        } else {
            return 1;
        }
    }

}
