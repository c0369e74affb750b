/*
 * Connects MatchPreGameFragment's four view fields to the views in its inflated layout and
 * releases them. The constructor looks each view up by id and type, and unbind sets all four
 * fields back to null.
 */
package ir.dalmelin.navad.ui.fragments.match_pregame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class MatchPreGameFragment_ViewBinding implements Unbinder {
  private MatchPreGameFragment target;

  @UiThread
  public MatchPreGameFragment_ViewBinding(MatchPreGameFragment target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the layout lacks the id, so the layout
    // must contain all four ids.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.official_header = Utils.findRequiredViewAsType(source, R.id.official_header, "field 'official_header'", PersianTextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.mainPage = Utils.findRequiredViewAsType(source, R.id.mainPage, "field 'mainPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPreGameFragment target = this.target;
    // The binding can be cleared only once: target is nulled first, so a repeated unbind throws
    // instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    target.official_header = null;
    target.errorLayout = null;
    target.mainPage = null;
  }
}
