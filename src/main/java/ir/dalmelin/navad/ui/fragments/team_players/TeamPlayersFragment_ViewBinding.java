/*
 * Finds the fragment's error layout and player list inside the inflated view, assigns them to its
 * fields, and clears them again on unbind. The fragment keeps this object as the Unbinder it calls
 * in onDestroy.
 */
package ir.dalmelin.navad.ui.fragments.team_players;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class TeamPlayersFragment_ViewBinding implements Unbinder {
  private TeamPlayersFragment target;

  @UiThread
  public TeamPlayersFragment_ViewBinding(TeamPlayersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // without both views fails here.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.playerListView = Utils.findRequiredViewAsType(source, R.id.playerListView, "field 'playerListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayersFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.playerListView = null;
  }
}
