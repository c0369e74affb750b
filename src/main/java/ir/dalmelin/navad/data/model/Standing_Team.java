/*
 * One team's line in a standings table. Rank is held as an Integer; played, wins, draws, defeits,
 * goalsfor, goalsagainst and points are held as strings; the team is included alongside them.
 */
package ir.dalmelin.navad.data.model;

public class Standing_Team {
    private String defeits;
    private String draws;
    private String goalsagainst;
    private String goalsfor;
    private String played;
    private String points;
    private Integer rank;
    private Team team;
    private String wins;

    /**
     * Parameter order is rank, points, played, wins, draws, defeits, goalsfor, goalsagainst, team.
     * The seven count values are all Strings, so swapping two of them still compiles and silently
     * stores them in the wrong fields.
     */
    public Standing_Team(Integer rank, String points, String played, String wins, String draws, String defeits, String goalsfor, String goalsagainst, Team team) {
        this.rank = rank;
        this.points = points;
        this.played = played;
        this.wins = wins;
        this.draws = draws;
        this.defeits = defeits;
        this.goalsfor = goalsfor;
        this.goalsagainst = goalsagainst;
        this.team = team;
    }

    public String getDefeits() {
        return this.defeits;
    }

    public String getDraws() {
        return this.draws;
    }

    public String getGoalsagainst() {
        return this.goalsagainst;
    }

    public String getGoalsfor() {
        return this.goalsfor;
    }

    public String getPlayed() {
        return this.played;
    }

    public String getPoints() {
        return this.points;
    }

    public Integer getRank() {
        return this.rank;
    }

    public Team getTeam() {
        return this.team;
    }

    public String getWins() {
        return this.wins;
    }
}
