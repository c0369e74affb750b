/*
 * List row that is either a header carrying a position label or an entry carrying a player.
 * isHeader tells which getter holds data.
 */
package ir.dalmelin.navad.data.model;

public class Position {
    private boolean header = false;
    private Player player;
    private String position;

    /**
     * Header row, so player stays null.
     */
    public Position(String position) {
        this.header = true;
        this.position = position;
    }

    /**
     * Player row, so header stays false and position stays null.
     */
    public Position(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return this.player;
    }

    public String getPosition() {
        return this.position;
    }

    public boolean isHeader() {
        return this.header;
    }
}
