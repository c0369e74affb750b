/*
 * Callbacks the presenter uses to deliver a video list's first page and later pages.
 */
package ir.dalmelin.navad.ui.fragments.video_list;

import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface VideoListMvpView extends ApiMvpView {

    void initVideoList(List<Video> videos, String nextLink);

    void updateList(List<Video> videoList, String nextLink);
}
