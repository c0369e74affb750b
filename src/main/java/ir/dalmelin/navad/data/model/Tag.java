package ir.dalmelin.navad.data.model;

/**
 * A tag of a news item or video, read by Gson from the item's "tagged" list.
 */
public class Tag {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
