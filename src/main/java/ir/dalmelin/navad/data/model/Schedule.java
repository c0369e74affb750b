/*
 * Mutable grouping of matches under a date held as a Long. Both fields can be replaced through
 * setters.
 */
package ir.dalmelin.navad.data.model;

import java.util.List;

public class Schedule {
    private Long date;
    private List<Match> matches;

    public Schedule(Long date, List<Match> matches) {
        this.date = date;
        this.matches = matches;
    }

    public Long getDate() {
        return this.date;
    }

    public List<Match> getMatches() {
        return this.matches;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    /**
     * Stores the passed list reference itself; later changes to that list show through getMatches.
     */
    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }
}
