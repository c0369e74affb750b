/*
 * Wires a LiveScoreAdapter.ChildView's fields to the views inside one match row. The constructor
 * looks up each id in the source view and assigns the result to the target. unbind nulls every
 * field and drops the target so the row's views are released. The target is held until unbind, and
 * a second unbind throws.
 */
package ir.dalmelin.navad.ui.fragments.live_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class LiveScoreAdapter$ChildView_ViewBinding implements Unbinder {
  private LiveScoreAdapter.ChildView target;

  @UiThread
  public LiveScoreAdapter$ChildView_ViewBinding(LiveScoreAdapter.ChildView target, View source) {
    this.target = target;

    // A required lookup throws an error naming the field if the id is absent from the inflated
    // layout, so every listed id must exist in the match row layout.
    target.spacer = Utils.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.liveLayout, "field 'liveLayout'", LinearLayout.class);
    target.liveText = Utils.findRequiredViewAsType(source, R.id.liveText, "field 'liveText'", PersianTextView.class);
    target.iranLogo = Utils.findRequiredViewAsType(source, R.id.iranLogo, "field 'iranLogo'", ImageView.class);
    // Array order follows the listed ids: flags[0] is the home flag and flags[1] the away flag,
    // which is how the adapter indexes them.
    target.flags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.flag_home, "field 'flags'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.flag_away, "field 'flags'", ImageView.class));
    // texts[0] is the home name, texts[1] the away name, and texts[2] the score cell that the
    // adapter reads when it builds the detail intent.
    target.texts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.name_home, "field 'texts'", PersianTextView.class),
        Utils.findRequiredViewAsType(source, R.id.name_away, "field 'texts'", PersianTextView.class),
        Utils.findRequiredViewAsType(source, R.id.matchScore, "field 'texts'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveScoreAdapter.ChildView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spacer = null;
    target.liveLayout = null;
    target.liveText = null;
    target.iranLogo = null;
    target.flags = null;
    target.texts = null;
  }
}
