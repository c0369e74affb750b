/*
 * Match record with several constructors, each filling a different subset of fields. Fields a
 * constructor skips stay null, and minute stays 0. Apart from setMinute, nothing can change after
 * construction.
 */
package ir.dalmelin.navad.data.model;

public class Match {
    private String away_score;
    private Team away_team;
    private String home_score;
    private Team home_team;
    private Integer id;
    /**
     * This field is primitive, so an unset minute reads as 0 rather than null.
     */
    private int minute;
    private String result;
    private Long start_date;
    private String start_time;
    private String status;
    private String status_desc;
    private String venue;

    /**
     * This constructor and the venue constructor differ only in the third parameter, Long
     * start_date versus String venue, so the argument type picks between them. A bare null in that
     * position is ambiguous and does not compile.
     */
    public Match(Integer id, String start_time, Long start_date, Team home_team, String home_score, Team away_team, String away_score) {
        this.id = id;
        this.start_time = start_time;
        this.start_date = start_date;
        this.home_team = home_team;
        this.home_score = home_score;
        this.away_team = away_team;
        this.away_score = away_score;
    }

    /**
     * Takes start_date before start_time, the reverse of the other constructors, and adds status
     * and status_desc. Calls are positional, so the swapped order is easy to miss.
     */
    public Match(Integer id, Long start_date, String start_time, String status, String status_desc, Team home_team, String home_score, Team away_team, String away_score) {
        this.id = id;
        this.start_date = start_date;
        this.start_time = start_time;
        this.status = status;
        this.status_desc = status_desc;
        this.home_team = home_team;
        this.home_score = home_score;
        this.away_team = away_team;
        this.away_score = away_score;
    }

    /**
     * Same as the first constructor, plus the result text.
     */
    public Match(Integer id, String start_time, Long start_date, Team home_team, String home_score, Team away_team, String away_score, String result) {
        this.id = id;
        this.start_time = start_time;
        this.start_date = start_date;
        this.home_team = home_team;
        this.home_score = home_score;
        this.away_team = away_team;
        this.away_score = away_score;
        this.result = result;
    }

    /**
     * Sets venue instead of start_date, which stays null.
     */
    public Match(Integer id, String start_time, String venue, Team home_team, String home_score, Team away_team, String away_score) {
        this.id = id;
        this.start_time = start_time;
        this.venue = venue;
        this.home_team = home_team;
        this.home_score = home_score;
        this.away_team = away_team;
        this.away_score = away_score;
    }

    /**
     * Holds only the id, status description and minute; teams, scores and times stay null.
     */
    public Match(Integer id, String status_desc, int minute) {
        this.id = id;
        this.status_desc = status_desc;
        this.minute = minute;
    }

    /**
     * Holds only the id and result.
     */
    public Match(Integer id, String result) {
        this.id = id;
        this.result = result;
    }

    public String getAway_score() {
        return this.away_score;
    }

    public Team getAway_team() {
        return this.away_team;
    }

    public String getHome_score() {
        return this.home_score;
    }

    public Team getHome_team() {
        return this.home_team;
    }

    public Integer getId() {
        return this.id;
    }

    public int getMinute() {
        return this.minute;
    }

    public String getResult() {
        return this.result;
    }

    public Long getStart_date() {
        return this.start_date;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatus_desc() {
        return this.status_desc;
    }

    public String getVenue() {
        return this.venue;
    }

    /**
     * The only setter, so a match's minute can be updated in place.
     */
    public void setMinute(int minute) {
        this.minute = minute;
    }
}
