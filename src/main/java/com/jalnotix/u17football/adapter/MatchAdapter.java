/*
 * Shows the match list in a RecyclerView with native ad rows mixed in. getItemViewType picks each
 * row's type from the static AppUtils settings, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills only match rows from the list entry at the same position. Because
 * getItemCount counts only matches, an ad row takes the place of the match at its index instead of
 * being inserted between matches.
 */
package com.jalnotix.u17football.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.activity.SplashActivity;
import com.jalnotix.u17football.model.Match;
import com.jalnotix.u17football.utils.AppUtils;

import java.util.ArrayList;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Match> matches;

    private Context context;

    private int itemWidth;

    public MatchAdapter(final Context context, final ArrayList<Match> matches) {
        this.context = context;
        this.matches = matches;
        itemWidth = SplashActivity.getDensityBucket(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        final LayoutInflater li = LayoutInflater.from(context);

        // Type 2 builds an ad holder that starts its own ad request when created; any other type,
        // including 1, falls through to a match row.
        switch (viewType) {
            case 2:
                final View nativeView = li.inflate(R.layout.list_item_native_ad, parent, false);
                holder = new NativeAdViewHolder(nativeView);
                break;

            default://1
                final View view = li.inflate(R.layout.list_item_match, parent, false);
                holder = new MatchViewHolder(this, view);

                break;
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Ad holders need no binding, so only match rows are filled here.
        if (holder instanceof MatchViewHolder) {

            final MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
            final Match match = matches.get(position);

            // The date is formatted, and the raw time gets a suffix, so 17:00 becomes 17:00 IST.
            matchViewHolder.date.setText(AppUtils.formatDate(match.getMatchdate()));
            matchViewHolder.time.setText(match.getMatchtime() + " IST");
            matchViewHolder.stadium.setText(match.getStadium());
            matchViewHolder.city.setText(match.getCity());

            String team1Im = match.getTeam1im();
            String team2Im = match.getTeam2im();

            // Both flag names must be non-empty to show the real teams; if either is missing, both
            // sides get the generic flag and the text TBD.
            if(!TextUtils.isEmpty(team1Im) && !TextUtils.isEmpty(team2Im)) {
                // Flags are found by drawable name at each bind; a name with no matching drawable
                // gives id 0.
                int team1ResID = context.getResources().getIdentifier(team1Im, "drawable", context.getPackageName());
                int team2ResID = context.getResources().getIdentifier(team2Im, "drawable", context.getPackageName());

                matchViewHolder.team1Flag.setImageResource(team1ResID);
                matchViewHolder.team2Flag.setImageResource(team2ResID);

                matchViewHolder.team1Name.setText(match.getTeam1());
                matchViewHolder.team2Name.setText(match.getTeam2());
            } else {
                //Set defaults if flag and name not found
                matchViewHolder.team1Flag.setImageResource(R.drawable.flag);
                matchViewHolder.team2Flag.setImageResource(R.drawable.flag);

                matchViewHolder.team1Name.setText("TBD");
                matchViewHolder.team2Name.setText("TBD");
            }
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {


        // With adInterval 3, positions 3, 6 and 9 are ad rows, and 0 to 2 never are. Return values
        // must match the switch in onCreateViewHolder.
        if (AppUtils.adsEnabled && position > 1 && position % AppUtils.adInterval == 0) {
            return 2;
        } else {
            return 1;
        }
    }

}
