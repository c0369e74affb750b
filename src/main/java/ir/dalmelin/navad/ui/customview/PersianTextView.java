/*
 * A TextView that shows its text in the regular font from the assets folder. Each of its three
 * constructors, for code, for inflation with attributes and for inflation with a default style,
 * ends by calling changeFont.
 */
package ir.dalmelin.navad.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class PersianTextView extends TextView {

    public PersianTextView(Context context) {
        super(context);
        changeFont(context);
    }

    public PersianTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        changeFont(context);
    }

    public PersianTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeFont(context);
    }

    /**
     * This is called after the superclass constructor, so a typeface set in XML or by a style is
     * replaced.
     */
    private void changeFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRAN_Sans.ttf");
        setTypeface(myTypeface);
    }
}
