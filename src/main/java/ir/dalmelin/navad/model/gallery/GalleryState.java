package ir.dalmelin.navad.model.gallery;

/**
 * Where a gallery list stands: the id of the category it lists and the position (the number of
 * galleries already shown) from which the next ones load. The list carries it in its tag.
 */
public class GalleryState {

    private String id;
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
