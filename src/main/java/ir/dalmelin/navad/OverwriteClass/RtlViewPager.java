/*
 * Mirrors a ViewPager for right-to-left layouts. It wraps the caller's adapter in ReversedAdapter
 * and each page listener in ReversedListener, and flip turns a screen position into an adapter
 * position and back. The rtl flag is fixed when the view is built, and when it is false every
 * override passes straight through to ViewPager. The reversedListeners map ties each caller's
 * listener to its wrapper, so removal can find the wrapper ViewPager actually holds.
 */
package ir.dalmelin.navad.OverwriteClass;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager for right-to-left screens: when the app runs right to left, the first page sits at
 * the right and the next ones follow leftwards, as the tabs of a TabLayout do there; otherwise it
 * is a plain ViewPager. Its callers keep the adapter's own positions throughout: the adapter it
 * returns, its current item and what its page listeners are told.
 */
public class RtlViewPager extends ViewPager {

    private final boolean rtl;
    /**
     * Keyed by the caller's listener, with the wrapper registered with ViewPager as the value.
     */
    private final Map<OnPageChangeListener, OnPageChangeListener> reversedListeners = new HashMap<>();

    public RtlViewPager(Context context) {
        this(context, null);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Decided once per view: it needs API 17 or later, RTL support declared in the manifest,
        // and a right-to-left layout direction in the current configuration.
        rtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Only a non-null adapter in RTL mode is wrapped; null clears the pager just as in
        // ViewPager.
        super.setAdapter(rtl && adapter != null ? new ReversedAdapter(adapter) : adapter);
        // ViewPager starts on screen page 0, which after reversal shows the adapter's last page.
        // setCurrentItem(0) flips to screen page count - 1 (with 4 pages, screen page 3), so the
        // adapter's first page shows first, at the right.
        if (rtl && adapter != null) setCurrentItem(0);
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // Unwraps, so callers get the adapter they set and can cast it to their own adapter class.
        return adapter instanceof ReversedAdapter ? ((ReversedAdapter) adapter).adapter : adapter;
    }

    @Override
    public int getCurrentItem() {
        // With 5 pages, ViewPager's screen page 4 reads as adapter position 0, and
        // setCurrentItem(0) below maps back to screen page 4.
        return flip(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(flip(item));
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (!rtl) {
            super.addOnPageChangeListener(listener);
            return;
        }
        ReversedListener reversed = new ReversedListener(listener);
        reversedListeners.put(listener, reversed);
        // ViewPager calls the wrapper, which reports adapter positions to the caller's listener.
        super.addOnPageChangeListener(reversed);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener reversed = reversedListeners.remove(listener);
        // Falls back to the listener itself for listeners added outside RTL mode, which have no
        // wrapper.
        super.removeOnPageChangeListener(reversed != null ? reversed : listener);
    }

    /**
     * The adapter's position of a page on screen, or the screen position of an adapter's page:
     * the same mapping both ways.
     */
    private int flip(int position) {
        // Uses the count at call time: with 3 pages it maps 0 to 2, 1 to 1 and 2 to 0. Outside
        // RTL, or with no adapter, it returns the position unchanged.
        PagerAdapter adapter = super.getAdapter();
        return rtl && adapter != null ? adapter.getCount() - 1 - position : position;
    }

    /**
     * Tells a listener of the pages by the adapter's positions.
     */
    private class ReversedListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        ReversedListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        /**
         * An offset of 0 means the pager is resting on a page. With 3 pages, screen position 0 at
         * offset 0.25 lies between adapter pages 2 and 1. The listener therefore hears position 1
         * with offset 0.75, three quarters of the way from adapter page 1 to page 2, and the
         * pixels are recomputed from the pager width.
         */
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // Between screen pages p and p + 1 lie the adapter's pages flip(p) - 1 and flip(p).
            if (offset > 0) listener.onPageScrolled(flip(position) - 1, 1 - offset, Math.round((1 - offset) * getWidth()));
            else listener.onPageScrolled(flip(position), 0, 0);
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(flip(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Scroll states carry no position, so they pass through unchanged.
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Shows the adapter's pages in reverse order, and follows its changes.
     */
    private class ReversedAdapter extends PagerAdapter {
        final PagerAdapter adapter;
        /** The adapter's position of each page object shown. */
        private final Map<Object, Integer> positions = new HashMap<>();

        ReversedAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            // ViewPager observes only this wrapper, so changes announced by the inner adapter are
            // announced again here; without that, the pager would not refresh when the caller's
            // data changes.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int reverse(int position) {
            return adapter.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // ViewPager asks by screen position, and the inner adapter builds the page at the
            // mirrored position. That adapter position is remembered for getItemPosition.
            Object item = adapter.instantiateItem(container, reverse(position));
            positions.put(item, reverse(position));
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Forgets the page before the inner adapter destroys it, so the map holds only live
            // pages.
            positions.remove(object);
            adapter.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            // ViewPager asks where an existing page now sits on screen. POSITION_NONE passes
            // through, so the page is rebuilt.
            int position = adapter.getItemPosition(object);
            if (position == POSITION_NONE) return POSITION_NONE;
            // The inner adapter's POSITION_UNCHANGED becomes the remembered adapter position (0 if
            // unknown). The screen position still has to be recomputed because it depends on the
            // count: adapter page 0 sits at screen 2 with 3 pages but at screen 3 with 4.
            if (position == POSITION_UNCHANGED) position = positions.containsKey(object) ? positions.get(object) : 0;
            positions.put(object, position);
            return reverse(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(reverse(position));
        }

        @Override
        public Parcelable saveState() {
            // The state is saved and restored by the inner adapter as it is, without any position
            // mapping.
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
