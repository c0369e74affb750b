/*
 * Sets up a top toolbar with a title and three image buttons, and forwards taps on them to the
 * hosting BaseActivity. initToolbar must be called before the other methods: it looks up the
 * views, sets their visibility and icons for the given mode, and then attaches click listeners.
 * onClick maps each button's id to the matching toolbar hook on that activity.
 */
package ir.dalmelin.navad.ui.listener;

import android.view.View;
import android.widget.ImageButton;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.customview.PersianBoldTextView;

import javax.inject.Inject;

public class CustomToolbar implements View.OnClickListener {

    private PersianBoldTextView title;
    private ImageButton right;
    private ImageButton first;
    private ImageButton second;
    private View mToolbarView;
    private BaseActivity mActivity;


    @Inject
    public CustomToolbar() {

    }

    /**
     * HOME, MATCH_DETAIL and VIDEO_DETAIL listen on the right and first buttons; NEWS_DETAIL and
     * TEAM_DETAIL add the second button. Listeners are set whether or not initToolbar made the
     * button visible.
     */
    private void initClickListener(ToolbarMode mode) {

        switch (mode) {
            case HOME:
            case MATCH_DETAIL:
            case VIDEO_DETAIL:
                right.setOnClickListener(this);
                first.setOnClickListener(this);
                break;
            case NEWS_DETAIL:
            case TEAM_DETAIL:
                right.setOnClickListener(this);
                second.setOnClickListener(this);
                first.setOnClickListener(this);
                break;
        }
    }

    /**
     * Null until initToolbar has run.
     */
    public PersianBoldTextView getTitleView() {

        return title;
    }

    public void initToolbar(BaseActivity activity, View mToolbarView, ToolbarMode mode) {
        this.mActivity = activity;
        this.mToolbarView = mToolbarView;

        title = (PersianBoldTextView) this.mToolbarView.findViewById(R.id.toolbar_title);
        right = (ImageButton) this.mToolbarView.findViewById(R.id.toolbar_drawer);
        first = (ImageButton) this.mToolbarView.findViewById(R.id.toolbar_first);
        second = (ImageButton) this.mToolbarView.findViewById(R.id.toolbar_second);

        // The title is made invisible in every mode. Detail modes swap the right button to a back
        // icon. HOME leaves the right button's icon as the layout gives it and puts a search icon
        // on the hidden first button.
        switch (mode) {
            case HOME:
                title.setVisibility(View.INVISIBLE);
                right.setVisibility(View.VISIBLE);
                first.setVisibility(View.INVISIBLE);
                second.setVisibility(View.INVISIBLE);
                first.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_search));
                break;
            case NEWS_DETAIL:
            case VIDEO_DETAIL:
                title.setVisibility(View.INVISIBLE);
                right.setVisibility(View.VISIBLE);
                first.setVisibility(View.VISIBLE);
                second.setVisibility(View.INVISIBLE);
                right.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_back_reverse));
                first.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_share));
                break;
            case TEAM_DETAIL:
            case MATCH_DETAIL:
                title.setVisibility(View.INVISIBLE);
                right.setVisibility(View.VISIBLE);
                first.setVisibility(View.INVISIBLE);
                second.setVisibility(View.INVISIBLE);
                right.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_back_reverse));
                break;
        }
        // Called last, after the views are looked up, since it uses the right, first and second
        // fields.
        initClickListener(mode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_drawer:
                mActivity.onToolbarRightButtonClick();
                break;
            case R.id.toolbar_first:
                mActivity.onToolbarFirstButtonClick();
                break;
            case R.id.toolbar_second:
                mActivity.onToolbarSecondButtonClick();
                break;
        }
    }

    /**
     * Throws if initToolbar has not run; the text is set even though every mode hides the title
     * view.
     */
    public void setTitle(String titleText) {
        title.setText(titleText);
    }


    public enum ToolbarMode {

        HOME, TEAM_DETAIL, NEWS_DETAIL, VIDEO_DETAIL, MATCH_DETAIL
    }
}
