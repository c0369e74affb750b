/*
 * Builds one page per league group, each a bare RecyclerView showing that group's table. groups
 * and tables are parallel lists: the group at an index owns the table at the same index. getCount
 * goes by groups alone, so tables needs at least as many entries. Pages are plain views that this
 * adapter adds to and removes from the container itself.
 */
package ir.dalmelin.navad.UI.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ir.dalmelin.navad.data.model.Standing;
import ir.dalmelin.navad.data.presenter.LeaguePresenter;

import java.util.List;

/**
 * One page a group of the league: the group's table, a list tagged "tab" and the group's id.
 */
public class RankingPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<LeaguePresenter.Item> groups;
    private final List<List<Standing>> tables;

    public RankingPagerAdapter(Activity activity, List<LeaguePresenter.Item> groups, List<List<Standing>> tables) {
        this.activity = activity;
        this.groups = groups;
        this.tables = tables;
    }

    /**
     * "id,title" of the page's group.
     */
    public String getPageTag(int position) {
        // Example: a group with id 3 and name A gives "3,A".
        return groups.get(position).id + "," + groups.get(position).name;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).name;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TableAdapter(activity, tables.get(position)));
        // The tag is "tab" followed by the group id, e.g. "tab3", so a group's list can be found
        // inside the pager by its tag.
        list.setTag("tab" + groups.get(position).id);
        container.addView(list);
        return list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a view and its page object match only
        // when they are the same instance.
        return view == object;
    }
}
