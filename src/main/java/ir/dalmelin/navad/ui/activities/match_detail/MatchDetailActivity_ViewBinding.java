/*
 * Binds the activity's view fields to views found by id, and later clears them. The constructor
 * looks up fourteen fields, three of them two-element arrays ordered home then away, and fails at
 * once if any id is missing or has the wrong type. unbind nulls those same fields and can run only
 * once, so the activity must not touch its views after onDestroy.
 */
package ir.dalmelin.navad.ui.activities.match_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianBoldTextView;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  /**
   * Searches the window's decor view, which is the same root ButterKnife.bind(activity) uses, so
   * views added to the window after setContentView are found as well.
   */
  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a lookup fails.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.mainAppBar = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mainAppBar'", AppBarLayout.class);
    target.matchScore = Utils.findRequiredViewAsType(source, R.id.matchScore, "field 'matchScore'", PersianBoldTextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'matchDate'", PersianTextView.class);
    target.matchStatus = Utils.findRequiredViewAsType(source, R.id.matchStatus, "field 'matchStatus'", PersianTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.minuteLayout = Utils.findRequiredViewAsType(source, R.id.minuteLayout, "field 'minuteLayout'", RelativeLayout.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", PersianTextView.class);
    target.minuteProgress = Utils.findRequiredViewAsType(source, R.id.minuteProgress, "field 'minuteProgress'", CircleProgressbar.class);
    // Index 0 is always the home view and 1 the away view, and the activity relies on this order.
    target.teamLayouts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'teamLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.away_layout, "field 'teamLayouts'", LinearLayout.class));
    target.flags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.home_flag, "field 'flags'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.away_flag, "field 'flags'", ImageView.class));
    target.names = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.home_name, "field 'names'", PersianTextView.class),
        Utils.findRequiredViewAsType(source, R.id.away_name, "field 'names'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are cleared; injected fields and plain state such as matchID keep their values.
    target.drawerLayout = null;
    target.toolbar = null;
    target.mainAppBar = null;
    target.matchScore = null;
    target.matchDate = null;
    target.matchStatus = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.minuteLayout = null;
    target.minute = null;
    target.minuteProgress = null;
    target.teamLayouts = null;
    target.flags = null;
    target.names = null;
  }
}
