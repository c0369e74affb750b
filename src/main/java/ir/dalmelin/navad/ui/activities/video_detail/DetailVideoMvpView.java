package ir.dalmelin.navad.ui.activities.video_detail;

import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.ui.base.ApiMvpView;

public interface DetailVideoMvpView extends ApiMvpView {

    /**
     * The presenter calls this only with a non-null video that passed its hasValue test.
     */
    void initVideo(Video video);

    void initViewPager();
}
