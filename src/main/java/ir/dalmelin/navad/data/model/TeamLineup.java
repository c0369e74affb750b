/*
 * Plain holder pairing a team's id, name and flag string with its list of Player entries; the
 * constructor sets every field and the getters only read them.
 */
package ir.dalmelin.navad.data.model;

import java.util.List;

public class TeamLineup {
    private int id;
    private String name;
    private String flag;
    private List<Player> lineup;

    public TeamLineup(int id, String name, String flag, List<Player> lineup) {
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.lineup = lineup;
    }

    public String getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same list reference the constructor received, so callers share it with whoever
     * built this object.
     */
    public List<Player> getLineup() {
        return lineup;
    }

    public String getName() {
        return name;
    }
}
