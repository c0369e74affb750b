/*
 * Full-screen pager of images that arrive as a JSON array string in the "list" extra, opened at
 * the page in the "position" extra. Each touch on the activity goes to a gesture detector before
 * the default handling. The download button's handler calls the inherited startDownload, and the
 * overridden downloadCurrentImage downloads the "address" of the current page's entry.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.ImagePagerAdapter;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.utils.ImageDownloader;
import ir.dalmelin.navad.Listener.Common.GestureListener;
import ir.dalmelin.navad.UI.animation.DepthPageTransformer;
import ir.dalmelin.navad.helper.Analytics;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLandscapeImageView extends BaseActivity {
    private GestureDetectorCompat gestureDetector;
    private ViewPager viewPager;
    private JSONArray images;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored; the superclass still decides whether the event is
        // consumed.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.trackScreen("ActivityLandscapeImageView");

        GestureListener listener = new GestureListener();
        gestureDetector = new GestureDetectorCompat(this, listener);
        gestureDetector.setOnDoubleTapListener(listener);

        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(R.layout.activity_landscape_image_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this, toolbar, null);

        try {
            // If the extra is not valid JSON the error is only logged, and images stays null when
            // it reaches the adapter.
            images = new JSONArray(getIntent().getStringExtra("list"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), images);

        viewPager = (ViewPager) findViewById(R.id.activityLandscapeViewPager);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        int position = getIntent().getIntExtra("position", 0);



        // The transformer, adapter, start page and indicator are applied only when both views are
        // found.
        if (viewPager != null && indicator != null) {
            viewPager.setPageTransformer(true, new DepthPageTransformer());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(position);
            indicator.setViewPager(viewPager);
        }

    }

    public void download(View view) {
        startDownload();
    }

    @Override
    void downloadCurrentImage(){
        try {
            // The pager's current index selects the JSON entry; a null array, a bad index or a
            // missing "address" is caught and logged.
            JSONObject jsonObject = images.getJSONObject(viewPager.getCurrentItem());
            new ImageDownloader(ActivityLandscapeImageView.this).download(jsonObject.getString("address"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
