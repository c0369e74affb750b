/*
 * Shows the head-to-head record of a match's two teams as a donut pie chart inside a tab.
 * onCreateView inflates, injects and binds the views, then attaches the presenter. The first time
 * the tab is shown, onShowFragment starts the request. The presenter answers with initPage, which
 * draws the chart, or with one of the error callbacks, which pass on to the base class's error
 * handling. onDestroy unbinds the views and detaches the presenter.
 */
package ir.dalmelin.navad.ui.fragments.match_pregame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class MatchPreGameFragment extends BaseTabFragment implements MatchPreGameMvpView {

    @Inject
    MatchPreGamePresenter presenter;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.official_header)
    PersianTextView official_header;
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.mainPage)
    LinearLayout mainPage;

    private View view;
    private Unbinder unbinder;

    /**
     * Styling is by character offset. The number of games and its line break get the title colour
     * at double size, the rest the medium colour at normal size.
     */
    private SpannableString generateCenterSpannableText(int games) {

        // n covers the digits of games plus the newline. For example, games 12 gives n = 2 + 1 =
        // 3, so characters 0 to 2 get the large title style and the rest the normal style.
        int n = String.valueOf(games).length() + 1;
        SpannableString s = new SpannableString(PersianUtil.changeNumberToPersian(games + "\n\u0628\u0627\u0632\u06cc \u0631\u0648 \u062f\u0631 \u0631\u0648"));
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.text_official_title)), 0, n, 0);
        s.setSpan(new RelativeSizeSpan(2f), 0, n, 0);
        s.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.text_official_medium)), n, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1f), n, s.length(), 0);

        return s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_match_pregame, container, false);
        // Injection runs before bind and attachView, so presenter is already set when attachView
        // is called on it.
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        // Hands the error layout and main page to the base class, whose baseInit and error methods
        // are called from the presenter callbacks below.
        initLoadingView(this, errorLayout, mainPage);
        official_header.setText(getActivity().getResources().getString(R.string.faceToFaceGames));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views. A second unbind on the same binder throws IllegalStateException.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        // firstCall comes from the base class. Setting it to false afterwards stops the request
        // from being sent again when the tab is shown later.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    /**
     * Shows percent values, and the hole radius of 85 percent leaves a thin ring around the centre
     * text. Touch is turned off, so the chart only displays and cannot be dragged or tapped.
     */
    private void initPieChart(int games, int homeWins, int draws, int awayWins) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/IRAN_Sans.ttf"));
        pieChart.setCenterText(generateCenterSpannableText(games));
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(85);
        pieChart.setDrawCenterText(true);
        // The chart animates along Y over 1400 ms.
        pieChart.animateY(1400, Easing.EasingOption.EaseOutSine);
        pieChart.setTouchEnabled(false);
        pieChart.setDragDecelerationEnabled(false);

        // The data is set only after all styling is in place.
        setData(homeWins, draws, awayWins);
    }

    /**
     * Adds one slice per count: the home team's wins, the draws and the away team's wins, in the
     * three colours.
     */
    private void setData(int... counts) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int count : counts) {
            entries.add(new PieEntry(count));
        }

        // The dataset label is empty because the legend is turned off below.
        PieDataSet dataSet = new PieDataSet(entries, "");

        // Colours pair with entries by index: the first count gets official_blue, the second
        // colorAccent and the third official_red.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getActivity().getResources().getColor(R.color.official_blue));
        colors.add(getActivity().getResources().getColor(R.color.colorAccent));
        colors.add(getActivity().getResources().getColor(R.color.official_red));

        dataSet.setColors(colors);

        dataSet.setValueTextColor(Color.TRANSPARENT);
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(data);
    }

//********************************************PRESENTER METHODS*********************************

    @Override
    public void startApi() {
        // The match id comes from the fragment arguments under INTEGER_KEY, so the fragment must
        // be created with those arguments.
        presenter.getHeadToHead(getArguments().getInt(AppConstants.INTEGER_KEY));
    }

    @Override
    public void initPage(int games, int homeWins, int draws, int awayWins) {
        // baseInit is the base class's success path, counterpart to the error paths below.
        baseInit();
        initPieChart(games, homeWins, draws, awayWins);
    }

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void nullResponse() {
        baseNullResponse();
    }

    @Override
    public void noNetwork() {
        baseNoNetwork();
    }


}
