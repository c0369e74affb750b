/*
 * Pairs a team with its statistics object; both are stored as passed in and have no setters.
 */
package ir.dalmelin.navad.data.model;

public class Overview {
    private Team team;
    private TeamStatistics teamStatistics;

    public Overview(Team team, TeamStatistics teamStatistics) {
        this.team = team;
        this.teamStatistics = teamStatistics;
    }

    public Team getTeam() {
        return this.team;
    }

    public TeamStatistics getTeamStatistics() {
        return this.teamStatistics;
    }
}
