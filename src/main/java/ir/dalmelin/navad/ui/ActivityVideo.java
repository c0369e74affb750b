/*
 * Video screen with a tabbed ViewPager of video pages and a bottom bar whose video tab is
 * selected. Banner ads follow a remote config flag read once at the start of onCreate, before the
 * rest of the setup. The presenter refreshes the live-match badge on bottom tab 1 in every
 * onResume.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.roughike.bottombar.BottomBar;

import ir.adad.client.Adad;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Listener.Common.BottomBarTabListener;
import ir.dalmelin.navad.Listener.tab.TabPagerListener;
import ir.dalmelin.navad.UI.adapters.VideoPagerAdapter;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.data.presenter.ActivityIndexPresenter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityVideo extends AppCompatActivity {

    ActivityIndexPresenter videoPresenter;
    private BottomBar bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setupAds();
        Analytics.trackScreen("ActivityVideo");
        videoPresenter = new ActivityIndexPresenter(new ActivityContext(this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityVideoToolbar);
        AppUtils.setupToolbar(this, toolbar, null);
        ViewPager viewPager = (ViewPager) findViewById(R.id.activityVideoViewPager);
        VideoPagerAdapter adapter = new VideoPagerAdapter(getSupportFragmentManager(), ActivityVideo.this);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not rebuild those pages.
            viewPager.setOffscreenPageLimit(4);
        }
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activityVideoTabLayout);
        if (tabLayout != null) {
            // Tab titles come from the pager adapter; tab 1 is selected as the starting page
            // before TabPagerListener is attached.
            tabLayout.setupWithViewPager(viewPager);
            TabLayout.Tab videoTab = tabLayout.getTabAt(1);
            if (videoTab != null) {
                videoTab.select();
            }
            tabLayout.setOnTabSelectedListener(new TabPagerListener(viewPager, this));
        }
        setupTabs();
        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        if (bottomBar != null) {
            // Position 4 marks the video tab, and tab 1 shows the live-match count kept in
            // ActivityIndex.
            bottomBar.selectTabAtPosition(4);
            bottomBar.setOnTabSelectListener(new BottomBarTabListener(this, R.id.nav_video));
            bottomBar.getTabAtPosition(1).setBadgeCount(ActivityIndex.liveMatchCount);
        }
    }

    // banner ads are toggled by the remote "advVideo" flag
    private void setupAds() {
        // Only the exact string "true" enables banner ads; any other value disables them.
        if (FirebaseRemoteConfig.getInstance().getString("advVideo").equals("true")) {
            Adad.enableBannerAds();
        }
        else Adad.disableBannerAds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        // Always returns true, so menu events never reach the superclass.
        return true;
    }

    private void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activityVideoTabLayout);
        // Looks the TabLayout up again and passes it to AppUtils; it runs after
        // setupWithViewPager, so the tabs already exist.
        if (tabLayout != null) AppUtils.setupTabLayout(tabLayout, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPresenter.updateTab(bottomBar.getTabAtPosition(1));
    }
}
