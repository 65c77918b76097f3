package cn.telvobex.android.library.util.anim;

import android.view.animation.Interpolator;

public class FactorInterpolator implements Interpolator {

    private final float factor;

    public FactorInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (1.0 - Math.pow(1.0 - input, 2 * factor));
    }
}
