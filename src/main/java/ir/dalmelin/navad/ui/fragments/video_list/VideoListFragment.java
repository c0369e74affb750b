/*
 * Shows a scrolling, paged list of videos for one mode, where the mode name is read from the
 * fragment arguments. On first show, startApi asks VideoListPresenter for the first page. The
 * presenter answers through initVideoList, or through nullResponse, errorResponse or noNetwork.
 * initVideoList installs a fresh adapter and, for a long enough first page, a scroll listener that
 * requests nextLink; the presenter answers that request through updateList, which appends to the
 * adapter. Swipe-to-refresh is disabled while a page request is in flight and re-enabled when a
 * list arrives. The presenter is attached in onCreateView and detached in onDestroyView.
 */
package ir.dalmelin.navad.ui.fragments.video_list;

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
import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.base.handler.EndlessRecyclerViewScrollListener;
import ir.dalmelin.navad.ui.fragments.video_list.adapter.VideoListAdapter;
import ir.dalmelin.navad.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoListFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener, VideoListMvpView {

    @Inject
    VideoListPresenter presenter;

    @BindView(R.id.videoListView)
    RecyclerView videoListView;
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.updateProgressBar)
    ProgressBar updateProgressBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    private View view;
    private Unbinder unbinder;

    /**
     * Holds the first page handed to initVideoList; later pages are appended by the adapter, not
     * here.
     */
    private List<Video> videoList = new ArrayList<>();
    private String videoMode;
    /**
     * URL of the next page, or null when there is none; onLoadMore reads it and both list
     * callbacks overwrite it.
     */
    private String nextLink = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_list, container, false);

        applicationComponent().inject(this);

        // Fills the four @BindView fields; the returned Unbinder clears them again in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        refreshLayout.setOnRefreshListener(this);

        initLoadingView(this, errorLayout, videoListView);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Presenter callbacks check getMvpView() for null before calling back into this fragment.
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        // firstCall comes from the base class; only the first show triggers a request, and later
        // shows keep the list already loaded.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {
        if (NetworkUtil.checkNetConnection(getActivity())) {
            baseStartApi();
            // Blocks a swipe from starting a second request while this one loads; initVideoList
            // turns refresh back on.
            refreshLayout.setEnabled(false);

            if (getArguments() != null)
                videoMode = getArguments().getString(AppConstants.MODE);


            // Maps the argument string to a mode by enum name, so "POPULAR" requests
            // VideoMode.POPULAR; a string matching no name makes no request.
            if (videoMode.equals(VideoMode.SPECIAL.name())) {
                presenter.getVideos(VideoMode.SPECIAL);

            } else if (videoMode.equals(VideoMode.LAST.name())) {
                presenter.getVideos(VideoMode.LAST);

            } else if (videoMode.equals(VideoMode.POPULAR.name())) {
                presenter.getVideos(VideoMode.POPULAR);

            } else if (videoMode.equals(VideoMode.FUN.name())) {
                presenter.getVideos(VideoMode.FUN);
            }
        } else {
            noNetwork();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh is on only after a list of a VideoMode's name was set, so videoMode names one.
        presenter.getVideos(VideoMode.valueOf(videoMode));
    }

    /**
     * Replaces any earlier list, so a refresh shows the new first page instead of appending to the
     * old one.
     */
    @Override
    public void initVideoList(List<Video> videos, String nextUrl) {
        nextLink = nextUrl;
        videoList = videos;

        refreshLayout.setEnabled(true);
        updateProgressBar.setVisibility(View.GONE);
        baseInit();
        refreshLayout.setRefreshing(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        videoListView.setLayoutManager(linearLayoutManager);

        // A new adapter is made on every call, which discards the rows shown before.
        VideoListAdapter videoListAdapter = new VideoListAdapter(getActivity(), videoList);
        videoListView.setAdapter(videoListAdapter);

        // Endless scrolling is attached only when the first page has at least 10 videos; with a
        // page of 7, no further page is ever requested, even if nextUrl is set.
        if (videoList.size() >= 10) {
            videoListView.addOnScrollListener(new EndlessRecyclerViewScrollListener(
                    linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    // A null nextLink means the last page was reached, so scrolling to the end
                    // then does nothing.
                    if (nextLink != null) {
                        updateProgressBar.setVisibility(View.VISIBLE);
                        // Refresh stays off until updateList answers this page request.
                        refreshLayout.setEnabled(false);

                        presenter.updateVideoList(nextLink);
                    }
                }
            });
        }
    }

    /**
     * The presenter passes (null, null) for an empty page or any failure. nextLink then becomes
     * null and paging stops, while the rows already shown are kept.
     */
    @Override
    public void updateList(List<Video> videoList, String nextUrl) {
        refreshLayout.setEnabled(true);
        nextLink = nextUrl;

        if (videoList != null) {
            // Relies on the adapter that initVideoList installed; this is reached only after a
            // scroll listener added there has fired.
            VideoListAdapter videoListAdapter = (VideoListAdapter) videoListView.getAdapter();
            videoListAdapter.updateList(videoList);
        }
        updateProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void nullResponse() {
        baseNullResponse();
    }

    @Override
    public void noNetwork() {
        baseNoNetwork();
    }

    /**
     * Names must match the strings stored under AppConstants.MODE, because startApi compares them
     * with name() and onRefresh uses valueOf.
     */
    public enum VideoMode {
        SPECIAL,
        LAST,
        POPULAR,
        FUN
    }
}
