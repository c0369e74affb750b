/*
 * Connects a drawer row's ViewHolder fields to the views in the row layout and later disconnects
 * them. The constructor fetches four required views by id; spacer is taken as a plain View, while
 * the other three are checked against their declared types. unbind sets all four fields to null
 * and clears its target, so it works only once.
 */
package ir.dalmelin.navad.ui.fragments.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class DrawerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawerItemAdapter.ViewHolder target;

  @UiThread
  public DrawerItemAdapter$ViewHolder_ViewBinding(DrawerItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.title = Utils.findRequiredViewAsType(source, R.id.drawer_itemTitle, "field 'title'", PersianTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.drawer_icon, "field 'icon'", ImageView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.drawer_counter, "field 'counter'", PersianTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerItemAdapter.ViewHolder target = this.target;
    // A repeated unbind reaches this throw, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spacer = null;
    target.title = null;
    target.icon = null;
    target.counter = null;
  }
}
