// Stand-in for MPAndroidChart: names the easing the chart animations are asked for.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseOutSine
    }
}
