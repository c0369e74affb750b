/*
 * Binds the fragment's layout views to its fields and clears them again. The constructor looks up
 * each required id in the inflated view, failing if a view is missing or of the wrong type, and
 * stores it in the matching field; unbind sets those fields back to null.
 */
package ir.dalmelin.navad.ui.fragments.team_matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class TeamMatchesFragment_ViewBinding implements Unbinder {
  private TeamMatchesFragment target;

  @UiThread
  public TeamMatchesFragment_ViewBinding(TeamMatchesFragment target, View source) {
    this.target = target;

    target.finishedGames = Utils.findRequiredViewAsType(source, R.id.finishedGames, "field 'finishedGames'", LinearLayout.class);
    target.notStartedGames = Utils.findRequiredViewAsType(source, R.id.notStartedGames, "field 'notStartedGames'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // The array order follows the ids here, finished head first, and the fragment's index lookups
    // depend on it.
    target.headLayouts = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.finishedHead, "field 'headLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.notStartedHead, "field 'headLayouts'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMatchesFragment target = this.target;
    // A second unbind throws, because the first one cleared the target; clearing the target before
    // nulling the fields marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishedGames = null;
    target.notStartedGames = null;
    target.errorLayout = null;
    target.main = null;
    target.headLayouts = null;
  }
}
