/*
 * Connects the league spinner of the tournament schedule screen to LeaguePresenter: each selection
 * takes the item at the chosen position and has a new presenter load that league's stages into the
 * stage spinner.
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
 * Choosing a league in the schedule screen loads its stages into the stage spinner.
 */
public class LeagueSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final Activity activity;
    private final Spinner leagueSpinner;

    public LeagueSpinnerListener(Activity activity, Spinner leagueSpinner) {
        this.activity = activity;
        this.leagueSpinner = leagueSpinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This cast requires the spinner's adapter to hold LeaguePresenter.Item objects; any other
        // type throws ClassCastException.
        LeaguePresenter.Item league = (LeaguePresenter.Item) leagueSpinner.getItemAtPosition(position);
        // Each selection gets its own presenter, bound to the activity, which finds the stage
        // spinner by this id.
        new LeaguePresenter(new ActivityContext(activity)).loadStages(league.id, R.id.activityTournamentScheduleSubSpinner);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
