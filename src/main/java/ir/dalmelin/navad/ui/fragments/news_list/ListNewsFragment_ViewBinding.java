/*
 * Looks up the error layout, list, progress bar and refresh layout in the inflated view and
 * assigns them to the fragment's fields; unbind sets all four back to null. The fragment is kept
 * in target for that, and a second unbind throws because target has already been cleared.
 */
package ir.dalmelin.navad.ui.fragments.news_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class ListNewsFragment_ViewBinding implements Unbinder {
  private ListNewsFragment target;

  @UiThread
  public ListNewsFragment_ViewBinding(ListNewsFragment target, View source) {
    this.target = target;

    // Each quoted text names its field in the failure raised when that id is missing or the view
    // has another type.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.newsListView = Utils.findRequiredViewAsType(source, R.id.newsListView, "field 'newsListView'", RecyclerView.class);
    target.updateProgressBar = Utils.findRequiredViewAsType(source, R.id.updateProgressBar, "field 'updateProgressBar'", ProgressBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at once instead of clearing
    // twice.
    this.target = null;

    target.errorLayout = null;
    target.newsListView = null;
    target.updateProgressBar = null;
    target.refreshLayout = null;
  }
}
