package ir.dalmelin.navad.data.model;

/**
 * greenDAO entity of the LOCAL_DB table: a cached answer (value) under its key, with the time in
 * milliseconds when it was stored.
 */
public class LocalDB {
    private String key;
    private String value;
    private Long time;

    public LocalDB(String key, String value, Long time) {
        this.key = key;
        this.value = value;
        this.time = time;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
