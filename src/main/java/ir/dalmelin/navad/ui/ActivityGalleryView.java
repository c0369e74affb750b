/*
 * Shows a full-screen pager of gallery images; the "id" extra starts GalleryLoader.loadImages.
 * downloadCurrentImage reads the image list from the ViewPager's tag, which must be a JSONArray of
 * objects with an "address" field. It picks the entry at the current page index and passes that
 * URL to ImageDownloader.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.data.loader.GalleryLoader;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.utils.ImageDownloader;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityGalleryView extends BaseActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackScreen("ActivityGalleryView");
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gallery_view);
        Bundle extras = getIntent().getExtras();
        GalleryLoader galleryLoader = new GalleryLoader(new ActivityContext(this));
        galleryLoader.loadImages(extras.getInt("id"));
        viewPager = (ViewPager) findViewById(R.id.activityGalleryViewViewPager);
        if (viewPager != null) {
            viewPager.setSaveEnabled(true);
            // 0 is below the smallest limit ViewPager accepts, so the pager still keeps one page
            // on each side.
            viewPager.setOffscreenPageLimit(0);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppUtils.setupToolbar(this , toolbar , null);
    }

    @Override
    void downloadCurrentImage() {
        try {
            JSONArray jsonArray = (JSONArray) viewPager.getTag();
            ImageDownloader imageDownloader = new ImageDownloader(this);
            JSONObject jsonObject = jsonArray.getJSONObject(viewPager.getCurrentItem());
            String imageUrl = jsonObject.getString("address");
            imageDownloader.download(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the inherited startDownload.
     */
    public void download(View v) {
        startDownload();
    }
}
