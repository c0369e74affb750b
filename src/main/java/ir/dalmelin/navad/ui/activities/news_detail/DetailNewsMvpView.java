/*
 * Declares the screen callbacks for the news detail view, added to those of ApiMvpView.
 */
package ir.dalmelin.navad.ui.activities.news_detail;

import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.base.ApiMvpView;

interface DetailNewsMvpView extends ApiMvpView {

    void addMessage();

    void initNews(News news);

    void initViewPager();
}
