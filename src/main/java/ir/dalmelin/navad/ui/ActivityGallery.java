/*
 * Builds a tabbed gallery screen. A GalleryPagerAdapter supplies the ViewPager's pages, and the
 * TabLayout is linked to the pager with the second tab selected at start. A GalleryTabListener
 * then handles tab selection, and setupTabs styles the tabs through AppUtils.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Listener.gallery.GalleryTabListener;
import ir.dalmelin.navad.UI.adapters.GalleryPagerAdapter;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityGallery extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Analytics.trackScreen("ActivityGallery");
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityGalleryToolbar);
        AppUtils.setupToolbar(this , toolbar , null);
        ViewPager viewPager =(ViewPager) findViewById(R.id.activityGalleryViewPager);
        GalleryPagerAdapter galleryPagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager() , this);
        if(viewPager != null) {
            viewPager.setAdapter(galleryPagerAdapter);
        }
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activityGalleryTabLayout);
        if(tabLayout != null) {
            // setupWithViewPager creates the tabs from the adapter, so getTabAt(1) only works
            // after it. With fewer than two pages it returns null and no tab is selected.
            tabLayout.setupWithViewPager(viewPager);
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if(tab != null) tab.select();

            // The listener is set after the initial select, so the start on tab 1 does not go
            // through GalleryTabListener.
            tabLayout.setOnTabSelectedListener(new GalleryTabListener(viewPager , this));
        }
        setupTabs();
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

    private void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activityGalleryTabLayout);
        if(tabLayout != null) {
            AppUtils.setupTabLayout(tabLayout , this);
        }
    }
}
