/*
 * Sets up a newspaper screen: it places the newspaper layout inside the base layout, gets its
 * presenter and toolbar helper from the application component, binds views, and registers itself
 * as the presenter's view. It then styles the status bar, toolbar and drawer, gives the error and
 * content layouts to the loading-view helper, logs a select-content analytics event, and switches
 * straight to the null-response state. Each view callback forwards to the base-class state method
 * of the same kind. onDestroy clears the view bindings and then detaches from the presenter.
 */
package ir.dalmelin.navad.ui.activities.newspaper;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Newspaper;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import java.util.List;

import javax.inject.Inject;

public class NewspaperActivity extends BaseActivity implements NewspaperMvpview {


    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.main)
    LinearLayout main;


    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;


    @Inject
    NewspaperPresenter presenter;
    @Inject
    CustomToolbar customToolbar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        addBaseLayout(R.layout.layout_newspaper);


        // Injection has to come before attachView and initToolbar, because presenter and
        // customToolbar stay null until it runs.
        applicationComponent().inject(this);

        // Binding comes after both layouts are set, because each required id is searched for in
        // the window's view tree and a missing one throws.
        unbinder = ButterKnife.bind(this);

        presenter.attachView(this);

        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        // toolbar is a bound field, so this call only works after ButterKnife.bind.
        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.VIDEO_DETAIL);
        initDrawerLayout(drawerLayout, 6);

         initLoadingView(this, errorLayout, main);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_VIDEO_DETAIL");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

          // Nothing in onCreate asks the presenter for data, so the screen opens in the
          // null-response state.
          nullResponse();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind on the same binding throws IllegalStateException, so this must run only
        // once per bind.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void initNewspapers(List<Newspaper> newspaperList) {
        // The list is not used; only the base content state is shown.
        baseInit();
    }

    @Override
    public void startApi() {
        baseStartApi();
    }


    @Override
    public void noNetwork() {
        baseNoNetwork();
    }

    @Override
    public void nullResponse() {
        baseNullResponse();
    }
}
