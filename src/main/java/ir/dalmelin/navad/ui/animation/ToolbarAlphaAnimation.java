/*
 * Fades a header title and a toolbar title in or out as a scroll fraction crosses two thresholds.
 * One shared instance from init() keeps the two views and a flag per view for its current state,
 * so startAnimation can run on every scroll step and starts an animation only when a threshold is
 * crossed. For example, at 0.5 the header is hidden (0.5 ≥ 0.3) while the toolbar title stays
 * hidden (0.5 < 0.9).
 */
package ir.dalmelin.navad.ui.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class ToolbarAlphaAnimation {

    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    /**
     * Tracks whether the toolbar title was last faded in; it starts hidden.
     */
    private boolean mIsTheTitleVisible = false;
    /**
     * Tracks whether the header was last faded in; it starts shown.
     */
    private boolean mIsTheTitleContainerVisible = true;
    private View toolbarTitle;
    private View headerTitle;
    private static ToolbarAlphaAnimation toolbarTitleAlphaAnimation;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;

    /**
     * At or above 0.3 the header fades out, below 0.3 it fades back in; the flag check stops a
     * repeat animation on each step on the same side.
     */
    private void handleAlphaOnTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if(mIsTheTitleContainerVisible) {
                startAlphaAnimation(headerTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }

        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(headerTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        }
    }

    /**
     * At or above 0.9 the toolbar title fades in, below it fades out, guarded by its flag the same
     * way.
     */
    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {

            if(!mIsTheTitleVisible) {
                startAlphaAnimation(toolbarTitle, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }

        } else {

            if (mIsTheTitleVisible) {
                startAlphaAnimation(toolbarTitle, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }

    /**
     * Creates the instance on first call and returns the same one afterwards. startAnimation starts
     * its visibility flags over when another screen's views come.
     */
    public static ToolbarAlphaAnimation init() {
        if(toolbarTitleAlphaAnimation == null) {
            toolbarTitleAlphaAnimation = new ToolbarAlphaAnimation();
        }
        return toolbarTitleAlphaAnimation;
    }

    /**
     * The visibility argument only picks the fade direction; the view's own visibility property is
     * never changed.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        // Keeps the final alpha after the fade ends; without it the view snaps back to full
        // opacity.
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * The views are replaced on every call; new views start as shown header and hidden toolbar
     * title. The header is handled before the toolbar title.
     */
    public void startAnimation(View toolbarTitle, View headerTitle, float percentage) {
        // Compares by reference, so only a different header view object clears the flags.
        if (this.headerTitle != headerTitle) {
            mIsTheTitleVisible = false;
            mIsTheTitleContainerVisible = true;
        }
        this.toolbarTitle = toolbarTitle;
        this.headerTitle = headerTitle;
        handleAlphaOnTitle(percentage);
        handleToolbarTitleVisibility(percentage);
    }

}
