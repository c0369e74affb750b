/*
 * Connects DetailNewsActivity's view fields to the views in its window and clears them again. The
 * constructor looks up each id under the given root, by default the window's decor view, and
 * assigns the typed view to the matching field. It groups three ids into newsDetail and four into
 * newsBody, in the order the activity indexes them. unbind nulls every field and refuses a second
 * call. ButterKnife.bind in the activity returns an instance of this kind as its Unbinder.
 */
package ir.dalmelin.navad.ui.activities.news_detail;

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

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

import me.gujun.android.taggroup.TagGroup;

public class DetailNewsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; null afterwards marks the bindings as cleared.
   */
  private DetailNewsActivity target;

  @UiThread
  public DetailNewsActivity_ViewBinding(DetailNewsActivity target) {
    // Searching from the decor view covers the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailNewsActivity_ViewBinding(DetailNewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has a different type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainAppBar = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mainAppBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", LinearLayout.class);
    target.imageViewCollapsing = Utils.findRequiredViewAsType(source, R.id.imageViewCollapsing, "field 'imageViewCollapsing'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    // The argument order here is what gives newsDetail's indices their meaning in the activity.
    target.newsDetail = Utils.arrayOf(
        Utils.<PersianTextView>findRequiredViewAsType(source, R.id.viewCount, "field 'newsDetail'", PersianTextView.class),
        Utils.<PersianTextView>findRequiredViewAsType(source, R.id.hour, "field 'newsDetail'", PersianTextView.class),
        Utils.<PersianTextView>findRequiredViewAsType(source, R.id.date, "field 'newsDetail'", PersianTextView.class));
    // Likewise, this order fixes newsBody's indices for title, excerpt, body and source.
    target.newsBody = Utils.arrayOf(
        Utils.<PersianTextView>findRequiredViewAsType(source, R.id.title, "field 'newsBody'", PersianTextView.class),
        Utils.<PersianTextView>findRequiredViewAsType(source, R.id.excerpt, "field 'newsBody'", PersianTextView.class),
        Utils.<PersianTextView>findRequiredViewAsType(source, R.id.body, "field 'newsBody'", PersianTextView.class),
        Utils.<PersianTextView>findRequiredViewAsType(source, R.id.source, "field 'newsBody'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailNewsActivity target = this.target;
    // Because target is cleared just below, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.drawerLayout = null;
    target.mainAppBar = null;
    target.toolbar = null;
    target.errorLayout = null;
    target.detailLayout = null;
    target.imageViewCollapsing = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tagGroup = null;
    target.newsDetail = null;
    target.newsBody = null;
  }
}
