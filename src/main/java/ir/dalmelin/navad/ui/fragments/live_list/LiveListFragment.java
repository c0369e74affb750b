/*
 * Shows football match lists for one mode taken from the fragment arguments: a chosen date,
 * tomorrow, today or yesterday. startApi runs on the first show, checks the network, reads the
 * mode and asks LiveListPresenter for matches. The presenter answers through initMatchList,
 * nullResponse or errorResponse, which fill the list or hand off to the base class's loading and
 * error handling. In today mode a radio group swaps the adapter between ALL and LIVE over the last
 * loaded list, and in date mode a Persian date picker sets the date sent to the presenter. A
 * socket listener for "livescore", given the RecyclerView in onCreateView, is attached in onResume
 * and removed in onPause.
 */
package ir.dalmelin.navad.ui.fragments.live_list;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import io.socket.client.Socket;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.LiveScoreMatches;
import ir.dalmelin.navad.socket.LiveScoreListSocketResponse;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.ui.fragments.live_list.adapter.LiveScoreAdapter;
import ir.dalmelin.navad.utils.NetworkUtil;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class LiveListFragment extends BaseTabFragment implements RadioGroup.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener, LiveListMvpView {

    @BindView(R.id.dateCard)
    CardView dateCard;

    @BindView(R.id.filterGroup)
    RadioGroup filterGroup;

    @BindView(R.id.dateText)
    PersianTextView dateText;

    @BindView(R.id.liveListView)
    RecyclerView liveListView;

    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Order follows the ids: index 0 is the all button and index 1 the live button.
     */
    @BindViews({R.id.filter_all, R.id.filter_live})
    RadioButton[] filters;

    @Inject
    LiveListPresenter presenter;

    @Inject
    LiveScoreListSocketResponse socketResponse;

    /**
     * Holds the last list from initMatchList; it starts empty, so the filter does nothing before
     * data arrives.
     */
    List<LiveScoreMatches> matchList = new ArrayList<>();

    private View view;
    private Unbinder unbinder;
    /**
     * Zero means no date has been picked or set yet; onDateClick then fills the fields from
     * today's Persian date.
     */
    private int pYear = 0;
    private int pMonth;
    private int pDay;
    private String pMonthName;
    /**
     * Date string sent to the presenter, with year, month and day joined by dashes.
     */
    private String mDate;

    private Socket socket;

    private String liveMode;

    /**
     * Gives the two buttons opposite colors. When matches are loaded, it rebuilds the adapter over
     * the same matchList in LIVE or ALL mode. With an empty list or an unknown id it returns
     * before setAdapter, so the current adapter stays.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LiveScoreAdapter liveListViewAdapter;
        switch (checkedId) {
            case R.id.filter_live:
                filters[0].setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                filters[1].setTextColor(getActivity().getResources().getColor(R.color.background_light));
                if (matchList.size() > 0) {
                    liveListViewAdapter = new LiveScoreAdapter(getActivity(), matchList, TodayMode.LIVE);
                    break;
                } else return;

            case R.id.filter_all:
                filters[0].setTextColor(getActivity().getResources().getColor(R.color.background_light));
                filters[1].setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                if (matchList.size() > 0) {
                    liveListViewAdapter = new LiveScoreAdapter(getActivity(), matchList, TodayMode.ALL);
                    break;
                } else return;
            default:
                return;
        }
        liveListView.setAdapter(liveListViewAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_list, container, false);
        // Injection comes before binding and attachView because presenter and socketResponse are
        // used right after.
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        initLoadingView(this, errorLayout, liveListView);
        filterGroup.setOnCheckedChangeListener(this);
        // Only stored here; listening and connecting are tied to onResume and onPause.
        socket = applicationComponent().socket();
        socketResponse.initView(liveListView);
        return view;
    }

    @OnClick(R.id.dateCard)
    void onDateClick() {
        // Keeps the last picked date as the picker's starting point, so only the first open uses
        // today.
        if (pYear == 0) {
            PersianCalendar calendar = new PersianCalendar();
            pYear = calendar.getPersianYear();
            pMonth = calendar.getPersianMonth();
            pDay = calendar.getPersianDay();
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, pYear, pMonth, pDay);
        datePickerDialog.setTypeface("IRAN_Sans");
        datePickerDialog.show(getActivity().getFragmentManager(), "Sport");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker's Persian values are set on a calendar so the request date can be read from
        // its standard Calendar fields, while the label uses the Persian values.
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(year, month, day);
        // MONTH is zero-based, hence +1, with no zero padding: month index 0 gives "-1-".
        mDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        pYear = year;
        pMonth = month;
        pMonthName = calendar.getPersianMonthName();
        pDay = day;

        // The request goes out before the label updates; results arrive later through
        // initMatchList or the error callbacks.
        presenter.getMatch(mDate);

        dateText.setText(PersianUtil.changeNumberToPersian(pDay + " " + pMonthName + " " + pYear));
    }

    @Override
    public void onDestroyView() {
        // Views are unbound and then the presenter is detached; the presenter checks getMvpView()
        // for null before each callback.
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    /**
     * Swipe refresh is turned off once loading starts; without a connection only noNetwork runs.
     */
    @Override
    public void startApi() {

        if (NetworkUtil.checkNetConnection(getActivity())) {
            baseStartApi();
            refreshLayout.setEnabled(false);

            if (getArguments() != null) {
                liveMode = getArguments().getString(AppConstants.MODE);
            }
            // The date card is hidden by default and shown only in date mode, where the loading
            // bar is hidden too.
            dateCard.setVisibility(View.GONE);
            if (liveMode.equals(LiveMode.BY_DATE.name())) {
                dateCard.setVisibility(View.VISIBLE);
                getLoadingProgressBar().setVisibility(View.GONE);
                // A stored date is requested again; otherwise today's date fills mDate and the
                // fields used by the label and the picker.
                if (mDate != null)
                    presenter.getMatch(mDate);
                else {
                    PersianCalendar calendar = new PersianCalendar();
                    mDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                    pMonthName = calendar.getPersianMonthName();
                    pYear = calendar.getPersianYear();
                    pMonth = calendar.getPersianMonth();
                    pDay = calendar.getPersianDay();
                }
                dateText.setText(PersianUtil.changeNumberToPersian(pDay + " " + pMonthName + " " + pYear));
            } else if (liveMode.equals(LiveMode.TOMORROW.name())) {
                dateCard.setVisibility(View.GONE);
                // The mode name is sent as is, and getMatch lowercases it, so TOMORROW becomes
                // "tomorrow".
                presenter.getMatch(LiveMode.TOMORROW.name());
            } else if (liveMode.equals(LiveMode.TODAY.name())) {
                dateCard.setVisibility(View.GONE);
                presenter.getMatch(LiveMode.TODAY.name());
                // Only today mode shows the all/live filter.
                filterGroup.setVisibility(View.VISIBLE);
            } else if (liveMode.equals(LiveMode.YESTERDAY.name())) {
                dateCard.setVisibility(View.GONE);
                presenter.getMatch(LiveMode.YESTERDAY.name());
            }
        } else
            noNetwork();
    }

    @Override
    public void onShowFragment() {
        // firstCall comes from the base class; clearing it after startApi keeps later shows from
        // loading again.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void initMatchList(List<LiveScoreMatches> liveScoreMatches) {
        // Stored so onCheckedChanged can rebuild the adapter from the latest data.
        matchList = liveScoreMatches;
        baseInit();

        liveListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Always starts in ALL mode, whatever filter button is checked.
        liveListView.setAdapter(new LiveScoreAdapter(getActivity(), liveScoreMatches, TodayMode.ALL));


    }

    @Override
    public void noNetwork() {
        baseNoNetwork();
    }

    @Override
    public void errorResponse() {

        baseErrorResponse();

    }

    @Override
    public void nullResponse() {
        baseNullResponse();
    }

    /**
     * Removing the listener and disconnecting here mirrors onResume, so socket updates reach the
     * list only while the fragment is resumed.
     */
    public void onPause() {
        super.onPause();
        socket.off("livescore", socketResponse);
        socket.disconnect();

    }

    public void onResume() {
        super.onResume();
        socket.on("livescore", socketResponse);
        socket.connect();
    }

    /**
     * Filter passed to LiveScoreAdapter, chosen by the radio buttons.
     */
    public enum TodayMode {
        ALL, LIVE
    }

    /**
     * Mode names read from the MODE argument in startApi; all but BY_DATE are also sent to the
     * presenter as the request value.
     */
    public enum LiveMode {
        BY_DATE, TOMORROW, TODAY, YESTERDAY
    }


}
