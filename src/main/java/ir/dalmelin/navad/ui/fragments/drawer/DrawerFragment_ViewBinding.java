/*
 * Fills DrawerFragment's view fields from the inflated drawer layout and clears them again later.
 * The constructor finds each required view by id and checks its type, then stores the two image
 * views as an array in id order. unbind sets those fields back to null and can succeed only once.
 */
package ir.dalmelin.navad.ui.fragments.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  @UiThread
  public DrawerFragment_ViewBinding(DrawerFragment target, View source) {
    this.target = target;

    target.drawerListView = Utils.findRequiredViewAsType(source, R.id.drawerListItem, "field 'drawerListView'", RecyclerView.class);
    target.images = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.drawer_bg, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.drawer_logo, "field 'images'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerListView = null;
    target.images = null;
  }
}
