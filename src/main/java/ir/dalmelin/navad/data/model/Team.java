package ir.dalmelin.navad.data.model;

/**
 * A team as the live-score API sends it. Lists name only id, name and flag; the team detail and
 * overview answers add coach and website, which Gson fills by field name.
 */
public class Team {
    private int id;
    private String name;
    private String flag;
    private String coach;
    private String website;

    public Team(int id, String name, String flag) {
        this.id = id;
        this.name = name;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    public String getCoach() {
        return coach;
    }

    public String getWebsite() {
        return website;
    }
}
