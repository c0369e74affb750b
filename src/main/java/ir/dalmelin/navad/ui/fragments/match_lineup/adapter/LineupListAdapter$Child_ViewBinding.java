/*
 * Fills a LineupListAdapter.Child's view fields from an inflated player row and clears them again.
 * The constructor looks up the events container and the three text views by id, and unbind sets
 * them back to null, which works once per binding.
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

public class LineupListAdapter$Child_ViewBinding implements Unbinder {
  private LineupListAdapter.Child target;

  @UiThread
  public LineupListAdapter$Child_ViewBinding(LineupListAdapter.Child target, View source) {
    this.target = target;

    target.eventsIcon = Utils.findRequiredViewAsType(source, R.id.eventsIcon, "field 'eventsIcon'", LinearLayout.class);
    // Array order matters because initChildView writes by index: 0 is the name view, 1 the post
    // view and 2 the shirt number view.
    target.texts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.player_name, "field 'texts'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.player_post, "field 'texts'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.player_shirtNumber, "field 'texts'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupListAdapter.Child target = this.target;
    // target is nulled by the first unbind, so a second call throws here instead of touching the
    // row again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventsIcon = null;
    target.texts = null;
  }
}
