/*
 * Attaches the header text and the container for match rows, both found in a schedule row view, to
 * ScheduleListAdapter.ViewHolder, and detaches them on unbind. Each lookup is required and typed,
 * so the constructor fails if the layout lacks official_header or child_parent or uses another
 * view type for them.
 */
package ir.dalmelin.navad.ui.fragments.home_stages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class ScheduleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ViewHolder target;

  @UiThread
  public ScheduleListAdapter$ViewHolder_ViewBinding(ScheduleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.official_header, "field 'title'", PersianTextView.class);
    target.childParent = Utils.findRequiredViewAsType(source, R.id.child_parent, "field 'childParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.ViewHolder target = this.target;
    // Because this.target is cleared right after this check, a repeated unbind throws instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.childParent = null;
  }
}
