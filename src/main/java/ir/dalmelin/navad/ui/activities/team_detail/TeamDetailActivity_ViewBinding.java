/*
 * Looks up the seven view fields the activity uses and clears them on unbind. The one-argument
 * constructor searches from the window's decor view, so the team layout must already be added.
 * Each lookup throws if the id is missing or the view is of a different type. The two text views
 * are packed into one array, and its order decides what titles[0] and titles[1] mean to the
 * activity.
 */
package ir.dalmelin.navad.ui.activities.team_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainAppBar = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mainAppBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
    // The order here is fixed: index 0 is the title and index 1 is the slogan. onOffsetChanged
    // moves index 0 and fades index 1.
    target.titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.slogan, "field 'titles'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailActivity target = this.target;
    // The target is cleared before the fields are, so only the first unbind succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.mainAppBar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.flag = null;
    target.titles = null;
  }
}
