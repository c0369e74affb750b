/*
 * Shows the about screen. It sets up the toolbar and fills a text view with a fixed version
 * string. On KitKat and later it also makes the status bar translucent and moves the toolbar down
 * to make room. Taps on its logos and buttons go through logoClick, which shares links or text
 * with ShareHelper or opens the store listing via PlayStoreLauncher.
 */
package ir.dalmelin.navad.UI;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.market.PlayStoreLauncher;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.utils.ShareHelper;

public class ActivityAbout extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this , toolbar , null);
        // With FLAG_TRANSLUCENT_STATUS the layout draws under the status bar, so the toolbar gets
        // a 16 dp top margin. New RelativeLayout params replace its existing ones, with full width
        // and wrapped height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && toolbar != null) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, AppUtils.dpToPx(16, ActivityAbout.this), 0, 0);
            toolbar.setLayoutParams(params);
        }
        TextView textView = (TextView) findViewById(R.id.t5);
        textView.setText("1.2.4");
    }

    /**
     * Receives the tapped view, and its id picks the action; ids not listed here do nothing.
     */
    public void logoClick(View v) {
        ShareHelper shareHelper = new ShareHelper(this);
        switch (v.getId()) {
            case R.id.l1:
                shareHelper.shareLink("https://telegram.me/joinchat/EXAMPLE_INVITE");
                break;
            case R.id.l2:
                shareHelper.shareLink("http://instagram.com/example_app");
                break;
            case R.id.l3:
                shareHelper.shareText(R.string.shareTitle);
                break;
            case R.id.starts:
                PlayStoreLauncher.launch(this);
                break;
            case R.id.share:
                shareHelper.shareText(R.string.shareTitle, R.string.shareContent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
