/*
 * Binds LiveListFragment's views from an inflated layout and releases them again. The constructor
 * looks up every required id in the source view, casts it, stores it on the fragment and wires the
 * date card's click to onDateClick. unbind clears those fields and the click listener. The
 * fragment calls ButterKnife.bind in onCreateView and unbind in onDestroyView, so the fields are
 * usable only between the two.
 */
package ir.dalmelin.navad.ui.fragments.live_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class LiveListFragment_ViewBinding implements Unbinder {

    private LiveListFragment target;
    /**
     * Kept so unbind can remove the click listener after the fragment's field is cleared.
     */
    private View dateCardView;

    @UiThread
    public LiveListFragment_ViewBinding(final LiveListFragment target, View source) {

        this.target = target;

        // A required view throws if the id is missing from the layout, with a message naming the
        // field and method that needed it.
        View view = Utils.findRequiredView(source, R.id.dateCard, "field 'dateCard' and method 'onDateClick'");
        target.dateCard = Utils.castView(view, R.id.dateCard, "field 'dateCard'", CardView.class);
        dateCardView = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a quick
        // double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
        target.filterGroup = Utils.findRequiredViewAsType(source, R.id.filterGroup, "field 'filterGroup'", RadioGroup.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", PersianTextView.class);
        target.liveListView = Utils.findRequiredViewAsType(source, R.id.liveListView, "field 'liveListView'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // Array order is all then live, which onCheckedChanged relies on for its indices.
        target.filters = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.filter_all, "field 'filters'", RadioButton.class),
            Utils.findRequiredViewAsType(source, R.id.filter_live, "field 'filters'", RadioButton.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListFragment target = this.target;
        // A second unbind fails here instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dateCard = null;
        target.filterGroup = null;
        target.dateText = null;
        target.liveListView = null;
        target.errorLayout = null;
        target.refreshLayout = null;
        target.filters = null;

        // Removing the listener drops the view's reference to the fragment held by the anonymous
        // class.
        dateCardView.setOnClickListener(null);
        dateCardView = null;
    }
}
