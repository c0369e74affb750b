// Stand-in for roughike's BottomBar: one tab, a plain View with an id and a badge count.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BottomBarTab extends View {
    private int badgeCount;

    public BottomBarTab(Context context) {
        super(context);
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 or less hides the badge. */
    public void setBadgeCount(int count) {
        badgeCount = Math.max(count, 0);
        invalidate();
    }

    public int getBadgeCount() {
        return badgeCount;
    }
}
