// Stand-in for ExoPlayer 2's PlayerView: a FrameLayout holding the player set on it. It shows no
// video, but inflates the app's controller layout (attribute controller_layout_id, else a layout
// named exo_player_control_view) so the controls found by id inside it exist.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layout = attrs == null ? 0 : attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res-auto", "controller_layout_id", 0);
        if (layout == 0) {
            layout = getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
        }
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
