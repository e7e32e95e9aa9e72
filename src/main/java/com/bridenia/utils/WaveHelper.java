/*
 * Drives WaveView's horizontal wave motion with an endlessly repeating animator. start and cancel
 * simply control that animator.
 */
package com.bridenia.utils;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.bridenia.widget.WaveView;

/**
 * 驱动 WaveView 的水波横向移动
 */
public class WaveHelper {
    private ValueAnimator animator;

    public WaveHelper(final WaveView waveView) {
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The value climbs from 0 to 1 each second and then restarts. The shift ratio therefore
        // sweeps its full range once per second at constant speed.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> waveView.setWaveShiftRatio((float) animation.getAnimatedValue()));
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
