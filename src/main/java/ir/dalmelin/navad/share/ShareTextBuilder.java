package ir.dalmelin.navad.share;

import android.content.Context;

import ir.dalmelin.navad.R;

/**
 * The text shared for a table: its title, the table's lines and the app's name.
 */
public class ShareTextBuilder {

    private final Context context;
    private final String table;
    private final String title;

    public ShareTextBuilder(Context context, String table, String title) {
        this.context = context;
        this.table = table;
        this.title = title;
    }

    public String build() {
        return title + "\n\n" + table + "\n\n" + context.getString(R.string.app_name);
    }
}
