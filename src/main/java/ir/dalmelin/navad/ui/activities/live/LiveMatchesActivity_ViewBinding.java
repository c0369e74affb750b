/*
 * Finds LiveMatchesActivity's five layout views by id, stores them in its package-private fields,
 * and nulls them on unbind. Given just the activity, the search root is its window's decor view,
 * so the layouts must be in place first. A missing id or a wrong view type fails at construction,
 * and a second unbind throws.
 */
package ir.dalmelin.navad.ui.activities.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;

public class LiveMatchesActivity_ViewBinding
        implements Unbinder {

    /**
     * Cleared on the first unbind, which is what the second-call check tests.
     */
    private LiveMatchesActivity target;

    @UiThread
    public LiveMatchesActivity_ViewBinding(LiveMatchesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveMatchesActivity_ViewBinding(LiveMatchesActivity target,
                                           View source) {
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source,
                R.id.drawer_layout, "field 'drawerLayout'",
                DrawerLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source,
                R.id.viewPager, "field 'viewPager'",
                ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source,
                R.id.tabLayout, "field 'tabLayout'",
                TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar, "field 'toolbar'",
                RelativeLayout.class);
        target.bottombar = Utils.findRequiredViewAsType(source,
                R.id.bottombar, "field 'bottombar'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveMatchesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding already counts as spent while they are nulled.
        this.target = null;

        target.drawerLayout = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.toolbar = null;
        target.bottombar = null;
    }
}
