/*
 * Pages through a JSON array of images, one zoomable fragment per entry, each given only its image
 * URL as an argument. As a FragmentStatePagerAdapter, pages far from the current one can be
 * dropped and later rebuilt from those arguments.
 */
package ir.dalmelin.navad.UI.adapters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.dalmelin.navad.utils.AppUtils;

import org.json.JSONArray;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable page per image of a JSON array of {"address": url}; no array, no pages.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private final JSONArray images;

    public ImagePagerAdapter(FragmentManager fragmentManager, JSONArray images) {
        super(fragmentManager);
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null array gives zero pages, so getItem is never asked for a position and needs no
        // null check of its own.
        return images == null ? 0 : images.length();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putString("address", images.optJSONObject(position).optString("address"));
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The image at the "address" argument in a PhotoView, which keeps it zoomable once loaded.
     */
    public static class ImageFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            PhotoView image = new PhotoView(getActivity());
            // The PhotoView is the whole page, with no layout around it, and Glide loads the image
            // straight into it.
            AppUtils.glide(getActivity()).load(getArguments().getString("address")).into(image);
            return image;
        }
    }
}
