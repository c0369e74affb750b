/*
 * Reacts to a stage chosen on the schedule screen. It pairs the stage with the league then
 * selected in the other spinner and has a new LeaguePresenter load that league and stage's
 * schedule into the holder view.
 */
package ir.dalmelin.navad.Listener.spinner;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.presenter.LeaguePresenter;
import ir.dalmelin.navad.utils.ActivityContext;

/**
 * Choosing a stage in the schedule screen loads that stage's schedule of the chosen league.
 */
public class SubSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final Activity activity;
    private final Spinner leagueSpinner;
    private final Spinner subSpinner;

    public SubSpinnerListener(Activity activity, Spinner leagueSpinner, Spinner subSpinner) {
        this.activity = activity;
        this.leagueSpinner = leagueSpinner;
        this.subSpinner = subSpinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The league is read from the other spinner's selection at this moment, so that spinner
        // must have a selection and hold LeaguePresenter.Item objects.
        LeaguePresenter.Item league = (LeaguePresenter.Item) leagueSpinner.getSelectedItem();
        LeaguePresenter.Item stage = (LeaguePresenter.Item) subSpinner.getItemAtPosition(position);
        // Each selection gets a fresh presenter, which finds the view the schedule is placed in by
        // this id.
        new LeaguePresenter(new ActivityContext(activity))
                .loadSchedule(league.id, stage.id, R.id.activityTournamentScheduleHolder);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
