// Stand-in for roughike's BottomBar: one tab, a text view with an id that shows its title and,
// above 0, its badge count.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BottomBarTab extends TextView {
    private CharSequence title;
    private int badgeCount;

    public BottomBarTab(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** The title is the layout's android:text. */
    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        title = getText();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        show();
    }

    /** 0 or less hides the badge. */
    public void setBadgeCount(int count) {
        badgeCount = Math.max(count, 0);
        show();
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    private void show() {
        setText(badgeCount > 0 ? title + " (" + badgeCount + ")" : title);
    }
}
