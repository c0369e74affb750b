/*
 * Shows one match's detail screen from intent extras: team names, a status badge and scores in the
 * header, with a three-page tab pager below. The "type" extra picks the path. Live and finished
 * matches show scores; any other type shows the kickoff time and, shortly after, starts a
 * countdown in views found inside the pager's pages. startCountdown, onPause and onResume share
 * the one CountDownTimer field, so the countdown stops while the screen is hidden and starts again
 * on return.
 */
package ir.dalmelin.navad.UI;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ir.adad.client.Adad;
import ir.dalmelin.navad.Listener.tabs.TabSelectListener;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.LiveScorePagerAdapter;
import ir.dalmelin.navad.event.builder.AnalyticsEventBuilder;
import ir.dalmelin.navad.utils.AppUtils;

import java.util.Date;

public class ActivityLiveScoreMatchDetail extends AppCompatActivity {

    /**
     * Holds the only countdown: startCountdown returns early once it is set, onPause cancels it
     * and onResume starts it again.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept as a field because startCountdown searches its pages for the countdown views by tag.
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_score_match_detail);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Toolbar toolbar = (Toolbar) findViewById(R.id.activityLiveScoreMatchDetailToolbar);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activityLiveScoreMatchDetailTabs);
        viewPager = (ViewPager) findViewById(R.id.activityLiveScoreMatchDetailViewPager);


        // Pager and tabs are wired only when all three views exist in the layout.
        if (tabLayout != null && toolbar != null && viewPager != null) {
            AppUtils.setupToolbar(this, toolbar, null);

            viewPager.setAdapter(new LiveScorePagerAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setOnTabSelectedListener(new TabSelectListener(viewPager));
            // Opens on the middle page (index 1), which gets the active timer icon. A limit of 3
            // keeps every page alive, so the views the countdown looks up are not torn down on
            // swipes.
            viewPager.setCurrentItem(1);
            viewPager.setSaveEnabled(true);
            viewPager.setOffscreenPageLimit(3);
            tabLayout.getTabAt(0).setIcon(R.drawable.detail_data_deactive);
            tabLayout.getTabAt(1).setIcon(R.drawable.event_timer);
            tabLayout.getTabAt(2).setIcon(R.drawable.detail_chart_deactive);

        }

        // Header, scores and the action button are set up only when an "events" extra is present;
        // its value is not otherwise read.
        final Bundle extras = getIntent().getExtras();
        if (extras.getString("events") != null) {
            TextView home = (TextView) findViewById(R.id.activityLiveScoreMatchDetailHome);
            TextView away = (TextView) findViewById(R.id.activityLiveScoreMatchDetailAway);
            TextView homeResult = (TextView) findViewById(R.id.activityLiveScoreMatchDetailHomeResult);
            TextView awayResult = (TextView) findViewById(R.id.activityLiveScoreMatchDetailAwayResult);
            TextView result = (TextView) findViewById(R.id.activityLiveScoreMatchDetailResult);
            if (result != null && home != null && away != null && homeResult != null && awayResult != null) {
                home.setText(extras.getString("home"));
                away.setText(extras.getString("away"));

                // Four specific status labels swap the badge for a drawable and clear its text.
                // Any other status is shown as text with the ′ mark removed. The type switch below
                // may overwrite this text.
                switch (extras.getString("timestatus")) {
                    case "وقت اضافه نیمه اول":
                        result.setBackgroundResource(R.drawable.extra_time_1);
                        result.setText("");
                        break;
                    case "وقت اضافه نیمه دوم":
                        result.setBackgroundResource(R.drawable.extra_time_2);
                        result.setText("");
                        break;
                    case "پایان نیمه اول":
                        result.setBackgroundResource(R.drawable.half_time_1);
                        result.setText("");
                        break;
                    case "پایان نیمه دوم":
                        result.setBackgroundResource(R.drawable.half_time_2);
                        result.setText("");
                        break;
                    default:
                        result.setText(extras.getString("timestatus").replace("′", ""));
                }

                // "live" keeps the status text and colors the scores. "fin" turns the badge gray
                // and shows scores with a final label, or for one status value a different label
                // and no scores. Any other type replaces the badge text with the "time" extra and
                // schedules the countdown.
                switch (extras.getString("type")) {
                    case "live":
                        showScores(homeResult, awayResult, extras);
                        break;
                    case "fin":
                        result.setBackgroundResource(R.drawable.circle_gray);
                        if (!extras.getString("timestatus").equals("به تعویق افتاده")) {
                            showScores(homeResult, awayResult, extras);
                            result.setText("پایان");
                        } else
                            result.setText("تعویق");
                        break;
                    default:
                        result.setText(extras.getString("time"));

                        // Posting to this thread's Handler runs the countdown 100 ms later, after
                        // onCreate has returned. If the tagged page views still don't exist then,
                        // the visibility step is skipped, and so is the date view when the kickoff
                        // is more than a week off.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // "timestamp" is in seconds
                                startCountdown((extras.getInt("timestamp")* 1000L) , extras.getString("persianTime"));
                            }
                        }, 100);
                }

            }

            // Each tap sends a "match" analytics event with the match id, a "home - away" label
            // and notify set to false.
            findViewById(R.id.floatingActionButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AnalyticsEventBuilder(ActivityLiveScoreMatchDetail.this)
                            .setCategory("match")
                            .setId(extras.getInt("id"))
                            .setNotify(false)
                            .setLabel(extras.getString("home") + " - " + extras.getString("away"))
                            .send();

                }
            });
        }
    }

    /**
     * Sets both score texts, then colors the larger score green and the smaller red. For example,
     * home "2" and away " 1" trim to 2 and 1, so home goes green. Equal scores leave both
     * backgrounds as they were. A missing or non-numeric score throws, is caught and logged, and
     * only the texts stay set.
     */
    private void showScores(TextView homeResult, TextView awayResult, Bundle extras) {
        try {
            homeResult.setText(extras.getString("homeResult"));
            awayResult.setText(extras.getString("awayResult"));

            if (Integer.parseInt(extras.getString("awayResult").trim()) > Integer.parseInt(extras.getString("homeResult").trim())) {
                awayResult.setBackgroundResource(R.drawable.circle_green);
                homeResult.setBackgroundResource(R.drawable.circle_red);
            } else if (Integer.parseInt(extras.getString("awayResult").trim()) < Integer.parseInt(extras.getString("homeResult").trim())) {
                awayResult.setBackgroundResource(R.drawable.circle_red);
                homeResult.setBackgroundResource(R.drawable.circle_green);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and every item reports true, so the event counts as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A timer never created, for a far-off match or one whose countdown has not started yet,
        // stays null and is skipped.
        if (countDownTimer != null)
            countDownTimer.start();
        // The flag is read again on each resume, so a changed remote value applies the next time
        // the screen is shown.
        updateBannerAds();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * timestampMs is epoch milliseconds. The method either shows persianTime with a calendar icon
     * or starts a one-second ticking timer. Because of the early returns, a second call never
     * stacks timers.
     */
    public void startCountdown(Long timestampMs, final String persianTime) {
        if (countDownTimer != null) return;
        if (viewPager == null) return;
        final View container = viewPager.findViewWithTag("container");
        final ImageView timerIcon = (ImageView) viewPager.findViewWithTag("timer");
        final TextView messageView = (TextView) viewPager.findViewWithTag("message");

        if (container != null & timerIcon != null & messageView != null) {
            container.setVisibility(View.VISIBLE);
            timerIcon.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
        }

        Long currentTime = new Date().getTime();

        Long remainTime = timestampMs - currentTime;
        // Integer division gives whole days. With 7 days 23 hours left, days is 7 and the timer
        // still counts down, while 8 days shows the date. A kickoff already past gives a negative
        // value and takes the countdown branch.
        Long days = remainTime / (1000 * 60 * 60 * 24);
        // More than a week away: show the date instead of a countdown
        if (days > 7) {
            // Pages not built yet leave no views to show the date in.
            if (container == null | timerIcon == null | messageView == null) return;
            messageView.setText(persianTime);
            timerIcon.setImageResource(R.drawable.calender);
            // INVISIBLE hides the digit container but keeps its space, while the icon and date
            // text stay shown.
            container.setVisibility(View.INVISIBLE);

        } else {
            // The unit labels are looked up across the whole activity, so they can sit inside a
            // pager page.
            final TextView hourText = (TextView) findViewById(R.id.tabMatchDetailEventsHourText);
            final TextView minuteText = (TextView) findViewById(R.id.tabMatchDetailEventsMinuteText);
            final TextView secondText = (TextView) findViewById(R.id.tabMatchDetailEventsSecondText);


            // Ticks every 1000 ms for remainTime ms. onFinish does nothing, so the last values
            // shown stay on screen.
            countDownTimer = new CountDownTimer(remainTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick recomputes from the current time instead of millisUntilFinished,
                    // so a restart in onResume still counts to the real start time. A restarted
                    // timer runs its full length again, so past the start the time left stays 0.
                    Long timeLeft = Math.max(0, timestampMs - new Date().getTime());
                    Long day = timeLeft / (1000 * 60 * 60 * 24);
                    Long dayRemain = timeLeft % (1000 * 60 * 60 * 24);
                    Long hour = dayRemain / (1000 * 60 * 60);
                    Long hourRemain = dayRemain % (1000 * 60 * 60);
                    Long minute = hourRemain / (1000 * 60);
                    Long minuteRemain = hourRemain % (1000 * 60);
                    // If any label view is missing, this branch is skipped and the under-a-day
                    // layout is used even with days left. Example: 90,061,000 ms splits into 1
                    // day, 1 hour, 1 minute and 1 second, and shows 1, 1 and 2.
                    if (day > 0 && hourText != null && minuteText != null && secondText != null) {
                        hourText.setText(R.string.day);
                        setTextViewText(R.id.tabMatchDetailEventsHour, day + "");
                        minuteText.setText(R.string.hour);
                        setTextViewText(R.id.tabMatchDetailEventsMinute, hour + "");
                        secondText.setText(R.string.minute);
                        // Minutes are shown one higher than the floor, so the last partial
                        // minute is counted.
                        setTextViewText(R.id.tabMatchDetailEventsSecond, (minute + 1) + "");
                    } else {
                        // Under a day, the slots show hours, minutes and seconds; e.g. 3,725,000
                        // ms left gives 1, 2 and 5.
                        setTextViewText(R.id.tabMatchDetailEventsHour, hour + "");
                        setTextViewText(R.id.tabMatchDetailEventsMinute, minute + "");
                        setTextViewText(R.id.tabMatchDetailEventsSecond, (minuteRemain / 1000) + "");
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }

    /**
     * Looks the view up on each call and skips ids that are not found, since the countdown slots
     * live in pager pages that may not exist.
     */
    void setTextViewText(int viewId, String text) {
        TextView t = (TextView) findViewById(viewId);
        if (t != null)
            t.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the exact string "true" enables banners; any other value disables them.
     */
    private void updateBannerAds() {
        if (FirebaseRemoteConfig.getInstance().getString("advLiveScoreMatches").equals("true"))
            Adad.enableBannerAds();
        else
            Adad.disableBannerAds();
    }
}
