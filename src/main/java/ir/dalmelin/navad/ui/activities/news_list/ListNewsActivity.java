/*
 * Shows a news screen with an image slider of headline news above a three-tab pager of news lists,
 * driven by ListNewsPresenter. onCreate inflates and binds the views and sets up the toolbar,
 * bottom bar, drawer and pager. It then asks the presenter for slider news, and the presenter
 * later calls back into initSlider with the parsed items. Scrolling the app bar fades the slider.
 * Page changes tell the visible ListNewsFragment it is shown, through the shared fragments array
 * that the pager adapter fills as pages are created.
 */
package ir.dalmelin.navad.ui.activities.news_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsActivity;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.fragments.news_list.ListNewsFragment;
import ir.dalmelin.navad.ui.fragments.news_list.handler.CustomTextSliderView;
import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.dalmelin.navad.utils.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class ListNewsActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ListNewsMvpView {
    private Unbinder unbinder;

    @BindView(R.id.slider)
    SliderLayout sliderLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.main_appbar)
    AppBarLayout mainAppBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.floating_search_view)
    FloatingSearchView floatingSearchView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.bottombar)
    LinearLayout bottombar;


    @Inject
    CustomToolbar customToolbar;
    @Inject
    CustomBottomBar customBottomBar;
    @Inject
    ListNewsPresenter presenter;


    /**
     * With its default factor, AccelerateInterpolator maps t to t*t, which makes the slider fade
     * faster as the bar collapses.
     */
    private AccelerateInterpolator interpolator = new AccelerateInterpolator();
    private float textSmall = 20f;
    private float textLarge = 22f;
    /**
     * Filled by ViewPagerAdapter.instantiateItem. An entry stays null until the pager has created
     * that page.
     */
    ListNewsFragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before attachView, because presenter stays null until this line
        // fills the @Inject fields.
        applicationComponent().inject(this);
        addBaseLayout(R.layout.layout_news_list);
        presenter.attachView(this);
        // ButterKnife looks up each @BindView id in the window's decor view and fails on a missing
        // one, so binding follows setContentView and addBaseLayout, and every later step that
        // touches a bound view follows it.
        unbinder = ButterKnife.bind(this);
        mainAppBar.addOnOffsetChangedListener(this);
        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.HOME);
        customBottomBar.init(this, bottombar, CustomBottomBar.Mode.NEWS);
        initDrawerLayout(drawerLayout, 1);
        initViewPager();
        // Runs last because its callback ends in initSlider, which needs sliderLayout already
        // bound and configured screen state in place.
        presenter.getSliderNews();


        // Logs one SELECT_CONTENT analytics event each time this screen is created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_NEWS_LIST");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter callbacks check getMvpView() before touching the view; unbind then nulls every
        // bound field, so no view field is usable after this point.
        presenter.detachView();
        unbinder.unbind();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Worked example: offset 0 gives percentage 0 and alpha 1; a half-collapsed bar gives 0.5,
        // then 1 - 0.5 = 0.5, squared to 0.25; a fully collapsed bar gives alpha 0.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        float finalValue = interpolator.getInterpolation(1 - percentage);//percentage in (1 to 0)
        sliderLayout.setAlpha(finalValue);
    }


    /**
     * Pager over three ListNewsFragment pages, each recorded in the activity's fragments array by
     * position when it is created or restored.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            // The array size matches getCount, so positions 0 to 2 index it directly; each new
            // adapter replaces the array and drops earlier entries.
            fragments = new ListNewsFragment[3];
        }

        @Override
        public int getCount() {
            return 3;
        }

        /**
         * Pages that the FragmentManager restores skip getItem, so the slot is filled here from
         * whichever page the pager hands back.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            fragments[position] = (ListNewsFragment) super.instantiateItem(container, position);
            return fragments[position];
        }

        @Override
        public Fragment getItem(int position) {


            // Position picks the list mode: 0 is POPULAR, 1 is LAST and 2 is SPECIAL, and default
            // falls through to case 1, so any other position gets LAST; the order matches the tab
            // titles in createTabView.
            fragments[position] = new ListNewsFragment();
            Bundle bundle = new Bundle();
            switch (position) {
                default:
                case 1:
                    bundle.putString(AppConstants.MODE, ListNewsFragment.NewsMode.LAST.name());
                    break;
                case 0:
                    bundle.putString(AppConstants.MODE, ListNewsFragment.NewsMode.POPULAR.name());
                    break;
                case 2:
                    bundle.putString(AppConstants.MODE, ListNewsFragment.NewsMode.SPECIAL.name());
                    break;
            }
            fragments[position].setArguments(bundle);


            return fragments[position];
        }
    }

    @Override
    protected void onStop() {
        // Stops the slider's automatic cycling while the screen is hidden; this runs before
        // onDestroy unbinds sliderLayout.
        sliderLayout.stopAutoCycle();
        super.onStop();
    }


    @Override
    public void onToolbarFirstButtonClick() {
        floatingSearchView.setSearchFocused(true);
    }

    @Override
    public void onToolbarRightButtonClick() {
        drawerHandler();

    }

    @Override
    public void createTabView() {
        // Tab titles follow getItem's mode order, so each tab is labelled after its page: 0
        // popular, 1 last, 2 special, with any other index falling back to last.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            switch (i) {
                case 0:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_news_popular));
                    break;
                case 2:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_news_special));
                    break;
                default:
                case 1:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_news_last));
                    break;

            }
        }

        ViewUtil.changeTabsFont(tabLayout);
    }


    @Override
    public void initSlider(final List<News> news) {
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Slides advance every 5000 ms.
        sliderLayout.setDuration(5000);

        for (int i = 0; i < news.size(); i++) {

            // Only items whose image passes PersianUtil.hasValue become slides, so slide count
            // can be lower than news.size().
            if (PersianUtil.hasValue(news.get(i).getImage())) {

                // index captured for the click listener
                final int position = i;
                CustomTextSliderView textSliderView = new CustomTextSliderView(this);
                textSliderView.description(news.get(i).getTitle() + "\n")
                        .image(news.get(i).getImage())
                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                Intent intent = new Intent(ListNewsActivity.this, DetailNewsActivity.class);
                                // The captured index points into news, not into the slider, so
                                // skipped items don't shift targets: with five items where item 2
                                // has no image there are four slides, and the third slide opens
                                // news item 3.
                                intent.putExtra(AppConstants.INTEGER_KEY, news.get(position).getId());
                                startActivity(intent);
                            }
                        })
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop);

                sliderLayout.addSlider(textSliderView);

            }
        }

    }

    @Override
    public void initViewPager() {
        // The adapter constructor resets fragments before any page exists, so the page listeners
        // below see nulls until pages are instantiated.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // With only three pages, a limit of 3 covers every page on either side of any position, so
        // created pages and their fragments entries stay alive across tab switches.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from the adapter, so createTabView must run after it
        // to find three tabs to title.
        tabLayout.setupWithViewPager(viewPager);
        createTabView();
        // Opens on page 1, the LAST list.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Scroll callbacks can arrive before instantiateItem has run for a position, hence
                // the null check.
                if (fragments[position] != null) {
                    // onPageScrolled fires on every frame of a drag or settle, with position being
                    // the first page currently displayed, so onShowFragment can run many times per
                    // swipe.
                    fragments[position].onShowFragment();
                }

            }

            @Override
            public void onPageSelected(int position) {

                // Runs once the page becomes the selected one, whether by swipe or tab tap.
                if (fragments[position] != null) {
                    fragments[position].onShowFragment();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
