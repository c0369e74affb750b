// Stand-in for roughike's BottomBar: a row of BottomBarTab views, given either as children in the
// layout or by the bb_tabXmlResource attribute (<tabs><tab id="@+id/..." title="..."/></tabs>).
// Clicking or selecting a tab tells the listener its id.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private int current;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int tabs = attrs == null ? 0 : attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res-auto", "bb_tabXmlResource", 0);
        if (tabs != 0) readTabs(tabs);
    }

    private void readTabs(int xmlResId) {
        XmlResourceParser parser = getResources().getXml(xmlResId);
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    BottomBarTab tab = new BottomBarTab(getContext());
                    tab.setId(parser.getAttributeResourceValue(null, "id", View.NO_ID));
                    tab.setTitle(getResources().getText(parser.getAttributeResourceValue(null, "title", 0)));
                    addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable tab resource " + xmlResId, e);
        } finally {
            parser.close();
        }
    }

    @Override
    public void addView(final View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof BottomBarTab) {
            child.setSelected(indexOfChild(child) == current);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabAtPosition(indexOfChild(child));
                }
            });
        }
    }

    /** Null when there is no tab at that position. */
    public BottomBarTab getTabAtPosition(int position) {
        View child = getChildAt(position);
        return child instanceof BottomBarTab ? (BottomBarTab) child : null;
    }

    /** The listener hears of the change only when another tab than the current one is chosen. */
    public void selectTabAtPosition(int position) {
        BottomBarTab tab = getTabAtPosition(position);
        if (tab == null || position == current) return;
        BottomBarTab old = getTabAtPosition(current);
        if (old != null) old.setSelected(false);
        tab.setSelected(true);
        current = position;
        if (listener != null) listener.onTabSelected(tab.getId());
    }

    /** As in the real bar, the new listener is told at once of the tab currently selected. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        BottomBarTab tab = getTabAtPosition(current);
        if (listener != null && tab != null) listener.onTabSelected(tab.getId());
    }
}
