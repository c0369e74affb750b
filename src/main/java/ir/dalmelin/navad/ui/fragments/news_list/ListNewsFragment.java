/*
 * Shows a paged news list for one mode read from the fragment arguments, with pull-to-refresh and
 * load-more on scroll. On the first show, startApi checks the network, reads the mode and asks the
 * presenter for the first page. The presenter answers through initList, nullResponse,
 * errorResponse or noNetwork. initList keeps the next-page link and builds a fresh adapter; for
 * lists of ten or more it adds a scroll listener that asks for the next page. updateList appends
 * that page and replaces the link, and refresh is re-enabled whenever initList or updateList runs.
 */
package ir.dalmelin.navad.ui.fragments.news_list;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.base.handler.EndlessRecyclerViewScrollListener;
import ir.dalmelin.navad.ui.fragments.news_list.adapter.NewsListAdapter;
import ir.dalmelin.navad.utils.NetworkUtil;

import java.util.List;

import javax.inject.Inject;

public class ListNewsFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener, ListNewsMvpView {

    /*================================================================================
     * Fields
     *================================================================================
     */

    @Inject
    ListNewsPresenter presenter;

    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.newsListView)
    RecyclerView newsListView;
    @BindView(R.id.updateProgressBar)
    ProgressBar updateProgressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Mode name as stored under AppConstants.MODE; it is compared with the NewsMode names to
     * choose the request.
     */
    private String newsMode;
    private View view;
    private Unbinder unbinder;
    /**
     * Link to the next page from the latest response; while it is null, onLoadMore does nothing.
     */
    private String nextLink = null;

    /*================================================================================
     * Overriding Methods
     *================================================================================
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_list_news, container, false);
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        // The refresh spinner cycles through these two colours.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.official_blue), getResources().getColor(R.color.official_red));
        refreshLayout.setOnRefreshListener(this);

        //initViews
        initLoadingView(this, errorLayout, newsListView);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    /*================================================================================
     * Interfaces Methods
     *================================================================================
     */

    @Override
    public void startApi() {
        // Offline, the loading state is never entered and noNetwork is shown directly.
        if (NetworkUtil.checkNetConnection(getActivity())) {
            updateProgressBar.setVisibility(View.GONE);
            baseStartApi();
            // Refresh stays blocked until initList or updateList re-enables it, so a pull cannot
            // start another load in the meantime.
            refreshLayout.setEnabled(false);
            if (getArguments() != null)
                newsMode = getArguments().getString(AppConstants.MODE);
            // IMPORTANT is passed on, but the presenter has no case for it and fetches the latest
            // news. A mode string matching none of the names sends no request.
            if (newsMode.equals(NewsMode.POPULAR.name()))
                presenter.getListNews(NewsMode.POPULAR);
            else if (newsMode.equals(NewsMode.LAST.name()))
                presenter.getListNews(NewsMode.LAST);
            else if (newsMode.equals(NewsMode.SPECIAL.name()))
                presenter.getListNews(NewsMode.SPECIAL);
            else if (newsMode.equals(NewsMode.IMPORTANT.name()))
                presenter.getListNews(NewsMode.IMPORTANT);
        } else
            noNetwork();
    }

    @Override
    public void errorResponse() {
        updateProgressBar.setVisibility(View.GONE);
        baseErrorResponse();
    }

    @Override
    public void noNetwork() {
        updateProgressBar.setVisibility(View.GONE);
        baseNoNetwork();
    }

    @Override
    public void nullResponse() {
        updateProgressBar.setVisibility(View.GONE);
        baseNullResponse();
    }

    @Override
    public void onRefresh() {
        if (getArguments() != null)
            newsMode = getArguments().getString(AppConstants.MODE);
        // Repeats the mode lookup of startApi without its network check or loading state. The
        // presenter reports a missing network itself, and a successful reply rebuilds the whole
        // list through initList.
        if (newsMode.equals(NewsMode.POPULAR.name()))
            presenter.getListNews(NewsMode.POPULAR);
        else if (newsMode.equals(NewsMode.LAST.name()))
            presenter.getListNews(NewsMode.LAST);
        else if (newsMode.equals(NewsMode.SPECIAL.name()))
            presenter.getListNews(NewsMode.SPECIAL);
        else if (newsMode.equals(NewsMode.IMPORTANT.name()))
            presenter.getListNews(NewsMode.IMPORTANT);
    }

    @Override
    public void initList(List<News> newsList, String nextLink) {
        // Stored before the listener is added, so the first onLoadMore uses this page's link.
        this.nextLink = nextLink;
        refreshLayout.setEnabled(true);
        updateProgressBar.setVisibility(View.GONE);
        baseInit();
        refreshLayout.setRefreshing(false);
        // A new layout manager and adapter on every call, so a refresh replaces the list rather
        // than adding to it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        newsListView.setLayoutManager(layoutManager);
        NewsListAdapter newsListAdapter = new NewsListAdapter(getActivity(), newsList);
        newsListView.setAdapter(newsListAdapter);
        // With fewer than ten items no load-more listener is added; for example, a first page of 8
        // news never asks for more.
        if (newsList.size() >= 10) {
            newsListView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    // Reads the field rather than the initList argument, so it follows the link
                    // replaced by each updateList.
                    if (ListNewsFragment.this.nextLink != null) {
                        updateProgressBar.setVisibility(View.VISIBLE);
                        refreshLayout.setEnabled(false);
                        presenter.updateNewsList(ListNewsFragment.this.nextLink);
                    }
                }
            });
        }
    }

    @Override
    public void updateList(List<News> newsList, String nextLink) {
        refreshLayout.setEnabled(true);
        this.nextLink = nextLink;
        // null arrives from any failed or empty load-more. The adapter is left as it is, and the
        // link just set to null stops further loading until the next initList.
        if (newsList != null) {
            // The cast holds because the load-more listener is only added in initList, after a
            // NewsListAdapter has been set.
            NewsListAdapter newsListAdapter = (NewsListAdapter) newsListView.getAdapter();
            newsListAdapter.updateList(newsList);
        }
        updateProgressBar.setVisibility(View.GONE);
    }

    /**
     * Constant names are compared with the MODE argument string, so renaming one changes which
     * argument values match.
     */
    public enum NewsMode {
        IMPORTANT,
        POPULAR,
        LAST,
        SPECIAL
    }
}
