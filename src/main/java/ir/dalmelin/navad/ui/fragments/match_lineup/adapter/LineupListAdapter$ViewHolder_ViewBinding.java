/*
 * Connects a LineupListAdapter.ViewHolder to its section row and releases it. The constructor
 * finds the header text view and the container that onBindViewHolder fills with player rows, and
 * unbind sets both fields to null.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class LineupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineupListAdapter.ViewHolder target;

  @UiThread
  public LineupListAdapter$ViewHolder_ViewBinding(LineupListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.official_header, "field 'title'", PersianTextView.class);
    target.childParent = Utils.findRequiredViewAsType(source, R.id.child_parent, "field 'childParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.childParent = null;
  }
}
