/*
 * Looks up the error layout and the standings RecyclerView in the fragment's root view and sets
 * them on the fragment. unbind nulls both fields and marks this binding as cleared.
 */
package ir.dalmelin.navad.ui.fragments.home_standing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class StandingFragment_ViewBinding implements Unbinder {
  private StandingFragment target;

  @UiThread
  public StandingFragment_ViewBinding(StandingFragment target, View source) {
    this.target = target;

    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.standingListView = Utils.findRequiredViewAsType(source, R.id.standingListView, "field 'standingListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandingFragment target = this.target;
    // The first unbind sets this.target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.standingListView = null;
  }
}
