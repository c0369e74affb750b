/*
 * Looks up HomeActivity's six layout views by id, writes them into its package-private fields, and
 * clears them again on unbind. Built from the activity alone, it uses the window's decor view as
 * the search root, so the layouts must already be set. Each lookup fails at once if the id is
 * missing or the view has another type.
 */
package ir.dalmelin.navad.ui.activities.home;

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

import com.arlib.floatingsearchview.FloatingSearchView;

import ir.dalmelin.navad.R;

public class HomeActivity_ViewBinding
        implements Unbinder {

    /**
     * Non-null from construction until the first unbind; null marks the binding as spent.
     */
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target,
                target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target,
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
        target.floatingSearchView = Utils.findRequiredViewAsType(
                source, R.id.floating_search_view,
                "field 'floatingSearchView'",
                FloatingSearchView.class);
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
        HomeActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.floatingSearchView = null;
        target.toolbar = null;
        target.bottombar = null;
    }
}
