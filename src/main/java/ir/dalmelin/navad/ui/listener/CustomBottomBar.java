/*
 * Drives a five-tab bottom bar for the home, news, video, TV and live screens. init must run
 * first: it looks up each tab's icon, title and container, resets all five to the unselected look,
 * attaches this object as each container's click listener, and then highlights the tab matching
 * the given mode. onClick uses that stored mode to decide whether to start the tapped screen and
 * whether to finish the current activity.
 */
package ir.dalmelin.navad.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.activities.live.LiveMatchesActivity;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsActivity;
import ir.dalmelin.navad.ui.activities.tv.TVActivity;
import ir.dalmelin.navad.ui.activities.video.VideoActivity;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.customview.PersianTextView;

import javax.inject.Inject;

public class CustomBottomBar implements View.OnClickListener {
    private BaseActivity activity;

    /**
     * The three arrays share one index per tab: 0 home, 1 news, 2 video, 3 TV, 4 live.
     */
    ImageView[] icons;
    PersianTextView[] titles;
    LinearLayout[] bottomBars;
    /**
     * The screen this bar belongs to, taken from init; onClick compares every tap against it.
     */
    private Mode mMode;

    /**
     * Nothing is set here, so the instance is unusable until init supplies the activity, root view
     * and mode.
     */
    @Inject
    public CustomBottomBar() {

    }

    public void init(BaseActivity activity, View view, Mode mode) {

        this.activity = activity;
        this.mMode = mode;

        icons = new ImageView[]{
                (ImageView) view.findViewById(R.id.icon_home),
                (ImageView) view.findViewById(R.id.icon_news),
                (ImageView) view.findViewById(R.id.icon_video),
                (ImageView) view.findViewById(R.id.icon_tv),
                (ImageView) view.findViewById(R.id.icon_live)};

        titles = new PersianTextView[]{
                (PersianTextView) view.findViewById(R.id.title_home),
                (PersianTextView) view.findViewById(R.id.title_news),
                (PersianTextView) view.findViewById(R.id.title_video),
                (PersianTextView) view.findViewById(R.id.title_tv),
                (PersianTextView) view.findViewById(R.id.title_live)};

        bottomBars = new LinearLayout[]{
                (LinearLayout) view.findViewById(R.id.bottombar_home),
                (LinearLayout) view.findViewById(R.id.bottombar_news),
                (LinearLayout) view.findViewById(R.id.bottombar_video),
                (LinearLayout) view.findViewById(R.id.bottombar_tv),
                (LinearLayout) view.findViewById(R.id.bottombar_live)};

        icons[0].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_home));
        icons[1].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_news));
        icons[2].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_video));
        icons[3].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_tv));
        icons[4].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_live));

        // Every tab is reset first so that only the one chosen below stands out; titles and
        // bottomBars have the same length, so one loop covers both.
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(activity.getResources().getColor(R.color.text_official_summary));
            bottomBars[i].setBackgroundColor(activity.getResources().getColor(R.color.official_white));
            bottomBars[i].setOnClickListener(this);
        }


        // FAVORITE has no case, so with that mode every tab stays unselected; a null mode throws
        // here.
        switch (mode) {
            case HOME:
                icons[0].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_home_selected));
                titles[0].setTextColor(activity.getResources().getColor(R.color.text_official_title));
                bottomBars[0].setBackgroundColor(activity.getResources().getColor(R.color.text_official_lightGray));
                break;
            case NEWS:
                icons[1].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_news_selected));
                titles[1].setTextColor(activity.getResources().getColor(R.color.text_official_title));
                bottomBars[1].setBackgroundColor(activity.getResources().getColor(R.color.text_official_lightGray));
                break;
            case VIDEO:
                icons[2].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_video_selected));
                titles[2].setTextColor(activity.getResources().getColor(R.color.text_official_title));
                bottomBars[2].setBackgroundColor(activity.getResources().getColor(R.color.text_official_lightGray));
                break;
            case TV:
                icons[3].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_tv_selected));
                titles[3].setTextColor(activity.getResources().getColor(R.color.text_official_title));
                bottomBars[3].setBackgroundColor(activity.getResources().getColor(R.color.text_official_lightGray));
                break;
            case LIVE:
                icons[4].setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_live_selected));
                titles[4].setTextColor(activity.getResources().getColor(R.color.text_official_title));
                bottomBars[4].setBackgroundColor(activity.getResources().getColor(R.color.text_official_lightGray));
                break;
        }
    }

    /**
     * Taps on the current screen's tab do nothing. Any other tab starts its screen without a
     * transition animation. Then, unless the current screen is HOME, the current activity is
     * finished so it does not stay under the new one.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The home tab starts nothing: from another screen it only finishes the current
            // activity. For example, in VIDEO mode the break reaches finish and the screen below
            // is shown again.
            case R.id.bottombar_home:
                if (mMode.equals(Mode.HOME))
                    return;
                else break;
            case R.id.bottombar_news:
                if (mMode.equals(Mode.NEWS))
                    return;
                activity.startActivity(new Intent(activity, ListNewsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                // Leaving HOME keeps the home activity alive beneath the new screen; from any
                // other mode the break leads to finish.
                if (mMode.equals(Mode.HOME))
                    return;
                else break;
            case R.id.bottombar_video:
                if (mMode.equals(Mode.VIDEO))
                    return;
                activity.startActivity(new Intent(activity, VideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                if (mMode.equals(Mode.HOME))
                    return;
                else break;
            case R.id.bottombar_live:
                if (mMode.equals(Mode.LIVE))
                    return;
                activity.startActivity(new Intent(activity, LiveMatchesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                if (mMode.equals(Mode.HOME))
                    return;
                else break;
            case R.id.bottombar_tv:
                if (mMode.equals(Mode.TV))
                    return;
                activity.startActivity(new Intent(activity, TVActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                if (mMode.equals(Mode.HOME)){
                    return;
                }
                else break;
            // Ids other than the five containers are ignored without finishing.
            default:
                return;
        }
        // Reached only when the current mode is not HOME and the tapped tab is not the current
        // one.
        activity.finish();

    }

    /**
     * FAVORITE has no tab of its own: init highlights nothing for it, and onClick treats every tab
     * as a different screen.
     */
    public enum Mode {

        HOME, FAVORITE, VIDEO, NEWS, LIVE, TV
    }
}
