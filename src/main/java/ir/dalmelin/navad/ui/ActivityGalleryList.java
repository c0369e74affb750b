/*
 * Shows the list for one gallery. The "id" extra starts a GalleryLoader load from position 0, and
 * the "title" extra goes into the toolbar. A GalleryState holding the same id and position 0 is
 * stored as the list's tag. A floating button scrolls the list back to the top and then hides
 * itself.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.data.loader.GalleryLoader;
import ir.dalmelin.navad.model.gallery.GalleryState;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityGalleryList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list);
        Analytics.trackScreen("ActivityGalleryList");
        Bundle extras = getIntent().getExtras();
        GalleryLoader galleryLoader = new GalleryLoader(new ActivityContext(this));
        // The load starts before the GalleryState tag is attached to the list below.
        galleryLoader.loadGallery(extras.getString("id"), 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityGalleryListToolbar);
        if (toolbar != null) ((TextView) toolbar.findViewById(R.id.toolbarText)).setText(extras.getString("title"));
        AppUtils.setupToolbar(this , toolbar , null);
        final RecyclerView list = (RecyclerView) findViewById(R.id.activityGalleryList);
        GalleryState state = new GalleryState();
        state.setId(extras.getString("id"));
        state.setPosition(0);
        // Keeping the id and position on the RecyclerView's tag lets code that holds only the view
        // read them.
        if (list != null) list.setTag(state);
        View fab = findViewById(R.id.floatingActionButton);
        if (fab != null) fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null) list.smoothScrollToPosition(0);
                // Hides the button after one use; nothing in this class shows it again.
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so menu selections never reach the superclass.
        return true;
    }

}
