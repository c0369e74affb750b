/*
 * Binds the fragment's view fields to the views in an inflated layout and clears them again. The
 * constructor looks up each id in the source view with findRequiredViewAsType, and the filters
 * array holds home first and away second. unbind nulls every bound field and can succeed only once
 * per binding.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class MatchLineupFragment_ViewBinding implements Unbinder {
  private MatchLineupFragment target;

  @UiThread
  public MatchLineupFragment_ViewBinding(MatchLineupFragment target, View source) {
    this.target = target;

    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.lineupListView = Utils.findRequiredViewAsType(source, R.id.lineupListView, "field 'lineupListView'", RecyclerView.class);
    target.filterGroup = Utils.findRequiredViewAsType(source, R.id.filterGroup, "field 'filterGroup'", RadioGroup.class);
    target.filters = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.filter_homeTeam, "field 'filters'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.filter_awayTeam, "field 'filters'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLineupFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.lineupListView = null;
    target.filterGroup = null;
    target.filters = null;
  }
}
