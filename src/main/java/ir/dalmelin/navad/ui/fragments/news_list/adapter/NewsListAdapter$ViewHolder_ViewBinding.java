/*
 * Wires a news row's views into its holder: the constructor looks up the image and three text
 * views by id and stores them in the holder's fields, and unbind sets those fields back to null.
 */
package ir.dalmelin.navad.ui.fragments.news_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class NewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ViewHolder target;

  @UiThread
  public NewsListAdapter$ViewHolder_ViewBinding(NewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'image'", ImageView.class);
    // The array order is title, time, view count, and the adapter writes to indexes 0 to 2 in that
    // order.
    target.texts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.news_title, "field 'texts'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time, "field 'texts'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.viewCount, "field 'texts'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.texts = null;
  }
}
