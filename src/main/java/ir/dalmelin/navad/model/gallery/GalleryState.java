package ir.dalmelin.navad.model.gallery;

/**
 * Where a paged list of an older screen stands, kept as the list view's tag. A gallery list keeps
 * the id of the category it lists and the position (the number of galleries already shown) from
 * which the next ones load; a video list keeps the tag whose items it shows and the last page
 * loaded (the first is 0).
 */
public class GalleryState {

    private String id;
    private int position;
    private String tag;
    private int page;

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
