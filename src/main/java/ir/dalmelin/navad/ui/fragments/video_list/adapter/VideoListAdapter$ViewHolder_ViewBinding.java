/*
 * Binds a video row's views into a holder: the constructor looks up the title, image, view-count
 * and time views by id in the row and stores them on the holder, and unbind clears those fields
 * again.
 */
package ir.dalmelin.navad.ui.fragments.video_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ViewHolder target;

  @UiThread
  public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", PersianTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The order sets the holder's indexes: slot 0 is the view count and slot 1 is the time.
    target.videoDetail = Utils.arrayOf(
        Utils.<PersianTextView>findRequiredViewAsType(source, R.id.viewCount, "field 'videoDetail'", PersianTextView.class)
        , Utils.<PersianTextView>findRequiredViewAsType(source, R.id.time, "field 'videoDetail'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.videoDetail = null;
  }
}
