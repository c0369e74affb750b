/*
 * Binds the views of one schedule match row onto a ScheduleListAdapter.ChildView and clears them
 * again on unbind. The constructor looks each id up in the given source view and fails if a
 * required view is missing or has the wrong type. It fills two single fields and two ordered
 * arrays. unbind nulls those fields and works only once.
 */
package ir.dalmelin.navad.ui.fragments.home_stages.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class ScheduleListAdapter$ChildView_ViewBinding implements Unbinder {
  private ScheduleListAdapter.ChildView target;

  @UiThread
  public ScheduleListAdapter$ChildView_ViewBinding(ScheduleListAdapter.ChildView target,
      View source) {
    this.target = target;

    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.iranLogo = Utils.findRequiredViewAsType(source, R.id.iranLogo, "field 'iranLogo'", ImageView.class);
    // The array order is home then away, so index 0 is the home flag and index 1 the away flag,
    // which matches how initChildView loads the images.
    target.flags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.flag_home, "field 'flags'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.flag_away, "field 'flags'", ImageView.class));
    // Index order matters here: 0 is the home name, 1 the away name and 2 the score or start time;
    // the adapter reads texts[2] when it builds the match detail intent.
    target.texts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.name_home, "field 'texts'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.name_away, "field 'texts'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.matchScore, "field 'texts'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleListAdapter.ChildView target = this.target;
    // The first unbind nulls this.target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spacer = null;
    target.iranLogo = null;
    target.flags = null;
    target.texts = null;
  }
}
