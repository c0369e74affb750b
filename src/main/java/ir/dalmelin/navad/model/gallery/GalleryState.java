package ir.dalmelin.navad.model.gallery;

/**
 * Where a paged list of an older screen stands, kept as the list view's tag: the tag whose items
 * it shows and the last page loaded (the first is 0).
 */
public class GalleryState {

    private String tag;
    private int page;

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
