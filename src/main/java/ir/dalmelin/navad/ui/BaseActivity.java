package ir.dalmelin.navad.UI;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the older screens that share or download what they show. Each public entry hands on to
 * the hook its subclass overrides: share to shareContent, requestShare to onShareRequested and
 * startDownload to downloadCurrentImage. A hook left alone does nothing. The up arrow closes the
 * screen.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void share() {
        shareContent();
    }

    public void requestShare() {
        onShareRequested();
    }

    public void startDownload() {
        downloadCurrentImage();
    }

    void shareContent() {
    }

    void onShareRequested() {
    }

    void downloadCurrentImage() {
    }
}
