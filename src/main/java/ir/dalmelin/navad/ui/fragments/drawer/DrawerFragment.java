/*
 * Builds the navigation drawer panel. It inflates the drawer layout, loads the background and logo
 * images with Picasso, and fills a vertical RecyclerView with DrawerItemAdapter. The caller may
 * pass the index of the current screen under DRAWER_ITEM_ID. The adapter gives that index to every
 * row's click listener, so choosing the current row only closes the drawer. The view bindings are
 * released in onDestroyView.
 */
package ir.dalmelin.navad.ui.fragments.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;

public class DrawerFragment extends Fragment {
    @BindView(R.id.drawerListItem)
    RecyclerView drawerListView;

    /**
     * The array follows the order of the ids: images[0] is the background and images[1] is the
     * logo.
     */
    @BindViews({R.id.drawer_bg,
            R.id.drawer_logo,
    })
    ImageView[] images;

    private View view;
    private Unbinder unbinder;
    /**
     * Stays at -1 when no arguments are supplied. No row has that index, so no row counts as the
     * current screen.
     */
    private int currentPosition = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_drawer, container, false);
        unbinder = ButterKnife.bind(this, view);

        // If a bundle exists but lacks the key, getInt returns 0, and the listener then treats the
        // first row as the current one.
        if (getArguments() != null)
            currentPosition = getArguments().getInt("DRAWER_ITEM_ID");

        // fit() waits until the ImageView has been measured. centerCrop then fills the background,
        // while centerInside, used for the logo, keeps the whole image visible.
        Picasso.with(getActivity())
                .load(R.drawable.drawer_bg)
                .fit()
                .centerCrop()
                .into(images[0]);

        Picasso.with(getActivity())
                .load(R.drawable.drawer_logo)
                .fit()
                .centerInside()
                .into(images[1]);

        drawerListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        drawerListView.setAdapter(new DrawerItemAdapter(getActivity(), currentPosition));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
