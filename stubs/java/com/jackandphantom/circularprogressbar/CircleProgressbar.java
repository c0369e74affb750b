// Stand-in for jackandphantom's CircularProgressbar: a plain View that keeps its progress and
// maximum; it draws nothing.
package com.jackandphantom.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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
}
