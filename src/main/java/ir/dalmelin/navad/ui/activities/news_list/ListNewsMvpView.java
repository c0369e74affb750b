/*
 * Calls the presenter makes on the news screen: filling the slider, building the pager and titling
 * its tabs.
 */
package ir.dalmelin.navad.ui.activities.news_list;

import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.base.MvpView;

import java.util.List;

interface ListNewsMvpView extends MvpView {

    void initSlider(List<News> newsList);

    void initViewPager();

    void createTabView();
}
