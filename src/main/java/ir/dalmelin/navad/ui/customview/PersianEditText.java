/*
 * An EditText that swaps in the regular font from the assets folder. Each constructor, whether
 * used from code or by layout inflation, calls changeFont once the superclass has finished its
 * setup.
 */
package ir.dalmelin.navad.ui.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class PersianEditText extends EditText {
    public PersianEditText(Context context) {
        super(context);
        changeFont(context);
    }

    public PersianEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeFont(context);
    }

    public PersianEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeFont(context);
    }

    /**
     * This runs after super, so the asset font wins over any typeface that attributes or styles
     * supplied.
     */
    private void changeFont(Context context) {
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRAN_Sans.ttf");
        setTypeface(myTypeface);
    }
}
