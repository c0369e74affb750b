/*
 * Immutable record of a match event: an id, a name, the team, the elapsed time as text and the
 * player involved. Events built with the six-argument constructor also hold a second, outgoing
 * player.
 */
package ir.dalmelin.navad.data.model;

public class Event {
    private String elapsed;
    private int id;
    private String name;
    private Player outPlayer;
    private Player player;
    private String team;

    /**
     * Leaves outPlayer null, so getOutPlayer returns null for events built this way.
     */
    public Event(int id, String name, String team, String elapsed, Player player) {
        this.id = id;
        this.name = name;
        this.team = team;
        this.elapsed = elapsed;
        this.player = player;
    }

    public Event(int id, String name, String team, String elapsed, Player player, Player outPlayer) {
        this.id = id;
        this.name = name;
        this.team = team;
        this.elapsed = elapsed;
        this.player = player;
        this.outPlayer = outPlayer;
    }

    public String getElapsed() {
        return this.elapsed;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Player getOutPlayer() {
        return this.outPlayer;
    }

    public Player getPlayer() {
        return this.player;
    }

    public String getTeam() {
        return this.team;
    }
}
