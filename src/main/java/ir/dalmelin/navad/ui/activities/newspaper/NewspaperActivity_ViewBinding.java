/*
 * Looks up the four views that the activity's fields need, stores them in those fields, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view, so the
 * content layouts must already be set. Each lookup throws if the id is missing or the view has a
 * different type.
 */
package ir.dalmelin.navad.ui.activities.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class NewspaperActivity_ViewBinding implements Unbinder {
  private NewspaperActivity target;

  @UiThread
  public NewspaperActivity_ViewBinding(NewspaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewspaperActivity_ViewBinding(NewspaperActivity target, View source) {
    this.target = target;

    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewspaperActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind hits this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.main = null;
    target.drawerLayout = null;
    target.toolbar = null;
  }
}
