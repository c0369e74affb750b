package ir.dalmelin.navad.data.livescore;

import android.support.v4.view.ViewPager;

import io.socket.emitter.Emitter;

import ir.dalmelin.navad.UI.adapters.LiveScorePagerAdapter2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hears the live-score feed's "leaguesLiveScore" message, {"pages":[{day, leagues}]}, and shows
 * each day's leagues on its page of the pager (its adapter is a LiveScorePagerAdapter2). The
 * message comes on the socket's thread; the pages change on the pager's.
 */
public class LiveScorePageListener implements Emitter.Listener {

    private final ViewPager viewPager;

    public LiveScorePageListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * The message is the first JSONObject among the arguments: socket.io-client 1.0.0 puts the
     * event's name before it when the message came before the namespace's connection was made
     * (the feed sends one on connecting).
     */
    @Override
    public void call(Object... args) {
        JSONArray found = null;
        for (int i = 0; i < args.length && found == null; i++)
            if (args[i] instanceof JSONObject) found = ((JSONObject) args[i]).optJSONArray("pages");
        if (found == null) return;
        final JSONArray pages = found;
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                ((LiveScorePagerAdapter2) viewPager.getAdapter()).showPages(pages);
            }
        });
    }
}
