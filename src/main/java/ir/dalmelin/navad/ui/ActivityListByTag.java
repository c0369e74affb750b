/*
 * Shows content for the tag passed in the "tag" extra. TagPresenter loads the list, and the
 * toolbar shows the tag as its title with a favourite button. The filled favourite icon appears
 * when FavoriteStore counts at least one favourite for the tag, and home finishes the screen.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalmelin.navad.Listener.Common.FavoriteClickListener;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.feature.tag.TagPresenter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.utils.FavoriteStore;
import ir.dalmelin.navad.helper.Analytics;

public class ActivityListByTag extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_by_tag);
        String tag = getIntent().getStringExtra("tag");
        ActivityContext activityContext = new ActivityContext(this);


        new TagPresenter(activityContext).loadByTag(tag);

        setupToolbar(tag);

    }

    private void setupToolbar(String tag) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityListByTagToolbar);
        Analytics.trackScreen("ActivityNewListByTag");

        if (toolbar != null) {
            TextView toolbarText = (TextView) toolbar.findViewById(R.id.activityListByTagToolbarTitle);
            toolbarText.setText(tag);

            ImageView fav = (ImageView) toolbar.findViewById(R.id.activityListByTagToolbarFav);

            fav.setOnClickListener(new FavoriteClickListener(tag));

            // Checked once at creation; a count of zero keeps the layout's default icon.
            int count = new FavoriteStore(this).countFavorite(tag);
            if (count > 0) {
                fav.setImageResource(R.drawable.ic_favorite_white_24dp);
            }

        }
        AppUtils.setupToolbar(this, toolbar, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // finish() closes the screen, and the item is then still passed to the superclass.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
