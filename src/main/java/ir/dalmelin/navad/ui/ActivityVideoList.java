/*
 * Lists the videos for one tag taken from the intent's "tag" extra. VideoDetailLoader gets the
 * tag, page 0 and the ids of the list and swipe views, and a GalleryState holding the same tag and
 * page is attached to the RecyclerView as its view tag. Pull-to-refresh is turned off, and the
 * floating button scrolls the list back to the top and then hides itself. The toolbar shows the
 * tag, and its favourite icon is wired to FavoriteClickListener and shown filled when
 * FavoriteStore already counts the tag.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalmelin.navad.Listener.Common.FavoriteClickListener;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.video.VideoDetailLoader;
import ir.dalmelin.navad.model.gallery.GalleryState;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.utils.FavoriteStore;
import ir.dalmelin.navad.helper.Analytics;

public class ActivityVideoList extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activityVideoListSwipe);
        // Pull-to-refresh is disabled, so the list is loaded only by the loader call below.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setEnabled(false);
        Analytics.trackScreen("ActivityVideoByTag");
        Bundle bundle = getIntent().getExtras();
        ActivityContext context = new ActivityContext(this);
        VideoDetailLoader loader = new VideoDetailLoader(context);
        GalleryState galleryState = new GalleryState();
        galleryState.setPage(0);
        String tag = bundle.getString("tag");
        // The loader receives view ids rather than views, along with the tag and start index 0.
        loader.loadList(tag, 0, R.id.tabVideoLatestList, R.id.activityVideoListSwipe);

        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.tabVideoLatestList);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.floatingActionButton);
        if (fab != null)
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView != null)
                        recyclerView.scrollToPosition(0);
                    // The button hides itself after one use.
                    v.setVisibility(View.GONE);
                }
            });
        galleryState.setTag(tag);
        if (recyclerView != null)
            recyclerView.setTag(galleryState);

        Toolbar toolbar = (Toolbar) findViewById(R.id.activityVideoListToolbar);
        // Without a toolbar, the title and favourite setup below are skipped.
        if (toolbar == null)
            return;
        
        TextView title = (TextView) toolbar.findViewById(R.id.toolbarText);
        title.setText(tag);
        AppUtils.setupToolbar(this, toolbar, null);
        ImageView fav = (ImageView) toolbar.findViewById(R.id.activityVideoListToolbarFav);
        fav.setOnClickListener(new FavoriteClickListener(tag));

        // Any count above 0 marks the tag as a favourite and shows the filled heart.
        if (new FavoriteStore(this).countFavorite(tag) > 0)
            fav.setImageResource(R.drawable.ic_favorite_white_24dp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Every menu item is reported as handled, and super is never called.
        return true;
    }
}
