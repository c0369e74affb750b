/*
 * Statistics totals held as Integer objects rather than primitives, so any of them can be null,
 * and callers must check before unboxing.
 */
package ir.dalmelin.navad.data.model;

public class Statistics {
    private Integer assists;
    private Integer cleansheets;
    private Integer conceded;
    private Integer goals;
    private Integer minutes;
    private Integer played;
    private Integer red_cards;
    private Integer yellow_cards;

    /**
     * The parameter order is goals, yellow_cards, red_cards, assists, played, minutes, conceded,
     * cleansheets, which differs from the field declaration order. Every parameter is an Integer,
     * so a positional mix-up compiles without error and stores values in the wrong fields.
     */
    public Statistics(Integer goals, Integer yellow_cards, Integer red_cards, Integer assists, Integer played, Integer minutes, Integer conceded, Integer cleansheets) {
        this.goals = goals;
        this.yellow_cards = yellow_cards;
        this.red_cards = red_cards;
        this.assists = assists;
        this.played = played;
        this.minutes = minutes;
        this.conceded = conceded;
        this.cleansheets = cleansheets;
    }

    public Integer getAssists() {
        return this.assists;
    }

    public Integer getCleansheets() {
        return this.cleansheets;
    }

    public Integer getConceded() {
        return this.conceded;
    }

    public Integer getGoals() {
        return this.goals;
    }

    public Integer getMinutes() {
        return this.minutes;
    }

    public Integer getPlayed() {
        return this.played;
    }

    public Integer getRed_cards() {
        return this.red_cards;
    }

    public Integer getYellow_cards() {
        return this.yellow_cards;
    }
}
