/*
 * Looks up each view that ListNewsActivity binds with @BindView and stores it in the matching
 * field, then clears those fields on unbind. The one-argument constructor searches the activity
 * window's decor view. findRequiredViewAsType throws when an id is absent or has the wrong type,
 * naming the field in its message. The activity keeps this object as its Unbinder and calls unbind
 * in onDestroy.
 */
package ir.dalmelin.navad.ui.activities.news_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.daimajia.slider.library.SliderLayout;

import ir.dalmelin.navad.R;

public class ListNewsActivity_ViewBinding implements Unbinder {
  private ListNewsActivity target;

  @UiThread
  public ListNewsActivity_ViewBinding(ListNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListNewsActivity_ViewBinding(ListNewsActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainAppBar = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mainAppBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.floatingSearchView = Utils.findRequiredViewAsType(source, R.id.floating_search_view, "field 'floatingSearchView'", FloatingSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.bottombar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'bottombar'", LinearLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderLayout'", SliderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListNewsActivity target = this.target;
    // A second unbind call throws; clearing target right after the check is what makes that rule
    // hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field in the activity is null, so any later view access there
    // throws NullPointerException.
    target.drawerLayout = null;
    target.mainAppBar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.floatingSearchView = null;
    target.toolbar = null;
    target.bottombar = null;
    target.sliderLayout = null;
  }
}
