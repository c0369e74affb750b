/*
 * Shows the user's saved favorite tags in a list, lets them add a tag through a dialog with search
 * suggestions, and toggles a slide-in filter panel that lists the stored tags. onCreate wires
 * everything: when FavoriteStore holds tags a presenter binds the list, otherwise an info view and
 * an adapter-backed empty list are shown, and pull-to-refresh and adding go through that same
 * presenter. The filter panel is inflated from a ViewStub on the first tap of the toolbar filter
 * button and kept in the static filterView. Its visibility is set only by the listeners that
 * setupAnimations attaches to the show and hide animations. onResume reloads the stored tags into
 * the panel's list.
 */
package ir.dalmelin.navad.UI;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.TagsRecyclerAdapter;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.feature.tag.TagPresenter;
import ir.dalmelin.navad.feature.tag.adapter.TagListAdapter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.utils.FavoriteStore;

import java.util.ArrayList;

public class ActivityTags extends AppCompatActivity {
    /**
     * onCreate resets this static reference to null, so until this instance inflates its stub,
     * onBackPressed sees null and falls through to the default back handling.
     */
    public static View filterView;
    private TagPresenter tagPresenter;
    /**
     * A ViewStub can be inflated only once, so this flag makes the filter click handler inflate on
     * the first tap and reuse filterView on every later tap.
     */
    private boolean filterInflated;
    private Animation hideAnimation;
    private Animation showAnimation;
    /**
     * Filter panel's tag list, assigned on first inflation; it stays null until then, so onResume
     * skips the refresh.
     */
    private RecyclerView tagList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);
        filterView = null;
        Analytics.trackScreen("ActivityFavorite");
        // tagPresenter only serves the add dialog's search suggestions; binding the list,
        // refreshing and adding a tag all go through favoritePresenter below.
        tagPresenter = new TagPresenter(new ActivityContext(this));
        final Toolbar toolbar = (Toolbar) findViewById(R.id.activityTagsToolbar);
        final TagPresenter favoritePresenter = new TagPresenter(new ActivityContext(this));
        // The store is read once here: with one or more tags the presenter binds the recycler
        // (called with 0 as it stands), and with zero tags the else branch shows the info view
        // instead.
        int tagCount = new FavoriteStore(this).getTags().size();
        if (tagCount > 0) {
            favoritePresenter.bindRecycler(0, R.id.activityTagsRecycler);
        }
        else {
            // no saved tags: show the info view and an empty list
            View infoView=findViewById(R.id.activityTagsInfo);
            if (infoView!=null) infoView.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activityTagsRecycler);
            if (recyclerView!=null) {
                // The adapter gets null as its second argument, so the recycler still has an
                // adapter and a layout manager even though there are no tags to show.
                TagsRecyclerAdapter adapter=new TagsRecyclerAdapter(this,null,recyclerView);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }

        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.tabLatestSwipe);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(
                    R.color.green,
                    R.color.accent,
                    R.color.yellow
            );
            // Pulling down hands the layout itself to favoritePresenter.refresh; the three colors
            // set above cycle in the refresh spinner.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    favoritePresenter.refresh(swipeRefreshLayout);
                }
            });
        }
        // Toolbar setup, both animations, the add button and the filter toggle are all inside this
        // check, so without the toolbar none of them are wired and both animation fields stay
        // null.
        if (toolbar != null) {
            AppUtils.setupToolbar(this, toolbar, null);
            setSupportActionBar(toolbar);

            // slide animations for the filter panel depend on the API level
            if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
                hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
                showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right);
            }
            else {
                showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
                hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out);
            }
            // Must come after both animations are loaded, since it attaches listeners to the two
            // objects just assigned.
            setupAnimations();

            View fab=findViewById(R.id.floatingActionButton);
            if (fab!=null) {
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
                        View tagView = layoutInflater.inflate(R.layout.dialog_add_tag, null);
                        AutoCompleteTextView tag = (AutoCompleteTextView) tagView.findViewById(R.id.dialogAddTagTag);
                        // The suggestion list starts empty and is passed to tagPresenter.search
                        // with each query, so results can be placed into it while the user types.
                        final ArrayAdapter<String> suggestions = new ArrayAdapter<String>(ActivityTags.this,android.R.layout.simple_list_item_1,new ArrayList());
                        tag.setAdapter(suggestions);
                        tag.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Searches only from two characters up: typing "a" does nothing,
                                // while "ab" starts a search for "ab".
                                if (s.length()>1) tagPresenter.search(s.toString(),suggestions);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ActivityTags.this, R.style.AppCompatAlertDialogStyle);
                        dialogBuilder.setView(tagView);
                        final AlertDialog dialog = dialogBuilder.create();
                        // Same AutoCompleteTextView as tag, looked up again into a final TextView
                        // so the add button's listener can read its text.
                        final TextView tagText = (TextView) tagView.findViewById(R.id.dialogAddTagTag);
                        // Asks for the soft keyboard to appear with the dialog, so the user can
                        // type straight away.
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.show();
                        tagView.findViewById(R.id.dialogAddTagAdd).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is handed to addTag instead of being dismissed here;
                                // the typed text is then logged as an "add_favorite" event on
                                // every press, whatever addTag did.
                                favoritePresenter.addTag(tagText.getText().toString(),dialog);
                                Bundle params=new Bundle();
                                params.putString("tag",tagText.getText().toString());
                                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("add_favorite",params);
                            }
                        });
                        tagView.findViewById(R.id.dialogAddTagCancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }

            toolbar.findViewById(R.id.activityTagsToolbarFilter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First tap only: inflate the stub, hide the new panel and fill its list with
                    // the stored tags; later taps go straight to the toggle below.
                    if (!filterInflated) {
                        ViewStub viewStub=(ViewStub)findViewById(R.id.activityTagsViewStub);
                        if (viewStub!=null) filterView=viewStub.inflate();
                        // Hidden right after inflation, so the toggle below sees GONE and plays
                        // the show animation on this first tap.
                        filterView.setVisibility(View.GONE);
                        filterInflated =true;
                        tagList=(RecyclerView)filterView.findViewById(R.id.activityTagsTagList);
                        FavoriteStore store=new FavoriteStore(getApplicationContext());
                        RecyclerView rv=(RecyclerView)filterView.findViewById(R.id.activityTagsTagList);
                        rv.setAdapter(new TagListAdapter(store.getTags()));
                        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    }
                    // When visible, the hide animation runs and its end listener sets GONE;
                    // otherwise the show animation's start listener sets VISIBLE.
                    if (filterView.getVisibility()==View.VISIBLE) {
                        filterView.startAnimation(hideAnimation);
                    }
                    else {
                        filterView.startAnimation(showAnimation);
                    }

                }
            });

        }
    }

    /**
     * Visibility changes live in the animation listeners: hiding sets GONE only when the slide
     * ends, so the panel stays on screen while sliding out, and showing sets VISIBLE as the slide
     * starts, so the panel is visible while sliding in.
     */
    private void setupAnimations() {
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                filterView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button closes the activity; the event is still passed to the superclass
            // afterwards.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first hides an open filter panel; only when the panel is not inflated or not
        // visible does the default back handling run.
        if (filterView!=null && filterView.getVisibility()==View.VISIBLE) {
            filterView.startAnimation(hideAnimation);
        }
        else super.onBackPressed();
    }



    @Override
    protected void onResume() {
        // Reloads the panel's list from the store on every resume, so it matches the stored tags
        // on return to this screen; skipped until the panel has been inflated.
        if (tagList!=null && tagList.getAdapter()!=null) {
            TagListAdapter adapter=(TagListAdapter)tagList.getAdapter();
            adapter.updateTags(new FavoriteStore(this).getTags());
        }
        super.onResume();
    }
}
