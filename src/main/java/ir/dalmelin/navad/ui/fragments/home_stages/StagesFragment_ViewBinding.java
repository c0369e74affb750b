/*
 * Links the fragment's four view fields to views in its inflated layout, and clears them again.
 * The constructor looks up each id in the source view and requires that the view exists and has
 * the declared type. unbind nulls the fields and its own target reference, so a second call throws
 * IllegalStateException.
 */
package ir.dalmelin.navad.ui.fragments.home_stages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class StagesFragment_ViewBinding implements Unbinder {
  private StagesFragment target;

  @UiThread
  public StagesFragment_ViewBinding(StagesFragment target, View source) {
    this.target = target;

    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.titlesSpinner = Utils.findRequiredViewAsType(source, R.id.schedule_spinner, "field 'titlesSpinner'", Spinner.class);
    target.scheduleListView = Utils.findRequiredViewAsType(source, R.id.scheduleListView, "field 'scheduleListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StagesFragment target = this.target;
    // A null target means unbind already ran, so a repeated unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.titlesSpinner = null;
    target.scheduleListView = null;
    target.refreshLayout = null;
  }
}
