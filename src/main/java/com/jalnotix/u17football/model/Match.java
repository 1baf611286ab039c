/*
 * Holds one fixture as plain strings: a date and a time, a stadium and a city, two team names, and
 * a second string for each team. The setters store values unchanged, with no parsing or checks.
 * The date and time stay text, so any formatting happens elsewhere. For example,
 * AppUtils.formatDate accepts dates written as dd/MM/yyyy. The fields have package access, so
 * other classes in the model package can read or write them without the accessors.
 */
package com.jalnotix.u17football.model;

import java.io.Serializable;

public class Match implements IModel, Serializable {

    String matchdate;

    String matchtime;

    String stadium;

    String city;

    String team1;

    String team2;

    /**
     * Paired with team1, just as team2im is paired with team2.
     */
    String team1im;

    String team2im;

    public String getMatchdate ()
    {
        return matchdate;
    }

    public void setMatchdate (String matchdate)
    {
        this.matchdate = matchdate;
    }

    public String getMatchtime ()
    {
        return matchtime;
    }

    public void setMatchtime (String matchtime)
    {
        this.matchtime = matchtime;
    }

    public String getStadium ()
    {
        return stadium;
    }

    public void setStadium (String stadium)
    {
        this.stadium = stadium;
    }

    public String getCity ()
    {
        return city;
    }

    public void setCity (String city)
    {
        this.city = city;
    }

    public String getTeam1 ()
    {
        return team1;
    }

    public void setTeam1 (String team1)
    {
        this.team1 = team1;
    }

    public String getTeam2 ()
    {
        return team2;
    }

    public void setTeam2 (String team2)
    {
        this.team2 = team2;
    }

    public String getTeam1im ()
    {
        return team1im;
    }

    public void setTeam1im (String team1im)
    {
        this.team1im = team1im;
    }

    public String getTeam2im ()
    {
        return team2im;
    }

    public void setTeam2im (String team2im)
    {
        this.team2im = team2im;
    }
}
