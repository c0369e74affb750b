/*
 * Shows a list of schedules, one row per day: a header with the date in Persian calendar form
 * above a stack of match rows. Each position is its own view type, so onCreateViewHolder receives
 * the position and builds that day's match rows once, while onBindViewHolder only sets the header
 * text. Each match row is a ChildView that inflates row_schedule_match and fills in the names, the
 * score or start time and the flags. Tapping a match row opens MatchDetailActivity with that
 * match's data.
 */
package ir.dalmelin.navad.ui.fragments.home_stages.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Schedule;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.List;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.ViewHolder> {

    private Activity activity;
    private List<Schedule> scheduleList;

    public ScheduleListAdapter(Activity activity, List<Schedule> scheduleList) {
        this.activity = activity;
        this.scheduleList = scheduleList;
    }

    @Override
    public int getItemCount() {
        return scheduleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Schedule schedule = scheduleList.get(position);

        // getDate is multiplied by 1000, so it is treated as seconds; for example 1000 becomes
        // 1,000,000 ms. The header is day, month name and year joined by spaces, and its digits
        // are then turned into Persian digits.
        PersianCalendar persianCalendar = new PersianCalendar(
            schedule.getDate() * 1000L);
        String title = persianCalendar.getPersianDay() + " " + persianCalendar.getPersianMonthName() + " " + persianCalendar.getPersianYear();
        holder.title.setText(PersianUtil.changeNumberToPersian(title));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType equals the adapter position (see getItemViewType), so this day's matches are
        // already known while the holder is built.
        Schedule schedule = scheduleList.get(viewType);
        ViewHolder holder = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_schedule, parent, false));
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Match rows are built in list order and appended to childParent, so the order of
        // getMatches is the order shown on screen.
        for (int i = 0; i < schedule.getMatches().size(); i++) {
            final ChildView childView = ChildView.create(layoutInflater, holder.childParent, schedule.getMatches().get(i));

            // The last match hides its spacer so no gap follows the final row; with three matches
            // only the row for i == 2 loses it.
            if (i == schedule.getMatches().size() - 1) {
                childView.spacer.setVisibility(View.GONE);
            }
            holder.childParent.addView(childView.rootView);

            // The loop counter is copied into a final local so the click listener keeps this
            // iteration's value.
            final int index = i;
            childView.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, MatchDetailActivity.class);
                    intent.putExtra(AppConstants.INTEGER_KEY, schedule.getMatches().get(index).getId());
                    intent.putExtra(AppConstants.TOURNAMENT_KEY, AppConstants.WORLD_CUP_TOURNAMENT_ID);
                    intent.putExtra(AppConstants.TOURNAMENT_NAME, "\u062c\u0627\u0645 \u062c\u0647\u0627\u0646\u06cc \u06f2\u06f0\u06f1\u06f8");
                    intent.putExtra(AppConstants.HOME_NAME_KEY, schedule.getMatches().get(index).getHome_team().getName());
                    intent.putExtra(AppConstants.HOME_LINK_KEY, schedule.getMatches().get(index).getHome_team().getFlag());
                    intent.putExtra(AppConstants.AWAY_NAME_KEY, schedule.getMatches().get(index).getAway_team().getName());
                    intent.putExtra(AppConstants.AWAY_LINK_KEY, schedule.getMatches().get(index).getAway_team().getFlag());
                    // The score and date are read from the views at click time, so they carry text
                    // already converted to Persian digits; the date is the header text set in
                    // onBindViewHolder.
                    intent.putExtra(AppConstants.SCORE_KEY, childView.texts[2].getText());
                    intent.putExtra(AppConstants.DATE_KEY, holder.title.getText());
                    activity.startActivity(intent);
                }
            });
        }
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.official_header)
        PersianTextView title;
        @BindView(R.id.child_parent)
        LinearLayout childParent;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets title and childParent before onCreateViewHolder adds
            // match rows to childParent.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A plain holder for one match row, not a RecyclerView holder. create inflates the row without
     * attaching it to the parent, so the caller must add rootView itself.
     */
    public static class ChildView {

        @BindView(R.id.spacer)
        View spacer;
        @BindView(R.id.iranLogo)
        ImageView iranLogo;
        @BindViews({R.id.flag_home, R.id.flag_away})
        ImageView[] flags;
        @BindViews({R.id.name_home, R.id.name_away, R.id.matchScore})
        PersianTextView[] texts;



        /**
         * The inflated match row: the view binder searches inside it and the adapter puts the
         * click listener on it.
         */
        private View rootView;

        public static ChildView create(LayoutInflater layoutInflater, ViewGroup childParent, Match match) {
            ChildView holder = new ChildView();
            holder.rootView = layoutInflater.inflate(
                R.layout.row_schedule_match,
                childParent,
                false);
            holder.initChildView(match);

            return holder;
        }

        private void initChildView(Match match) {
            // Binding must come first, because spacer, iranLogo, flags and texts stay null until
            // it runs.
            ButterKnife.bind(this, rootView);
            texts[0].setText(match.getHome_team().getName());
            texts[1].setText(match.getAway_team().getName());
            // The score is shown only when neither score is the string "null"; otherwise the start
            // time is shown. For example, a home score of "2" and an away score of "1" give "1 -
            // 2", because the away score is written first.
            if (!match.getHome_score().equals("null") && !match.getAway_score().equals("null")) {

                String homeScore = match.getHome_score();
                String awayScore = match.getAway_score();
                texts[2].setText(PersianUtil.changeNumberToPersian(awayScore + " - " + homeScore));
            } else {
                texts[2].setText(PersianUtil.changeNumberToPersian(match.getStart_time()));

            }
            // iranLogo is made visible when either team id is 6711; this method never hides it
            // again.
            if (match.getHome_team().getId()== 6711 || match.getAway_team().getId()== 6711){
                    iranLogo.setVisibility(View.VISIBLE);
            }
            // Picasso loads each flag URL and scales the image to fit inside the ImageView while
            // keeping its aspect ratio (centerInside). The home flag goes into flags[0] and the
            // away flag into flags[1].
            Picasso.with(rootView.getContext()).load(match.getHome_team().getFlag()).fit().centerInside().into(flags[0]);
            Picasso.with(rootView.getContext()).load(match.getAway_team().getFlag()).fit().centerInside().into(flags[1]);
        }
    }
}
