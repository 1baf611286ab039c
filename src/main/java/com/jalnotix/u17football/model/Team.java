/*
 * Holds one team as a name string and a second string, teamim, stored as given. Both fields have
 * package access.
 */
package com.jalnotix.u17football.model;

import java.io.Serializable;

public class Team implements IModel, Serializable {

    String team;

    String teamim;

    public String getTeam ()
    {
        return team;
    }

    public void setTeam (String team)
    {
        this.team = team;
    }

    public String getTeamim ()
    {
        return teamim;
    }

    public void setTeamim (String teamim)
    {
        this.teamim = teamim;
    }
}
