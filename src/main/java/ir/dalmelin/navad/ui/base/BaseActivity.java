/*
 * Base activity that locks orientation to sensor portrait, inflates screen layouts into a shared
 * content frame, sets window status-bar flags, hosts a navigation drawer and switches a screen
 * between content, loading, error and empty states. initLoadingView stores the content view and
 * the loading widgets that every base* state method toggles, and wires the retry button to the
 * view's startApi, so it must run before any of them. Each state method sets all five views, so a
 * call fully replaces the previous state. The toolbar callbacks have empty bodies.
 */
package ir.dalmelin.navad.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.ui.fragments.drawer.DrawerFragment;

import pl.droidsonroids.gif.GifImageView;

public class BaseActivity extends AppCompatActivity implements ToolbarListener {
    /**
     * Screen content that the state methods hide while loading or showing a message.
     */
    private View main;
    private GifImageView loadingProgressBar;
    private PersianTextView alarmText;
    private ImageView noData;
    private Button tryAgainButton;
    public DrawerLayout drawerLayout;
    private boolean doubleBackToExitPressedOnce = false;

    public void changeActivity(BaseActivity activity, String titleBarText, int statusCode, String responseBody, View imageView) {

    }

    /**
     * Needs R.id.content_frame to be a FrameLayout in the current content view. Inflating with a
     * null parent drops the inflated root's layout_* attributes, so the frame's default layout
     * params apply.
     */
    public void addBaseLayout(int layoutId) {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_frame);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        frameLayout.addView(layoutInflater.inflate(layoutId, null));
    }

    /**
     * Hides the soft keyboard for the focused view; with no focused view there is no window token,
     * so nothing is done.
     */
    public void beforeChangeActivity() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE);
        View focusedView = this.getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Reads the component from the object returned by HattrickApplication.get for this activity.
     */
    public ApplicationComponent applicationComponent() {
        return HattrickApplication.get(this).getApplicationComponent();
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return HattrickApplication.get(this).getFirebaseAnalytics();
    }

    @Override
    public void onToolbarFirstButtonClick() {

    }

    @Override
    public void onToolbarSecondButtonClick() {

    }

    @Override
    public void onToolbarRightButtonClick() {

    }

    @Override
    public void onSearchAction(String query) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait either way up, following the sensor, for any subclass that calls
        // super.onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * NORMAL clears the no-limits and translucent-navigation flags that NO_LIMIT sets, but leaves
     * FLAG_FULLSCREEN set by FULLSCREEN in place.
     */
    public void changeStatusBar(AppConstants.StatusBarHandler statusBarHandler) {
        Window window = getWindow();
        switch (statusBarHandler) {
            case NORMAL:
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                break;
            case NO_LIMIT:
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                break;
            case FULLSCREEN:
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void setToolbarTitle(String title) {

    }

    /**
     * drawerLayout stays null until initDrawerLayout runs, so that must be called first.
     */
    public void drawerHandler() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Expects loadingProgressBar, alarmText, tryAgain and noData ids under relativeLayout; a retry
     * click calls apiMvpView.startApi, not a base method.
     */
    public void initLoadingView(final ApiMvpView apiMvpView, RelativeLayout relativeLayout, View view) {
        this.main = view;
        loadingProgressBar = (GifImageView) relativeLayout.findViewById(R.id.loadingProgressBar);
        alarmText = (PersianTextView) relativeLayout.findViewById(R.id.alarmText);
        tryAgainButton = (Button) relativeLayout.findViewById(R.id.tryAgain);
        noData = (ImageView) relativeLayout.findViewById(R.id.noData);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apiMvpView.startApi();
            }
        });
    }

    /**
     * Loading state: only the progress GIF shows.
     */
    public void baseStartApi() {
        main.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        alarmText.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.GONE);
    }

    /**
     * Success state: content shows and every status widget is hidden.
     */
    public void baseInit() {
        main.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        alarmText.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.GONE);
    }

    /**
     * No-network and error states differ only in message text; both offer retry.
     */
    public void baseNoNetwork() {
        alarmText.setText(this.getText(R.string.noNetworkText));
        main.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        alarmText.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.VISIBLE);
    }

    /**
     * Null-response state shows the message with the empty-data image and no retry button.
     */
    public void baseNullResponse() {
        alarmText.setText(this.getText(R.string.nullResponseText));
        main.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        alarmText.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
        tryAgainButton.setVisibility(View.GONE);
    }

    public void baseErrorResponse() {
        alarmText.setText(this.getText(R.string.errorResponseText));
        main.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        alarmText.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces whatever is in R.id.navigation with a new DrawerFragment, passing drawerId under
     * DRAWER_ITEM_ID. commit() only schedules the transaction, so the fragment is not yet attached
     * when this returns.
     */
    public void initDrawerLayout(DrawerLayout drawerLayout, int drawerId) {
        this.drawerLayout = drawerLayout;
        Bundle bundle = new Bundle();
        bundle.putInt("DRAWER_ITEM_ID",drawerId);
        DrawerFragment drawerFragment = new DrawerFragment();
        drawerFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.navigation,drawerFragment).commit();
    }
}
