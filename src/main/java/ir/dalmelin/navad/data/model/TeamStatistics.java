/*
 * Holds one team's standings row: an Integer rank and ten counters kept as strings. Every value is
 * set once in the constructor and only read through getters, so any arithmetic on a counter needs
 * parsing first.
 */
package ir.dalmelin.navad.data.model;

public class TeamStatistics {
    /**
     * Boxed, so a null rank is allowed; getRank returns it unchanged, and unboxing a null into an
     * int would throw.
     */
    private Integer rank;
    private String points;
    private String played;
    private String wins;
    private String draws;
    private String defeits;
    private String goalsfor;
    private String goalsagainst;
    private String cleansheets;
    private String yellowcards;
    private String redcards;

    /**
     * All arguments except rank share type String, so swapping two of them still compiles; keep
     * the order rank, points, played, wins, draws, defeits, goalsfor, goalsagainst, cleansheets,
     * yellowcards, redcards.
     */
    public TeamStatistics(Integer rank, String points, String played, String wins, String draws, String defeits, String goalsfor, String goalsagainst, String cleansheets, String yellowcards, String redcards) {
        this.rank = rank;
        this.points = points;
        this.played = played;
        this.wins = wins;
        this.draws = draws;
        this.defeits = defeits;
        this.goalsfor = goalsfor;
        this.goalsagainst = goalsagainst;
        this.cleansheets = cleansheets;
        this.yellowcards = yellowcards;
        this.redcards = redcards;
    }

    public String getCleansheets() {
        return cleansheets;
    }

    public String getDefeits() {
        return defeits;
    }

    public String getDraws() {
        return draws;
    }

    public String getGoalsagainst() {
        return goalsagainst;
    }

    public String getGoalsfor() {
        return goalsfor;
    }

    public String getPlayed() {
        return played;
    }

    public String getPoints() {
        return points;
    }

    public Integer getRank() {
        return rank;
    }

    public String getRedcards() {
        return redcards;
    }

    public String getWins() {
        return wins;
    }

    public String getYellowcards() {
        return yellowcards;
    }
}
