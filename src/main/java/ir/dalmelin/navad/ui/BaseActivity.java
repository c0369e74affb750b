package ir.dalmelin.navad.UI;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the older screens that share or download what they show. Each public entry hands on to
 * the hook its subclass overrides: share to loadContent, requestShare to onShareRequested and
 * startDownload to downloadCurrentImage. A hook left alone does nothing.
 */
public class BaseActivity extends AppCompatActivity {

    public void share() {
        loadContent();
    }

    public void requestShare() {
        onShareRequested();
    }

    public void startDownload() {
        downloadCurrentImage();
    }

    void loadContent() {
    }

    void onShareRequested() {
    }

    void downloadCurrentImage() {
    }
}
