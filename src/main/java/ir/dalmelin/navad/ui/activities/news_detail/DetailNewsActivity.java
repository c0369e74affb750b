/*
 * Shows one news item. onCreate injects dependencies, binds views, sets up the toolbar, drawer and
 * loading layout, reads the news id from the launching Intent and asks DetailNewsPresenter to load
 * it. The presenter answers through the DetailNewsMvpView methods. initNews fills the header
 * image, date, time, view count, title, excerpt, HTML body, source and tags, while the error
 * callbacks delegate to BaseActivity's shared handling. The app bar's offset listener fades the
 * header image as it collapses, and the share button sends the title and link once a News has
 * arrived.
 */
package ir.dalmelin.navad.ui.activities.news_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.base.handler.UrlImageGetter;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.ui.listener.CustomToolbar;
import ir.dalmelin.navad.utils.PersianUtil;

import javax.inject.Inject;

import me.gujun.android.taggroup.TagGroup;

public class DetailNewsActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, DetailNewsMvpView {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.detailLayout)
    LinearLayout detailLayout;
    @BindView(R.id.imageViewCollapsing)
    ImageView imageViewCollapsing;
    @BindView(R.id.main_appbar)
    AppBarLayout mainAppBar;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    /**
     * The array follows the id list: index 0 is the view count, 1 the hour and 2 the date.
     */
    @BindViews({R.id.viewCount, R.id.hour, R.id.date})
    PersianTextView[] newsDetail;
    /**
     * Index 0 is the title, 1 the excerpt, 2 the body and 3 the source.
     */
    @BindViews({R.id.title, R.id.excerpt, R.id.body, R.id.source})
    PersianTextView[] newsBody;

    private Unbinder unbinder;

    @Inject
    DetailNewsPresenter presenter;

    @Inject
    CustomToolbar customToolbar;

    /**
     * Taken from the launching Intent; it is 0 when the extra is missing.
     */
    private int news_id;
    /**
     * Stays null until initNews runs, which is why the share handler checks it.
     */
    private News news;
    /**
     * Squares its input, so the header alpha drops quickly as collapsing starts and levels off
     * near full collapse.
     */
    private AccelerateInterpolator interpolator = new AccelerateInterpolator();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before attachView, because presenter stays null until injected.
        applicationComponent().inject(this);
        addBaseLayout(R.layout.layout_news_detail);

        presenter.attachView(this);
        unbinder = ButterKnife.bind(this);

        // Offset changes are delivered to onOffsetChanged below.
        mainAppBar.addOnOffsetChangedListener(this);
        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);

        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.NEWS_DETAIL);
        initDrawerLayout(drawerLayout, -1);
        initLoadingView(this, errorLayout, detailLayout);

        // The load starts immediately, using the id passed by the caller.
        news_id = getIntent().getIntExtra(AppConstants.INTEGER_KEY, 0);
        startApi();

        // Logs a SELECT_CONTENT analytics event tagged with this screen's name on every creation.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_NEWS_DETAIL");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field, so no view may be touched after this point.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void addMessage() {

    }

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void initNews(News news) {
        this.news = news;
        // The News is stored first so the share button works even if filling a view below throws.
        baseInit();
        // The image is requested only for a non-empty URL; null_img is shown while it loads and if
        // it fails.
        if (!news.getImage().equals("")) {
            Picasso.with(this)
                    .load(news.getImage())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.null_img)
                    .error(R.drawable.null_img)
                    .into(imageViewCollapsing);
        }
        if (news.getPublishedAt() != null) {
            // Expects the date and time separated by a space: part 0 goes to the date view and
            // part 1 to the hour view, each with its digits converted to Persian.
            String dateAndHour[] = news.getPublishedAt().split(" ");
            newsDetail[2].setText(PersianUtil.changeNumberToPersian(dateAndHour[0]));
            newsDetail[1].setText(PersianUtil.changeNumberToPersian(dateAndHour[1]));
        }
        // Appending "" turns the int count into a String for digit conversion.
        newsDetail[0].setText(PersianUtil.changeNumberToPersian(news.getViewCount() + ""));
        newsBody[0].setText(news.getTitle());

        // A null excerpt hides its view entirely instead of leaving an empty line.
        if (news.getExcerpt() == null) {
            newsBody[1].setVisibility(View.GONE);
        } else {
            newsBody[1].setText(news.getExcerpt());
        }
        if (news.getBody() != null) {
            // The getter is given the body view so images from <img> tags can be drawn into it
            // after they load.
            UrlImageGetter urlImageGetter = new UrlImageGetter(newsBody[2]);
            Spanned body = Html.fromHtml(news.getBody(), urlImageGetter, null);
            newsBody[2].setText(body);
        }
        if (PersianUtil.hasValue(news.getSource())) {
            newsBody[3].setText(news.getSource());
        }
        // Tags are shown only when the parsed list has entries; a click looks the clicked title up
        // through news.getTagID.
        if (news.getTagList().size() > 0) {
            tagGroup.setTags(news.getTagTitles());
            tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(String tag) {
                    news.getTagID(tag);
                }
            });
        }
    }

    @Override
    public void initViewPager() {

    }

    @Override
    public void onToolbarRightButtonClick() {
        // The right toolbar button acts as back.
        onBackPressed();
    }

    @Override
    public void onToolbarFirstButtonClick() {
        // Share does nothing until the news has loaded.
        if (news == null) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, news.getTitle());
        // The shared text puts the title and URL on separate lines, followed by a fixed trailing
        // tag after blank lines.
        String body = news.getTitle() + "\n" + news.getUrl() + "\n\n\n@TvNavad";
        i.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(i, news.getTitle()));
    }

    @Override
    public void noNetwork() {
        baseNoNetwork();
    }

    @Override
    public void nullResponse() {
        baseNullResponse();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 when expanded to minus the scroll range when collapsed. For
        // example, a range of 300 and an offset of -150 give a ratio of 0.5, an interpolator input
        // of 0.5 and an alpha of 0.25.
        int mScrollRange = appBarLayout.getTotalScrollRange();
        float offsetAlpha = (float) Math.abs(verticalOffset) / mScrollRange;

        // Fade the collapsing image out as the app bar collapses
        imageViewCollapsing.setAlpha(interpolator.getInterpolation(1 - offsetAlpha));
    }

    @Override
    public void startApi() {
        // Puts the base layout into its loading state before the request goes out.
        baseStartApi();
        presenter.getNews(news_id);
    }
}
