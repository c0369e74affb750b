/*
 * A TextView that replaces its typeface with a bold font read from the app's assets folder. Each
 * of the three constructors runs changeFont after the superclass setup, so the font applies
 * whether the view is built in code or inflated from a layout with attributes and a default style.
 */
package ir.dalmelin.navad.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class PersianBoldTextView extends TextView {
    public PersianBoldTextView(Context context) {
        super(context);
        changeFont(context);
    }

    public PersianBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        changeFont(context);
    }

    public PersianBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeFont(context);
    }

    /**
     * This runs last in each constructor, so it overrides any typeface that the XML attributes or
     * the style set earlier.
     */
    private void changeFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRAN_Sans_Bold.ttf");
        setTypeface(myTypeface);
    }
}
