package ir.dalmelin.navad.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links and shares texts from a screen.
 */
public class ShareHelper {

    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the link in the app that handles it (browser, Telegram, Instagram).
     */
    public void shareLink(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void shareText(int titleRes) {
        share(activity.getString(titleRes), activity.getString(titleRes));
    }

    /**
     * Shares the title followed by the content, with the title as subject.
     */
    public void shareText(int titleRes, int contentRes) {
        String title = activity.getString(titleRes);
        share(title, title + "\n" + activity.getString(contentRes));
    }

    private void share(String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
