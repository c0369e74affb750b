/*
 * Supplies the gallery screen's two pages as fragments of one type, told apart by a "categories"
 * argument: true for page 0, false for page 1. Each page fetches its own list through
 * GalleryLoader when its view is built.
 */
package ir.dalmelin.navad.UI.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.loader.GalleryLoader;
import ir.dalmelin.navad.utils.ActivityContext;

/**
 * The gallery screen's two tabs: the gallery categories (0) and the latest galleries (1).
 */
public class GalleryPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public GalleryPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.gallery_tab_categories : R.string.gallery_tab_latest);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        // The choice travels as a fragment argument, so a fragment the system recreates from saved
        // state still knows which list it shows.
        arguments.putBoolean("categories", position == 0);
        GalleryTab tab = new GalleryTab();
        tab.setArguments(arguments);
        return tab;
    }

    /**
     * A tab's list, loaded by GalleryLoader: the categories or the latest galleries.
     */
    public static class GalleryTab extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View page = inflater.inflate(R.layout.fragment_gallery_tab, container, false);
            // The load starts each time the view is created, so a page whose view the pager
            // destroyed and rebuilt fetches its list again.
            new GalleryLoader(new ActivityContext(getActivity())).loadTab(page, getArguments().getBoolean("categories"));
            return page;
        }
    }
}
