/*
 * Base tab fragment with the same content, loading, no-network, null and error state switching as
 * BaseActivity, plus access to the application's component and analytics. initLoadingView must run
 * before the state methods, each of which sets all five views. Subclasses must implement
 * onShowFragment.
 */
package ir.dalmelin.navad.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.customview.PersianTextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class BaseTabFragment extends Fragment {
    private View main;
    private GifImageView loadingProgressBar;
    private PersianTextView alarmText;
    private ImageView noData;
    private Button tryAgainButton;
    /**
     * Starts true and is public so callers can read and clear it.
     */
    public boolean firstCall = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Same lookups as BaseActivity.initLoadingView; a missing tryAgain id makes setOnClickListener
     * throw.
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

    public void baseStartApi() {
        main.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        alarmText.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.GONE);
    }

    public void baseInit() {
        main.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);
        alarmText.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.GONE);
    }

    public void baseNoNetwork() {
        // getText reads the fragment's resources, which requires it to be attached.
        alarmText.setText(this.getText(R.string.noNetworkText));
        main.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        alarmText.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);
        tryAgainButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty-data image without retry, unlike the error and no-network states.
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
     * getActivity() is null while detached, so this is only valid while attached.
     */
    public ApplicationComponent applicationComponent() {
        return HattrickApplication.get(getActivity()).getApplicationComponent();
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return HattrickApplication.get(getActivity()).getFirebaseAnalytics();
    }

    /**
     * Each tab subclass defines what happens when it is shown.
     */
    public abstract void onShowFragment();

    /**
     * Null until initLoadingView runs.
     */
    public GifImageView getLoadingProgressBar() {
        return loadingProgressBar;
    }
}
