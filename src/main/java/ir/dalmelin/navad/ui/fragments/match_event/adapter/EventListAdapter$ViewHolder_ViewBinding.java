/*
 * Binds one event row's views to the holder's fields. The constructor looks each id up in source
 * and groups the row's text views and icons into arrays, and unbind sets all three fields back to
 * null. The adapter uses the arrays purely by index, so the order given here is the order it
 * depends on.
 */
package ir.dalmelin.navad.ui.fragments.match_event.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class EventListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventListAdapter.ViewHolder target;

  @UiThread
  public EventListAdapter$ViewHolder_ViewBinding(EventListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.outLayout = Utils.findRequiredViewAsType(source, R.id.outLayout, "field 'outLayout'", LinearLayout.class);
    // The order is fixed: index 0 is time, 1 is playerName, 2 is playerName_out; onBindViewHolder
    // writes the elapsed time, the player and the outgoing player at those indexes.
    target.details = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.time, "field 'details'", PersianTextView.class),
        Utils.findRequiredViewAsType(source, R.id.playerName, "field 'details'", PersianTextView.class),
        Utils.findRequiredViewAsType(source, R.id.playerName_out, "field 'details'", PersianTextView.class));
    // Index 0 is the main event icon; index 1 is only loaded for substitutions.
    target.icons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon, "field 'icons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.icon_out, "field 'icons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outLayout = null;
    target.details = null;
    target.icons = null;
  }
}
