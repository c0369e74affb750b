/*
 * Drives the live matches screen. Each page shows one date mode: today, tomorrow, yesterday or a
 * picked date, told apart by the MODE argument of its fragment. The tests open the screen from
 * home, switch tabs, pick a date in the Persian date picker, filter today's list and recover from
 * no network. They also watch rows change as the test server pushes match states through the
 * application's socket. That socket belongs to the application component rather than the activity,
 * so it is disconnected after every test.
 */
package ir.dalmelin.navad.ui.activities.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

public class LiveMatchesActivityTest extends AppTestCase {

    @After
    public void closeSocket() {
        HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent().socket().disconnect();
    }

    /** The shown page of one date mode (TODAY, TOMORROW, YESTERDAY, BY_DATE). */
    static View page(LiveMatchesActivity live, String mode) {
        for (Fragment f : live.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && mode.equals(f.getArguments().getString(AppConstants.MODE))) return f.getView();
        // Fails the test when no attached fragment has the asked mode.
        throw new AssertionError("no page " + mode);
    }

    static LiveMatchesActivity openToday() {
        LiveMatchesActivity live = Robolectric.buildActivity(LiveMatchesActivity.class).setup().get();
        // Today's page counts as loaded once the expected team of its live match is listed.
        waitFor(() -> texts(page(live, "TODAY")).contains("نیجریه"));
        return live;
    }

    @Test
    public void drawerAndBottomBarOpenTheTabsOfEachDay() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottombar_live).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveMatchesActivity.class.getName(), intent.getComponent().getClassName());
        ((RecyclerView) home.findViewById(R.id.drawerListItem)).findViewHolderForAdapterPosition(4).itemView.performClick();
        // Drawer row 4 starts the same screen as the bottom bar's live button.
        assertEquals(intent.getComponent(), shadowOf(home).getNextStartedActivity().getComponent());

        // The intent that home started is reused, so the screen is built as the app opens it.
        LiveMatchesActivity live = Robolectric.buildActivity(LiveMatchesActivity.class, intent).setup().get();
        waitFor(() -> texts(page(live, "TODAY")).contains("نیجریه"));
        // Today's page begins with the two filter labels, then the tournament. Each match row
        // follows, with its teams around the score and minute or the start time.
        assertEquals("[زنده, همه, جام جهانی, نیجریه, ۰ - ۱, ۵۵', کرواسی, مراکش, ۲۰:۳۰, اسپانیا]", texts(page(live, "TODAY")).toString());
        TabLayout tabs = live.findViewById(R.id.tabLayout);
        // Tab 1 holds tomorrow, tab 3 yesterday and tab 0 the picked date.
        tabs.getTabAt(1).select();
        waitFor(() -> texts(page(live, "TOMORROW")).size() > 1);
        assertEquals("[جام جهانی, آرژانتین, ۱۷:۳۰, نیجریه, اسپانیا, ۲۱:۳۰, ایران]", texts(page(live, "TOMORROW")).toString());
        tabs.getTabAt(3).select();
        waitFor(() -> texts(page(live, "YESTERDAY")).size() > 1);
        assertEquals("[جام جهانی, کرواسی, ۳ - ۰, آرژانتین, اسپانیا, ۱ - ۰, ایران]", texts(page(live, "YESTERDAY")).toString());
    }

    @Test
    public void byDateTabListsThePickedDay() {
        LiveMatchesActivity live = openToday();
        ((TabLayout) live.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Two days ahead, in the Persian calendar that the picker uses.
        PersianCalendar day = new PersianCalendar();
        day.add(Calendar.DAY_OF_MONTH, 2);
        pick(live, day);
        waitFor(() -> texts(page(live, "BY_DATE")).size() > 1);
        // The page header spells the date as day, month name and year, converted to Persian digits
        // the same way here.
        String date = PersianUtil.changeNumberToPersian(day.getPersianDay() + " " + day.getPersianMonthName() + " " + day.getPersianYear());
        assertEquals("[" + date + ", جام جهانی, مراکش, لغو شد, کرواسی]", texts(page(live, "BY_DATE")).toString());
    }

    @Test
    public void socketUpdatesTheMinuteAndStateOfTheListedMatch() {
        LiveMatchesActivity live = Robolectric.buildActivity(LiveMatchesActivity.class).setup().get();
        View today = page(live, "TODAY");
        waitFor(() -> texts(today).contains("۵۵'") && HattrickApplication.get(live).getApplicationComponent().socket().connected());
        TextView liveText = today.findViewWithTag(1004).findViewById(R.id.liveText);
        try {
            // setMatchState pushes the new state over the socket. A minute of -1 goes with the
            // states that show a label instead of a minute.
            server.setMatchState(1004, "SecondHalfStarted", 67);
            waitFor(() -> liveText.getText().toString().equals("۶۷'"));
            server.setMatchState(1004, "FirstHalfEnded", -1);
            waitFor(() -> liveText.getText().toString().equals("پایان نیمه اول"));
            server.setMatchState(1004, "GameEnded", -1);
            waitFor(() -> liveText.getText().toString().equals("پایان بازی"));
        } finally {
            // The match is set back to its starting state so that later tests find it at minute
            // 55.
            server.setMatchState(1004, "SecondHalfStarted", 55);
        }
    }

    @Test
    public void socketUpdateOfAMatchThatNoRowShowsIsSkipped() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottombar_live).performClick();
        LiveMatchesActivity live = Robolectric.buildActivity(LiveMatchesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View today = page(live, "TODAY");
        waitFor(() -> texts(today).contains("۵۵'") && HattrickApplication.get(live).getApplicationComponent().socket().connected());
        // Match 1008 has no row on today's page. It comes first in the batch, and the listed match
        // after it must still update.
        server.broadcast("/", "livescore", Map.of("event", "elapsed", "data", List.of(
                Map.of("matchId", 1008, "state", "GameStarted", "minute", 6),
                Map.of("matchId", 1004, "state", "SecondHalfStarted", "minute", 67))));
        TextView liveText = today.findViewWithTag(1004).findViewById(R.id.liveText);
        waitFor(() -> liveText.getText().toString().equals("۶۷'"));
    }

    @Test
    public void liveFilterKeepsOnlyMatchesInProgress() {
        LiveMatchesActivity live = openToday();
        // The live filter drops the rows of matches not in progress, and the wait ends once one of
        // those teams is gone.
        live.findViewById(R.id.filter_live).performClick();
        waitFor(() -> !texts(page(live, "TODAY")).contains("اسپانیا"));
        assertTrue(texts(page(live, "TODAY")).contains("۵۵'"));
        // Choosing all brings the other rows back.
        live.findViewById(R.id.filter_all).performClick();
        waitFor(() -> texts(page(live, "TODAY")).contains("اسپانیا"));
    }

    @Test
    public void noNetworkShowsRetryThatLoads() {
        ConnectivityManager cm = (ConnectivityManager) HattrickApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        LiveMatchesActivity live = Robolectric.buildActivity(LiveMatchesActivity.class).setup().get();
        View today = page(live, "TODAY");
        // With no active network, the page shows only the no-network message and the retry button.
        assertEquals("[اتصال به اینترنت برقرار نیست, تلاش دوباره]", texts(today).toString());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        today.findViewById(R.id.tryAgain).performClick();
        waitFor(() -> texts(today).contains("نیجریه"));
    }

    @Test
    public void dayWithoutMatchesShowsNoData() {
        LiveMatchesActivity live = openToday();
        ((TabLayout) live.findViewById(R.id.tabLayout)).getTabAt(0).select();
        PersianCalendar day = new PersianCalendar();
        // Thirty days ahead the server has no matches, so the page shows the no-data message and
        // hides the retry button.
        day.add(Calendar.DAY_OF_MONTH, 30);
        pick(live, day);
        View page = page(live, "BY_DATE");
        waitFor(() -> texts(page).contains("موردی برای نمایش نیست"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.noData).getVisibility());
        assertFalse(page.findViewById(R.id.tryAgain).isShown());
    }

    @Test
    public void recreatedScreenLoadsItsRestoredPages() {
        LiveMatchesActivity live = Robolectric.buildActivity(LiveMatchesActivity.class).setup().recreate().get();
        // After recreate, the restored pages must load for both today and, once selected,
        // tomorrow.
        waitFor(() -> texts(page(live, "TODAY")).contains("نیجریه"));
        ((TabLayout) live.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> texts(page(live, "TOMORROW")).size() > 1);
    }

    private static void pick(LiveMatchesActivity live, PersianCalendar day) {
        page(live, "BY_DATE").findViewById(R.id.dateCard).performClick();
        // Idling lets the dialog fragment be added before it is looked up by its tag on the
        // platform fragment manager.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) live.getFragmentManager().findFragmentByTag("Sport");
        // pickDate sets the day and the positive button confirms it. The final idle runs the load
        // that the choice starts.
        picker.pickDate(day.getPersianYear(), day.getPersianMonth(), day.getPersianDay());
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
