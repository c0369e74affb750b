/*
 * Looks up the fragment's body and error layouts in the inflated view and assigns them to its
 * fields; unbind sets them back to null. The fragment is kept in target so unbind can reach it,
 * and a second unbind throws because target is already null.
 */
package ir.dalmelin.navad.ui.fragments.match_result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class MatchResultFragment_ViewBinding implements Unbinder {
  private MatchResultFragment target;

  @UiThread
  public MatchResultFragment_ViewBinding(MatchResultFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the failure raised when the id is missing or the view has
    // another type.
    target.matchResultBody = Utils.findRequiredViewAsType(source, R.id.match_result_body, "field 'matchResultBody'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at once.
    this.target = null;

    target.matchResultBody = null;
    target.errorLayout = null;
  }
}
