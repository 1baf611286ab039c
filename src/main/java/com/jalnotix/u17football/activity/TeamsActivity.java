/*
 * Lists teams built from two parallel string arrays, names and keys, in a vertical RecyclerView.
 * onCreate reuses the explore layout, sets the title and Up arrow, then loadTeams builds one Team
 * per name, may add blank Team placeholders, and hands the list to a TeamAdapter.
 */
package com.jalnotix.u17football.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.adapter.TeamAdapter;
import com.jalnotix.u17football.model.Team;
import com.jalnotix.u17football.utils.AppUtils;

import java.util.ArrayList;

public class TeamsActivity extends AnalyticsBaseActivity {

    private ArrayList<Team> teams;
    private RecyclerView recyclerView;
    /**
     * teamKeys[i] belongs to teamNames[i]; the names array sets the count.
     */
    private String[] teamNames, teamKeys;
    private TeamAdapter teamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_explore);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_teams));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadTeams();
    }

    private void loadTeams() {
        Team team;

        teamNames = getResources().getStringArray(R.array.team_names);
        teamKeys = getResources().getStringArray(R.array.team_keys);

        teams = new ArrayList<>();

        // teamKeys needs at least as many entries as teamNames, or the indexing throws
        // ArrayIndexOutOfBoundsException; surplus keys are ignored.
        for (int i = 0; i < teamNames.length; i++) {
            team = new Team();
            team.setTeam(teamNames[i]);
            team.setTeamim(teamKeys[i]);

            teams.add(team);
        }

        // Placeholders only appear while AppUtils.adsEnabled is set. With an interval of 3 and
        // seven teams, inserts land at indexes 3 and 6, giving nine entries. An interval of 1
        // keeps the list ahead of i forever.
        if (AppUtils.adsEnabled) {
            // Add empty placeholder objects at regular intervals
            for (int i = 0; i < teams.size(); i++) {
                if (i > 0) {
                    if (i % AppUtils.adInterval == 0) {
                        team = new Team();
                        teams.add(i, team);
                    }
                }
            }
        }
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter receives the list with its blank entries in place.
        teamAdapter = new TeamAdapter(this, teams);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(teamAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;
        switch (item.getItemId()) {
            // The toolbar Up arrow acts as the back key; other items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }
}
