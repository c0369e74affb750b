// Stand-in for jackandphantom's CircularProgressbar: a plain View that keeps its progress and
// maximum and draws a ring with an arc from the top over progress / maximum of it.
package com.jackandphantom.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stroke width and colours are fixed here (3dp, translucent white track, green arc) and no XML
 * attributes are read, where the library's view takes them from attributes.
 */
public class CircleProgressbar extends View {
    private float progress;
    private float maxProgress = 100f;

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        float inset = paint.getStrokeWidth() / 2f;
        RectF ring = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0x40FFFFFF);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.rgb(0x76, 0xFF, 0x03));
        canvas.drawArc(ring, -90f, 360f * progress / maxProgress, false, paint);
    }
}
