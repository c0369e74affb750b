/*
 * Standings row that is either a header with id and name or a team row wrapping a Standing_Team.
 * isHeader tells which kind it is.
 */
package ir.dalmelin.navad.data.model;

public class Standing {
    private boolean header = false;
    private Integer id;
    private String name;
    private Standing_Team standing_Team;

    /**
     * Team row, so id and name stay null.
     */
    public Standing(Standing_Team standing_Team) {
        this.header = false;
        this.standing_Team = standing_Team;
    }

    /**
     * Header row, so standing_Team stays null.
     */
    public Standing(Integer id, String name) {
        this.header = true;
        this.id = id;
        this.name = name;
    }

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Standing_Team getStanding_Team() {
        return this.standing_Team;
    }

    public boolean isHeader() {
        return this.header;
    }
}
