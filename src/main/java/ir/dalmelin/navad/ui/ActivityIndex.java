/*
 * Main home screen. On creation it sends any launch URI to a matching detail screen, offers an
 * update dialog built from values kept in the "version" preferences, and subscribes to three
 * messaging topics. It then builds the toolbar, tabbed pager, navigation drawer and bottom bar.
 * Remote config decides whether banner ads show, and the "advNews" key sets that again on every
 * resume. The static isRunning flag is true between onCreate and onDestroy. A back press first
 * closes the drawer, and leaving needs a second press within two seconds.
 */
package ir.dalmelin.navad.UI;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.roughike.bottombar.BottomBar;

import ir.adad.client.Adad;
import ir.dalmelin.navad.OverwriteClass.RtlViewPager;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.UI.adapters.TabPagerAdapter;
import ir.dalmelin.navad.Listener.Common.BottomBarTabListener;
import ir.dalmelin.navad.Listener.Common.NavigationItemListener;
import ir.dalmelin.navad.Listener.Index.ViewPagerTabListener;
import ir.dalmelin.navad.Service.MessageCountService;
import ir.dalmelin.navad.data.presenter.ActivityIndexPresenter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.tools.CustomTypefaceSpan;
import ir.dalmelin.navad.market.PlayStoreLauncher;

import java.util.List;

public class ActivityIndex extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    /**
     * Set by the first back press and cleared by a delayed runnable after 2000 ms. A back press
     * while it is true takes the exit branch.
     */
    private boolean exitPending = false;
    private BottomBar bottomBar;
    /**
     * Non-null only once checkForUpdate has shown a dialog. onPause and onDestroy dismiss it so it
     * does not outlive the window.
     */
    private AlertDialog updateDialog = null;
    /**
     * Public and static, so other screens can check whether this one is alive. onCreate sets it
     * and onDestroy clears it.
     */
    public static boolean isRunning = false;
    public static int liveMatchCount = 0;
    private ActivityIndexPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Clears the window background so only the layout's own background gets drawn.
        getWindow().setBackgroundDrawable(null);

        // Created before onResume, which calls presenter.updateTab on every resume.
        presenter = new ActivityIndexPresenter(new ActivityContext(this));

        // Runs before the views are built. It may start another activity on top while this one
        // goes on setting itself up underneath.
        handleDeepLink();
        isRunning = true;
        checkForUpdate();

        Analytics.trackScreen("ActivityIndex");

        FirebaseMessaging.getInstance().subscribeToTopic("/topics/news");
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/adv");
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/message");

        AppUtils.init(this);
        AppUtils.setupActivity(this);


        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        // R.id.nav_news is handed over as this screen's own tab id.
        bottomBar.setOnTabSelectListener(new BottomBarTabListener(this, R.id.nav_news));
        setupViews();
        // Must follow setupViews, because it uses drawerLayout, which is assigned there.
        openDrawerOnFirstShow();

        setupRemoteConfig();
    }

    /**
     * Picks a target from the launch URI. A string containing ".jpg" goes to the image viewer with
     * the whole URI as "address". Otherwise the path segments decide: with two or more, the first
     * names the screen and the second is its id; with exactly one, only "livescore" is known.
     * Example: /video/42/best-goals opens the video detail with id 42 and title "best goals".
     */
    private void handleDeepLink() {
        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {
                // The check runs on the full URI string, so ".jpg" anywhere (host, path or query)
                // counts.
                if (intent.getData().toString().contains(".jpg")) {
                    Log.d("=====", "initDeepLink: 0000");
                    Intent imageView = new Intent(this, ActivityDeepImageView.class);
                    imageView.putExtra("address", intent.getData().toString());
                    startActivity(imageView);
                } else {

                    List<String> parts = data.getPathSegments();
                    if (parts.size() > 1) {
                        String id = parts.get(1);
                        Intent activityOutDeepLink = new Intent();

                        switch (parts.get(0)) {
                            case "news":
                                activityOutDeepLink.setClass(ActivityIndex.this, ActivityViewNews.class);
                                activityOutDeepLink.putExtra("newsId", id);
                                break;
                            case "video":
                                activityOutDeepLink.setClass(ActivityIndex.this, ActivityVideoDetail.class);
                                // Integer.parseInt throws on a non-numeric id; the outer catch
                                // logs it and nothing is opened.
                                activityOutDeepLink.putExtra("id", Integer.parseInt(id));
                                // Needs a third path segment. With only two, get(2) throws and the
                                // outer catch swallows it, so no video screen starts.
                                activityOutDeepLink.putExtra("title", parts.get(2).replace("-", " "));
                                break;
                            case "gallery":
                                activityOutDeepLink.setClass(ActivityIndex.this, ActivityGalleryView.class);
                                activityOutDeepLink.putExtra("id", Integer.parseInt(id));
                                break;
                            case "newspaper":
                                activityOutDeepLink.setClass(ActivityIndex.this, ActivityNewspaper.class);
                                // Unlike video and gallery, the newspaper id is passed as a
                                // String.
                                activityOutDeepLink.putExtra("id", id);
                                activityOutDeepLink.putExtra("title", parts.get(2).replace("-", " "));
                                break;
                        }
                        // The component is set only by setClass in a matched case, so an unknown
                        // first segment starts nothing.
                        if (activityOutDeepLink.getComponent() != null) {
                            startActivity(activityOutDeepLink);
                        }
                    } else if (parts.size() == 1) {
                        Intent activityOutDeepLink = new Intent();

                        switch (parts.get(0)) {
                            case "livescore":
                                activityOutDeepLink.setClass(ActivityIndex.this, ActivityLiveScore.class);
                                break;
                        }
                        if (activityOutDeepLink.getComponent() != null) {
                            try {
                                startActivity(activityOutDeepLink);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }


        } catch (Exception e) {
            // Any failure while parsing or launching is only logged; the home screen still loads.
            e.printStackTrace();
        }

    }

    /**
     * Wires up the toolbar icons, the pager with its tabs, and the drawer menu. Each optional view
     * is set up only when findViewById finds it.
     */
    private void setupViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        AppUtils.setupToolbar(this, toolbar, null);


        //customizing the toolbar
        if (toolbar != null) {
            ImageView searchIcon = (ImageView) toolbar.findViewById(R.id.searchIcon);

            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ActivityIndex.this, ActivitySearch.class);
                    startActivity(i);
                }
            });

            // Read once here, so the badge reflects the count at creation and is not refreshed on
            // resume.
            int messageCount = new MessageCountService(this).getCount();

            if (messageCount > 0) {
                final View messageIcon = toolbar.findViewById(R.id.messageIcon);
                final TextView messageCountView = (TextView) toolbar.findViewById(R.id.messageCount);


                messageCountView.setText(String.valueOf(messageCount));
                messageIcon.setVisibility(View.VISIBLE);
                messageCountView.setVisibility(View.VISIBLE);
                // A click opens the messages screen and hides the icon and badge until the
                // activity is next created.
                messageIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ActivityIndex.this, ActivityMessages.class));
                        messageIcon.setVisibility(View.GONE);
                        messageCountView.setVisibility(View.GONE);
                    }
                });
            }


        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The home button shows a menu icon; onOptionsItemSelected turns a tap on it into
            // opening the drawer.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        }


        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        final RtlViewPager viewPager = (RtlViewPager) findViewById(R.id.viewpager);

        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one alive, so switching tabs
            // does not rebuild their fragments.
            viewPager.setOffscreenPageLimit(3);

            final TabLayout tabLayout = (TabLayout) findViewById(R.id.
                    activityLiveScoreMatchDetailTabs);
            // Tabs are linked only when the pager exists as well, since they are set up inside the
            // pager check.
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
                AppUtils.setupTabLayout(tabLayout, this);
                tabLayout.setOnTabSelectedListener(new ViewPagerTabListener(viewPager, this));
            }
        }


        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        if (navigationView != null) {

            navigationView.setNavigationItemSelectedListener(new NavigationItemListener(drawerLayout, this));

            // Gives the drawer items the app typeface after the item listener is attached.
            applyFontToMenu(navigationView);
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        // android.R.id.home opens the drawer and consumes the event; every other item goes through
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                result = true;
                break;
            default:
                readMenuItemId(item);
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void readMenuItemId(MenuItem item) {
        switch (item.getItemId()) {

        }
    }

    @Override
    protected void onResume() {

        super.onResume();


        // Runs on every resume, so a remote config value activated since the last visit takes
        // effect here.
        updateAdsState();
        presenter.updateTab(bottomBar.getTabAtPosition(1));

        // Re-selects tab 0, so the bottom bar points at this screen again after coming back from
        // another one.
        bottomBar.selectTabAtPosition(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back order: close an open drawer; otherwise arm exitPending with a toast; a second press
     * within two seconds takes the exit branch.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        if (exitPending) {
            SharedPreferences sp = getSharedPreferences("default", MODE_PRIVATE);
            // Defaults to true when unset. While it is true, the second press calls
            // PlayStoreLauncher.open instead of finishing, and only a false value leads to
            // finish().
            boolean firstExit = sp.getBoolean("firstExit", true);

            if (firstExit) {
                PlayStoreLauncher.open(ActivityIndex.this, sp);
            } else {
                finish();
            }


        } else {
            exitPending = true;
            Toast.makeText(this, R.string.twoStepBackToExit, Toast.LENGTH_SHORT).show();
            // The Handler posts to this thread's looper and disarms the exit after 2000 ms.
            // Example: two presses 1.5 s apart take the exit branch; 2.5 s apart only shows the
            // toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * Compares the installed versionCode with the "versionCode" string in the "version"
     * preferences; a missing value reads as "0". Example: installed 40, stored "42" shows the
     * dialog, while stored "40" does not.
     */
    private void checkForUpdate() {

        // get the package manager
        final PackageManager packageManager = this.getPackageManager();

        try {
            final SharedPreferences sp = getSharedPreferences("version", MODE_PRIVATE);
            int versionCode = Integer.parseInt(sp.getString("versionCode", "0"));
            boolean force = sp.getBoolean("force", false);
            final String url = sp.getString("url", "");
            String options = sp.getString("options", "");

            if (packageManager.getPackageInfo(getPackageName(), 0).versionCode < versionCode) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
                builder.setView(dialogView);

                updateDialog = builder.create();

                updateDialog.show();

                // A forced update disables and greys out "No", so the stored version cannot be
                // cleared from this dialog; "Not now" stays usable.
                if (force) {
                    View no = dialogView.findViewById(R.id.dialogUpdateNo);
                    no.setEnabled(false);
                    no.setBackgroundColor(0xFFAAAAAA);
                }

                dialogView.findViewById(R.id.dialogUpdateNotNow).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                    }
                });

                dialogView.findViewById(R.id.dialogUpdateNo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets the stored version to "0" and drops force, so later launches show
                        // no dialog until new values are written.
                        sp.edit().putString("versionCode", "0").putBoolean("force", false).apply();
                        updateDialog.dismiss();
                    }
                });

                dialogView.findViewById(R.id.dialogUpdateDownload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the stored url with ACTION_VIEW and leaves the dialog open.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                    }
                });


                LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.dialogUpdateOptions);

                // Each "---"-separated part becomes its own line in the dialog, prefixed with "-
                // ".
                for (String s : options.split("---")) {
                    PersianTextView t = new PersianTextView(this);
                    t.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    t.setPadding(0, 5, 0, 5);
                    t.setText("- " + s);
                    layout.addView(t);
                }


            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // checkForUpdate runs only from onCreate, so a dialog dismissed here does not come back
        // until the activity is recreated.
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        isRunning = false;
    }

    /**
     * Wraps the whole title in a CustomTypefaceSpan, covering 0 to length with inclusive ends.
     */
    private void applyFontToMenuItem(MenuItem mi, Typeface font) {
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font, 14), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Styles the eleven listed drawer items one by one; items not listed keep the default font.
     */
    private void applyFontToMenu(NavigationView view) {
        Typeface typeface = AppUtils.loadTypeface(this);
        Menu m = view.getMenu();
        if (m != null) {
            applyFontToMenuItem(m.findItem(R.id.menuMyFav), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuTables), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuCups), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuTv), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuNewsLetter), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuVideo), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuGallery), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuSetting), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuDownload), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuLivescore), typeface);
            applyFontToMenuItem(m.findItem(R.id.menuMessage), typeface);
        }
    }

    /**
     * The "firstShow" flag in the "default" preferences defaults to true and is written false
     * before opening, so the drawer opens by itself only on the first launch.
     */
    public void openDrawerOnFirstShow() {
        SharedPreferences sp = getSharedPreferences("default", Context.MODE_PRIVATE);
        boolean first = sp.getBoolean("firstShow", true);
        if (first) {
            sp.edit().putBoolean("firstShow", false).apply();
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    public void setupRemoteConfig() {


        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        if (remoteConfig != null) {
            // Applies values fetched in an earlier session before "show_ads" is read. onResume
            // then runs right after onCreate and sets the banner state again from "advNews".
            remoteConfig.activateFetched();
            if (remoteConfig.getString("show_ads").equals("true")) {
                Adad.enableBannerAds();
            } else {
                Adad.disableBannerAds();
            }


            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .build();
            remoteConfig.setConfigSettings(configSettings);
            remoteConfig.setDefaults(R.xml.remote_config_defaults);
            // One hour, in seconds; a cached result newer than this is reused instead of
            // contacting the server.
            long cacheExpiration = 3600;
            // If developer mode is enabled reduce cacheExpiration so we have caching disabled
            if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                cacheExpiration = 0;
            }

            // fetch values from server
            remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        remoteConfig.activateFetched();
                    }
                }
            });
        }
    }

    /**
     * Any "advNews" value other than exactly "true", including an absent one, disables banner ads.
     */
    private void updateAdsState() {

        if (FirebaseRemoteConfig.getInstance().getString("advNews").equals("true")) {
            Adad.enableBannerAds();
        } else {
            Adad.disableBannerAds();
        }
    }

}
