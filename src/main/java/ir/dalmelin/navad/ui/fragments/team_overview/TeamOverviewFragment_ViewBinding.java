/*
 * Looks up the fragment's views in an inflated layout, stores them in its annotated fields, and
 * clears them again on unbind. The constructor runs when ButterKnife.bind is called in
 * onCreateView, and unbind is what the fragment's Unbinder calls in onDestroy. Between those two
 * calls the fragment's view fields are non-null.
 */
package ir.dalmelin.navad.ui.fragments.team_overview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class TeamOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can null this fragment's fields; being null afterwards marks the
   * binding as already cleared.
   */
  private TeamOverviewFragment target;

  @UiThread
  public TeamOverviewFragment_ViewBinding(TeamOverviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not in the layout or the view has a different
    // type, so the layout must contain every bound ID with a matching type.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_handling_layout, "field 'errorLayout'", RelativeLayout.class);
    target.mainPage = Utils.findRequiredViewAsType(source, R.id.mainPage, "field 'mainPage'", NestedScrollView.class);
    target.officialHeader = Utils.findRequiredViewAsType(source, R.id.official_header, "field 'officialHeader'", PersianTextView.class);
    target.teamTitles = Utils.findRequiredViewAsType(source, R.id.teamTitles, "field 'teamTitles'", LinearLayout.class);
    // Array order follows the ID order in the annotation, and the fragment relies on that order
    // when it indexes items, lastGames and results.
    target.items = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.coach, "field 'items'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.website, "field 'items'", PersianTextView.class));
    target.lastGames = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.result_a, "field 'lastGames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.result_b, "field 'lastGames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.result_c, "field 'lastGames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.result_d, "field 'lastGames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.result_e, "field 'lastGames'", TextView.class));
    target.results = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.played_count, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.wins_count, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.draws_count, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.defits_count, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.points, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.goalsfor, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.goalsagainst, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.cleanShit, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.yellowCard, "field 'results'", PersianTextView.class), 
        Utils.findRequiredViewAsType(source, R.id.redCard, "field 'results'", PersianTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamOverviewFragment target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the destroyed layout.
    target.errorLayout = null;
    target.mainPage = null;
    target.officialHeader = null;
    target.teamTitles = null;
    target.items = null;
    target.lastGames = null;
    target.results = null;
  }
}
