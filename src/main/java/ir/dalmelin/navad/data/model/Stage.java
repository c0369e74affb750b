package ir.dalmelin.navad.data.model;

/**
 * One stage title of the tournament, read by Gson from the stages answer.
 */
public class Stage {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
