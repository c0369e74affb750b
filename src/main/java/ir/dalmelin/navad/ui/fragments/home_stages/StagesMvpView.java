/*
 * Callbacks that the stages presenter uses to hand parsed stage titles and schedules to its view.
 */
package ir.dalmelin.navad.ui.fragments.home_stages;

import ir.dalmelin.navad.data.model.Schedule;
import ir.dalmelin.navad.data.model.Stage;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface StagesMvpView extends ApiMvpView {

    void initList(List<Schedule> schedules);

    void initSpinner(List<Stage> stages);

}
