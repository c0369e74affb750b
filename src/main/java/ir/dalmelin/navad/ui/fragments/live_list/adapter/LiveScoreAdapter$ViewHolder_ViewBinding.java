/*
 * Binds a LiveScoreAdapter.ViewHolder's stage title and child container to views in the stage row
 * layout. unbind nulls both fields and drops the target, and calling unbind a second time throws
 * IllegalStateException.
 */
package ir.dalmelin.navad.ui.fragments.live_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class LiveScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveScoreAdapter.ViewHolder target;

  @UiThread
  public LiveScoreAdapter$ViewHolder_ViewBinding(LiveScoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.official_header, "field 'title'", PersianTextView.class);
    // childParent is the LinearLayout into which the adapter adds one inflated match row for each
    // match in the stage.
    target.childParent = Utils.findRequiredViewAsType(source, R.id.child_parent, "field 'childParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.childParent = null;
  }
}
