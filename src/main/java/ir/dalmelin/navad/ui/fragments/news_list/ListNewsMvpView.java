/*
 * Callbacks the news presenter uses beyond ApiMvpView: initList for a first page and updateList
 * for a following page, each with the next-page link or null.
 */
package ir.dalmelin.navad.ui.fragments.news_list;

import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

interface ListNewsMvpView extends ApiMvpView {

    void initList(List<News> newsList, String nextLink);

    void updateList(List<News> newsList, String nextLink);
}
