/*
 * Connects the fragment's view fields to the inflated layout. The constructor finds each view by
 * id in source and casts it to the field's type, and unbind sets those fields back to null.
 */
package ir.dalmelin.navad.ui.fragments.match_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class MatchEventFragment_ViewBinding implements Unbinder {
  private MatchEventFragment target;

  @UiThread
  public MatchEventFragment_ViewBinding(MatchEventFragment target, View source) {
    this.target = target;

    // The "Required" lookup fails if the id is missing from source, so the layout must contain
    // both ids.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.eventListView = Utils.findRequiredViewAsType(source, R.id.eventListView, "field 'eventListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchEventFragment target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.eventListView = null;
  }
}
