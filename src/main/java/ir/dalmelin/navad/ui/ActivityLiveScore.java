/*
 * Live score screen whose pager is fed by a socket.io connection to the "/leagues-livescore"
 * namespace. The socket is built in the constructor, so it exists before onCreate.
 * "leaguesLiveScore" events reach a LiveScorePageListener bound to the pager only while the screen
 * is resumed: onResume subscribes and connects, and onPause unsubscribes and disconnects. Each
 * resume also clears the stored livescore timestamp and sets banner ads from the "advLiveScore"
 * remote config value.
 */
package ir.dalmelin.navad.UI;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.roughike.bottombar.BottomBar;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import ir.adad.client.Adad;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.LiveScorePagerAdapter2;
import ir.dalmelin.navad.Listener.Common.BottomBarTabListener;
import ir.dalmelin.navad.Listener.LiveScore.LiveScoreTabListener;
import ir.dalmelin.navad.constants.UrlConstants;
import ir.dalmelin.navad.data.livescore.LiveScorePageListener;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.helper.Analytics;

import java.net.URI;
import java.net.URISyntaxException;

public class ActivityLiveScore extends AppCompatActivity {

    Socket socketClient;
    private Emitter.Listener pageListener;
    /**
     * Removed from the "temp" preferences on every resume.
     */
    private final String timestampKey = "livescore_timestamp";

    public ActivityLiveScore() {
        try {
            IO.Options options = new IO.Options();
            // Restricts the connection to the websocket transport. If the server URL is not a
            // valid URI, the error is logged and socketClient stays null.
            options.transports = new String[] {"websocket"};

            socketClient =
                    new Manager(new URI(UrlConstants.getServerUrl()), options)
                            .socket("/leagues-livescore");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_score);
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityLiveScoreToolbar);
        ViewPager viewPager = (ViewPager) findViewById(R.id.activityLiveScoreViewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.activityLiveScoreTabLayout);

        if (viewPager != null && tabLayout != null && toolbar != null) {

            setSupportActionBar(toolbar);

            viewPager.setAdapter(new LiveScorePagerAdapter2(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
            // Starts on page index 1 instead of the first page.
            viewPager.setCurrentItem(1);
            viewPager.setSaveEnabled(true);
            viewPager.setOffscreenPageLimit(2);

            AppUtils.setupTabLayout(tabLayout, this);
            AppUtils.setupToolbar(this, toolbar, null);

            tabLayout.setOnTabSelectedListener(new LiveScoreTabListener(viewPager));

            // Created only when the pager, tabs and toolbar were all found; otherwise it stays
            // null when onResume registers it.
            pageListener = new LiveScorePageListener(viewPager);
        }

        final BottomBar bottomBar = (BottomBar) findViewById(R.id.bottomBar);

        if (bottomBar != null) {
            // Tab 1 marks this screen in the bottom bar, and it is selected before the tab
            // listener is attached.
            bottomBar.selectTabAtPosition(1);
            bottomBar.setOnTabSelectListener(new BottomBarTabListener(this, R.id.nav_livescore));
        }

        Analytics.trackScreen("/livescore");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The handler is registered before connect(), so events that arrive as soon as the
        // connection opens are not missed.
        socketClient.on("leaguesLiveScore", pageListener);
        socketClient.connect();

        SharedPreferences prefs = getSharedPreferences("temp", MODE_PRIVATE);
        prefs.edit().remove(timestampKey).apply();

        updateBannerAds();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the handler before disconnecting means no event reaches the pager once the
        // screen is paused.
        socketClient.off("leaguesLiveScore", pageListener);
        socketClient.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        socketClient.disconnect();
        socketClient.off("leaguesLiveScore", pageListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    private void updateBannerAds() {
        // Any "advLiveScore" value other than exactly "true", including an absent one, disables
        // banner ads.
        if (FirebaseRemoteConfig.getInstance().getString("advLiveScore").equals("true")) {
            Adad.enableBannerAds();
        } else {
            Adad.disableBannerAds();
        }
    }
}
