/*
 * Binds DetailVideoActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. The activity holds the binding as its Unbinder, so one bind is paired with one
 * unbind.
 */
package ir.dalmelin.navad.ui.activities.video_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianBoldTextView;
import ir.dalmelin.navad.ui.customview.PersianTextView;

import me.gujun.android.taggroup.TagGroup;

public class DetailVideoActivity_ViewBinding implements Unbinder {
  private DetailVideoActivity target;

  @UiThread
  public DetailVideoActivity_ViewBinding(DetailVideoActivity target) {
    // Uses the window's decor view as the root, so every layout already added to the window,
    // including the one from addBaseLayout, is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailVideoActivity_ViewBinding(DetailVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // is not of the given class.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PersianBoldTextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", PersianTextView.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tagGroup, "field 'tagGroup'", TagGroup.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'playerView'", PlayerView.class);
    target.mainMediaFrame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'mainMediaFrame'", FrameLayout.class);
    target.fullLayout = Utils.findRequiredViewAsType(source, R.id.fullLayout, "field 'fullLayout'", RelativeLayout.class);
    // The array is built in the order viewCount, hour, date, which gives indices 0, 1 and 2 in the
    // activity.
    target.videoDetail = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.viewCount, "field 'videoDetail'", PersianTextView.class), Utils.findRequiredViewAsType(source, R.id.hour, "field 'videoDetail'", PersianTextView.class), Utils.findRequiredViewAsType(source, R.id.date, "field 'videoDetail'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailVideoActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is nulled before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared; the presenter, the player and the other activity
    // state are left alone.
    target.drawerLayout = null;
    target.toolbar = null;
    target.errorLayout = null;
    target.detailLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.title = null;
    target.body = null;
    target.tagGroup = null;
    target.playerView = null;
    target.mainMediaFrame = null;
    target.fullLayout = null;
    target.videoDetail = null;
  }
}
