/*
 * Shows match stages in a RecyclerView, one row per stage, and each row holds a vertical list of
 * match rows built from that stage's matches. The constructor picks the stages to show; in LIVE
 * mode it keeps only in-progress matches. onCreateViewHolder inflates the stage row and one
 * ChildView per match, and wires each match row to open MatchDetailActivity. onBindViewHolder only
 * sets the stage title. Because getItemViewType returns the position, every stage gets its own
 * view type, so the match rows built when a holder is created always belong to that stage.
 */
package ir.dalmelin.navad.ui.fragments.live_list.adapter;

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
import ir.dalmelin.navad.data.model.LiveScoreMatches;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListFragment;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

public class LiveScoreAdapter extends RecyclerView.Adapter<LiveScoreAdapter.ViewHolder> {
    /**
     * These are the stages shown. In non-LIVE mode this field is the caller's list itself, so
     * later changes to that list show through.
     */
    List<LiveScoreMatches> stages;
    Activity activity;
    public LiveScoreAdapter(Activity activity, List<LiveScoreMatches> entries,
                                 LiveListFragment.TodayMode mode) {
        this.activity = activity;
        // LIVE mode rebuilds each stage with only the matches whose status is "inprogress" and
        // drops any stage left empty. For example, a stage with statuses finished, inprogress,
        // inprogress becomes a new LiveScoreMatches holding the two in-progress matches, and a
        // stage with none is left out. Positions then index this filtered list.
        if (mode == LiveListFragment.TodayMode.LIVE) {
            stages = new ArrayList<>();
            for (int i = 0; i < entries.size(); i++) {
                List<Match> partialMatches = new ArrayList<>();
                for (int j = 0; j < entries.get(i).getMatchList().size(); j++) {
                    Match match = entries.get(i).getMatchList().get(j);
                    if (match.getStatus().equals("inprogress"))
                            partialMatches.add(match);
                }
                if (partialMatches.size() > 0)
                    stages.add(new LiveScoreMatches(entries.get(i).getStage_id(), entries.get(i).getStage_name(), partialMatches));
            }
        } else stages = entries;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is the stage position, see getItemViewType
        final LiveScoreMatches stage = stages.get(viewType);
        // The row is inflated against parent for its layout params but is not attached;
        // RecyclerView attaches it.
        final ViewHolder vh = new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_schedule, parent,  false));
        LayoutInflater childInflater = LayoutInflater.from(activity);
        for (int i = 0; i < stage.getMatchList().size(); i++) {
            final ChildView childView = ChildView.create(activity, childInflater, vh.childParent, stage.getMatchList().get(i));
            vh.childViews.add(childView);
            // The last match row hides its spacer so no divider trails the list; a stage with a
            // single match shows no spacer at all.
            if (i == stage.getMatchList().size() - 1)
                childView.spacer.setVisibility(View.GONE);
            vh.childParent.addView(childView.rootView);
            // j and matchList are captured as finals so that each click listener reads its own
            // match.
            final int j=i;
            final List<Match> matchList = stages.get(viewType).getMatchList();
            // start_date is treated as seconds and multiplied by 1000L to give milliseconds, e.g.
            // 90 becomes 90000; the long literal makes the multiplication use long arithmetic.
            PersianCalendar startCalendar = new PersianCalendar(matchList.get(j).getStart_date() * 1000L);
            // The date text puts day, month name and year on the first line and the raw start time
            // on the second.
            final String startDate = startCalendar.getPersianDay() + " " + startCalendar.getPersianMonthName() + " " + startCalendar.getPersianYear() + "\n"+matchList.get(j).getStart_time();
            childView.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, MatchDetailActivity.class);
                    intent.putExtra(AppConstants.INTEGER_KEY, matchList.get(j).getId());
                    intent.putExtra(AppConstants.TOURNAMENT_KEY, stages.get(viewType).getStage_id());
                    intent.putExtra(AppConstants.TOURNAMENT_NAME, stages.get(viewType).getStage_name());
                    intent.putExtra(AppConstants.HOME_NAME_KEY, matchList.get(j).getHome_team().getName());
                    intent.putExtra(AppConstants.HOME_LINK_KEY, matchList.get(j).getHome_team().getFlag());
                    intent.putExtra(AppConstants.AWAY_NAME_KEY, matchList.get(j).getAway_team().getName());
                    intent.putExtra(AppConstants.AWAY_LINK_KEY, matchList.get(j).getAway_team().getFlag());
                    // The score sent is whatever the row's score cell shows, which can be the
                    // canceled label or the start time instead of a score.
                    intent.putExtra(AppConstants.SCORE_KEY, childView.texts[2].getText());
                    intent.putExtra(AppConstants.DATE_KEY, startDate);
                    // Elapsed minutes are added only for in-progress matches with a positive
                    // minute, so matches at minute 0 or not in progress send no elapsed value.
                    if (matchList.get(j).getStatus().equals("inprogress"))
                        if (matchList.get(j).getMinute() > 0)
                            intent.putExtra(AppConstants.ELAPSED_KEY, matchList.get(j).getMinute());
                    activity.startActivity(intent);
                }
            });
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Only the title is set here; the match rows were filled once in onCreateViewHolder and
        // are not refreshed on bind.
        holder.title.setText(stages.get(pos).getStage_name());

    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type for each position makes RecyclerView create a separate holder for every
        // stage instead of reusing one stage's match rows for another.
        return position;
    }

    @Override
    public int getItemCount() {
        return stages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.official_header)
        PersianTextView title;
        @BindView(R.id.child_parent)
        LinearLayout childParent;
        /**
         * Holds the ChildViews added to childParent, in match order.
         */
        private List<ChildView> childViews;

        public ViewHolder(View v) {
            super(v);
            childViews = new ArrayList<>();
            ButterKnife.bind(this, v);

        }
    }

    public static class ChildView {
        private View rootView;
        private Activity activity;
        @BindViews({R.id.name_home, R.id.name_away, R.id.matchScore}) PersianTextView[] texts;
        @BindViews({R.id.flag_home, R.id.flag_away}) ImageView[] flags;
        @BindView(R.id.spacer) View spacer;
        @BindView(R.id.liveLayout) LinearLayout liveLayout;
        @BindView(R.id.liveText) PersianTextView liveText;
        @BindView(R.id.iranLogo) ImageView iranLogo;

        public ChildView() {
        }

        /**
         * Inflates a match row without attaching it to parent; the caller adds rootView itself.
         * Binding and filling the row are done before it returns.
         */
        public static ChildView create(Activity activity, LayoutInflater inflater, ViewGroup parent,
                                       Match match) {
            ChildView childView = new ChildView();
            childView.activity = activity;
            childView.rootView = inflater.inflate(R.layout.row_schedule_match, parent, false);
            childView.initChildView(match);
            return childView;
        }

        private void initChildView(Match match) {
            // Binding has to come before the field uses below, which would be null without it.
            ButterKnife.bind(this, rootView);
            // The row's tag is the match id.
            rootView.setTag(match.getId());
                texts[0].setText(match.getHome_team().getName());
                texts[1].setText(match.getAway_team().getName());
                Picasso.with(rootView.getContext()).load(match.getHome_team().getFlag())
                        .fit()
                        .centerInside()
                        .into(flags[0]);
                Picasso.with(rootView.getContext()).load(match.getAway_team().getFlag())
                        .fit()
                        .centerInside()
                        .into(flags[1]);
                // The logo view is only ever made visible, and only for a match where either
                // team's id is 6711.
                if (match.getHome_team().getId() == 6711 || match.getAway_team().getId() == 6711)
                    iranLogo.setVisibility(View.VISIBLE);
                // The score cell takes the first case that applies: the canceled label; then the
                // start time when either score is the string "null" or the home score is "-";
                // otherwise both scores joined by a dash with the away score first. Digits are
                // converted with PersianUtil.changeNumberToPersian.
                if (match.getStatus().equals("canceled"))
                    texts[2].setText(activity.getResources().getString(R.string.matchStatus_canceledTitle));
                else if ((match.getHome_score().equals("null") || match.getAway_score().equals("null")) ||
                        match.getHome_score().equals("-"))
                    texts[2].setText(PersianUtil.changeNumberToPersian(match.getStart_time()));
                else {
                    String homeScore = match.getHome_score();
                    String awayScore = match.getAway_score();
                    texts[2].setText(PersianUtil.changeNumberToPersian(awayScore+" - "+homeScore));
                }

                // In-progress rows show the live marker with the minute followed by an apostrophe,
                // e.g. minute 67 gives 67', or the status description when the minute is 0 or
                // less.
                if (match.getStatus().equals("inprogress")){
                    liveLayout.setVisibility(View.VISIBLE);
                    if (match.getMinute() > 0)
                        liveText.setText(PersianUtil.changeNumberToPersian(match.getMinute()+"\'"));
                    else liveText.setText(match.getStatus_desc());
                }
        }
    }
}
