/*
 * Animation time curve shaped as one positive hump of a sine wave.
 */
package cn.veltanix.mobile.key.api.view;

import android.animation.TimeInterpolator;

class HalfSineInterpolator implements TimeInterpolator {
    private final float period;

    public HalfSineInterpolator(float period) {
        this.period = Math.abs(period);
    }

    @Override
    public float getInterpolation(float time) {
        // With period 1, time 0.5 gives sin(π/2) = 1, while times from 1 to 2 give a negative sine
        // that is clamped to 0.
        return (float) Math.max(0.0D, Math.sin(time / period * Math.PI));
    }

}
