/*
 * ButterKnife binding for TVActivity: the constructor finds each required view by id in a source
 * view and stores it in the activity's fields, and unbind clears those fields once. TVActivity
 * keeps the returned Unbinder and calls unbind in onDestroy.
 */
package ir.dalmelin.navad.ui.activities.tv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import ir.dalmelin.navad.R;

public class TVActivity_ViewBinding implements Unbinder {
  private TVActivity target;

  @UiThread
  public TVActivity_ViewBinding(TVActivity target) {
    // The one-argument form searches the whole window's decor view, which covers views that
    // addBaseLayout inserted.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TVActivity_ViewBinding(TVActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field, here drawerLayout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.bottombar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'bottombar'", LinearLayout.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.exoplayer, "field 'playerView'", PlayerView.class);
    target.mainMediaFrame = Utils.findRequiredViewAsType(source, R.id.main_media_frame, "field 'mainMediaFrame'", FrameLayout.class);
    target.fullLayout = Utils.findRequiredViewAsType(source, R.id.fullLayout, "field 'fullLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means the activity no longer holds the views after unbind.
    target.drawerLayout = null;
    target.toolbar = null;
    target.bottombar = null;
    target.playerView = null;
    target.mainMediaFrame = null;
    target.fullLayout = null;
  }
}
