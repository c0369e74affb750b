/*
 * Video model filled by one of two constructors. The short one serves list entries and sets id,
 * title, view count, dates, image and url. The longer one serves the detail view: it adds excerpt,
 * video and tags, but leaves id at 0. getTagID and getTagTitles read tagList, so they need an
 * object built by the detail constructor, the only one that sets it.
 */
package ir.dalmelin.navad.data.model;

import java.util.List;

public class Video {
    private int id;
    private String title;
    private int viewCount;
    private String publishedAt;
    private String image;
    private String excerpt;
    private String url;
    private String timeAgo;
    private String video;
    private List<Tag> tagList;

    /**
     * constructor for Video List
     */
    public Video(int id, String title, int viewCount, String publishedAt, String timeAgo, String image, String url) {
        this.id = id;
        this.title = title;
        this.viewCount = viewCount;
        this.publishedAt = publishedAt;
        this.timeAgo = timeAgo;
        this.image = image;
        this.url = url;
    }

    /**
     * constructor for Detail Video
     */
    public Video(String title, int viewCount, String publishedAt, String timeAgo, String excerpt, String image, String video, String url, List<Tag> tagList) {
        this.title = title;
        this.viewCount = viewCount;
        this.publishedAt = publishedAt;
        this.timeAgo = timeAgo;
        this.excerpt = excerpt;
        this.image = image;
        this.video = video;
        this.url = url;
        this.tagList = tagList;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    /**
     * Scans the whole list without stopping, so when several tags share a name, the id of the last
     * match wins; it returns null when nothing matches. For example, tags (3,"Goal") and
     * (7,"Goal") with tag "Goal" yield 7.
     */
    public Integer getTagID(String tag) {
        Integer tagID = null;
        for (int i = 0; i < tagList.size(); i++) {
            if (tag.equals(tagList.get(i).getName())) {
                tagID = tagList.get(i).getId();
            }
        }
        return tagID;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    /**
     * Builds an array as long as tagList and fills it with names in list order, so index i of the
     * result matches tagList.get(i).
     */
    public String[] getTagTitles() {
        String[] tags = new String[getTagList().size()];
        for (int i = 0; i < getTagList().size(); i++) {
            tags[i] = getTagList().get(i).getName();
        }
        return tags;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public int getViewCount() {
        return viewCount;
    }
}
