package ir.dalmelin.navad.model;

/**
 * A request for one news item: its id, with the token and language to send.
 */
public class NewsRequest {
    private int newsId;
    private String token;
    private String language;

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
