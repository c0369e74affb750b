/*
 * News item built in one of two shapes. One is a list summary with id, title, view count, times
 * and image. The other is a full article with excerpt, body, url, source and tags, but no id.
 * getTagID and getTagTitles read the tag list, which only the article constructor sets.
 */
package ir.dalmelin.navad.data.model;

import java.util.List;

public class News {
    private String body;
    private String excerpt;

    private int id;
    private String image;
    private String publishedAt;
    private String source;
    private List<Tag> tagList;
    private String timeAgo;
    private String title;
    private String url;
    private Integer viewCount;

    /**
     * tagList stays null here, so getTagID and getTagTitles throw NullPointerException on objects
     * built this way.
     */
    public News(int id, String title, Integer viewCount, String publishedAt, String timeAgo, String image) {
        this.id = id;
        this.title = title;
        this.viewCount = viewCount;
        this.publishedAt = publishedAt;
        this.timeAgo = timeAgo;
        this.image = image;
    }

    /**
     * Takes no id, so getId returns 0 for objects built here.
     */
    public News(String title, Integer viewCount, String publishedAt, String timeAgo, String image, String excerpt, String body, String url, String source, List<Tag> tagList) {
        this.title = title;
        this.viewCount = viewCount;
        this.publishedAt = publishedAt;
        this.timeAgo = timeAgo;
        this.image = image;
        this.excerpt = excerpt;
        this.body = body;
        this.url = url;
        this.source = source;
        this.tagList = tagList;
    }

    public String getBody() {
        return this.body;
    }

    public String getExcerpt() {
        return this.excerpt;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getPublishedAt() {
        return this.publishedAt;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Scans every tag and overwrites the result on each match, so the last match wins. For tags
     * (3, a), (7, b), (9, a), asking for a returns 9. No match returns null, and a null tagName
     * throws.
     */
    public Integer getTagID(String tagName) {
        Integer tagId = null;
        for (int i = 0; i < this.tagList.size(); i++) {
            if (tagName.equals(this.tagList.get(i).getName())) {
                tagId = this.tagList.get(i).getId();
            }
        }
        return tagId;
    }

    public List<Tag> getTagList() {
        return this.tagList;
    }

    /**
     * Names come out in list order, and an empty list gives an empty array.
     */
    public String[] getTagTitles() {
        String[] titles = new String[getTagList().size()];
        for (int i = 0; i < getTagList().size(); i++) {
            titles[i] = getTagList().get(i).getName();
        }
        return titles;
    }

    public String getTimeAgo() {
        return this.timeAgo;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public Integer getViewCount() {
        return this.viewCount;
    }
}
