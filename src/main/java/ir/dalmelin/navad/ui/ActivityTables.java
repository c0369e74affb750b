/*
 * Standings screen built on BaseActivity. It loads league 0 through a LeaguePresenter, selects the
 * bottom bar's third tab (position 2) and refreshes the badge on position 1 at each resume. A
 * page-change listener records the visible ranking page in currentPage. When onShareRequested
 * runs, shareCurrentTable uses that page to find its table list and shares the list's text.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.roughike.bottombar.BottomBar;

import ir.dalmelin.navad.Listener.Common.BottomBarTabListener;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.RankingPagerAdapter;
import ir.dalmelin.navad.UI.adapters.TableAdapter;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.data.presenter.ActivityIndexPresenter;
import ir.dalmelin.navad.data.presenter.LeaguePresenter;
import ir.dalmelin.navad.share.ShareTextBuilder;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityTables extends BaseActivity {

    /**
     * Refreshes the badge of bottom bar tab 1 on each onResume.
     */
    private ActivityIndexPresenter badgeUpdater;
    private BottomBar bottomBar;
    private ViewPager rankingPager;
    /**
     * Index of the selected ranking page. It starts at 0 and changes only through onPageSelected,
     * so until a swipe it refers to the first page.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tables);
        badgeUpdater = new ActivityIndexPresenter(new ActivityContext(this));
        Analytics.trackScreen("ActivityTables");

        ActivityContext context = new ActivityContext(this);
        LeaguePresenter leaguePresenter = new LeaguePresenter(context);
        leaguePresenter.loadLeague(0);

        setupLeagueToolbar();

        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        if (bottomBar != null) {
            // Marks position 2 as this screen's tab; selections go to BottomBarTabListener with
            // nav_table.
            bottomBar.selectTabAtPosition(2);
            bottomBar.setOnTabSelectListener(new BottomBarTabListener(this, R.id.nav_table));

            // Tab position 1 shows ActivityIndex.liveMatchCount as its badge; onResume rebinds the
            // same tab through badgeUpdater.
            bottomBar.getTabAtPosition(1).setBadgeCount(ActivityIndex.liveMatchCount);
        }

        rankingPager = (ViewPager) findViewById(R.id.activityRankingViewPager);
        if (rankingPager != null)
            rankingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
    }

    private void setupLeagueToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityTablesLeagueToolbar);
        AppUtils.setupToolbar(this, toolbar, null);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the badge on each resume, so it reflects counts that changed while the screen
        // was away.
        badgeUpdater.updateTab(bottomBar.getTabAtPosition(1));
    }

    /**
     * Takes a View, so it can be bound as a click handler; it only calls requestShare.
     */
    public void shareAction(View view) {
        requestShare();
    }

    private void shareCurrentTable() {
        RankingPagerAdapter adapter = (RankingPagerAdapter) rankingPager.getAdapter();
        if (adapter != null) {
            // page tag is "<tab id>,<title>"
            String[] tagParts = adapter.getPageTag(currentPage).split(",");
            RecyclerView list = (RecyclerView) rankingPager.findViewWithTag("tab" + tagParts[0]);
            if (list != null) {
                TableAdapter tableAdapter = (TableAdapter) list.getAdapter();
                // Shares only when the table adapter holds non-empty text; otherwise nothing
                // happens.
                if (tableAdapter != null && tableAdapter.getTableText().length() > 0) {
                    ShareTextBuilder builder = new ShareTextBuilder(this, tableAdapter.getTableText(), tagParts[1]);
                    AppUtils.shareText(this, builder.build());
                }
            }
        }
    }

    @Override
    void onShareRequested() {
        shareCurrentTable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
