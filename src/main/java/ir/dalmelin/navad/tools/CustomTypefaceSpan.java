/*
 * A span that sets both typeface and text size on the paint, whether the text is being measured
 * for layout or drawn. Measured widths therefore match what ends up on screen.
 */
package ir.dalmelin.navad.tools;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;

/**
 * Draws its text in the given typeface at the given size (in sp).
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;
    private final float textSize;

    public CustomTypefaceSpan(String family, Typeface typeface, int sizeSp) {
        super(family);
        this.typeface = typeface;
        // Converted to pixels once, using the system display metrics. For example, 14 sp at a
        // scaled density of 2 becomes 28 px. A later change to the font scale does not alter a
        // span that already exists.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp,
                Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
    }
}
