package ir.dalmelin.navad.Listener.Common;

import android.view.View;
import android.widget.ImageView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.FavoriteStore;

/**
 * The favourite button of a tag's screen: each click adds the tag to the favourites or takes it
 * out, and shows the filled or the outlined icon to match.
 */
public class FavoriteClickListener implements View.OnClickListener {

    private final String tag;

    public FavoriteClickListener(String tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        FavoriteStore store = new FavoriteStore(v.getContext());
        boolean favorite = store.countFavorite(tag) > 0;
        if (favorite) store.removeFavorite(tag);
        else store.addFavorite(tag);
        ((ImageView) v).setImageResource(favorite ? R.drawable.ic_favorite_border_white_24dp : R.drawable.ic_favorite_white_24dp);
    }
}
