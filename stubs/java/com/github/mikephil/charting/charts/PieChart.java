// Stand-in for MPAndroidChart: a plain View that keeps the pie data and the settings made on it and
// draws the slices, the hole and the centre text (no legend, labels, values, touch or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Unlike the library, whose hole paint starts white, holeColor starts at 0 here, so the hole stays
 * transparent until setHoleColor is called; the percent, touch, drag and easing settings are kept
 * but never read.
 */
public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private boolean usePercentValues, drawHole = true, drawCenterText = true, touch = true, dragDeceleration = true;
    private int holeColor;
    private float holeRadius = 50f;
    private final float[] extraOffsets = new float[4];
    private int animationMillis;
    private Easing.EasingOption animationEasing;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** Only the request is kept: the chart is shown at once, unanimated. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animationMillis = durationMillis;
        animationEasing = easing;
    }

    public void setTouchEnabled(boolean enabled) {
        touch = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDeceleration = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the library draws its no-data text in the view; this stub leaves the view
        // blank.
        if (data == null) return;
        float density = getResources().getDisplayMetrics().density;
        RectF content = new RectF(extraOffsets[0] * density, extraOffsets[1] * density,
                getWidth() - extraOffsets[2] * density, getHeight() - extraOffsets[3] * density);
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX(), cy = content.centerY();
        RectF pie = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet set = data.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float start = -90f;
        for (int i = 0; total > 0 && i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).getValue() / total;
            if (sweep <= 0) continue;
            paint.setColor(set.getColors().get(i % set.getColors().size()));
            canvas.drawArc(pie, start, sweep, true, paint);
            start += sweep;
        }

        if (!drawHole) return;
        float holeRadiusPx = radius * holeRadius / 100f;
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, holeRadiusPx, paint);
        if (!drawCenterText || centerText.length() == 0) return;
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(12f * density);
        if (centerTextTypeface != null) textPaint.setTypeface(centerTextTypeface);
        int width = Math.max(1, (int) (holeRadiusPx * 2));
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
