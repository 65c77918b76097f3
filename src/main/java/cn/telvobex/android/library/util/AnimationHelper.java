/*
 * Static helpers that each build one view animation, wrap it in an AnimationSet, start the set on
 * the view when a view is given, and return the inner animation rather than the set. No state is
 * shared between calls.
 */
package cn.telvobex.android.library.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    public static TranslateAnimation animateTranslate(
            View view, int duration, float x, float y, Interpolator interpolator) {
        // Passing true makes the set share its interpolator with its children, so the interpolator
        // set below drives the translation.
        AnimationSet set = new AnimationSet(true);
        // Both starts are offset 0 relative to the view and both ends are absolute pixels, so the
        // view moves by x and y from where it is drawn; x=50, y=0 slides it 50 px right.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.ABSOLUTE,
                        x,
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.ABSOLUTE,
                        y);
        translateAnimation.setDuration(duration);
        set.addAnimation(translateAnimation);

        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }

        // With a null view the animation is still built and returned but never started.
        if (view != null) {
            view.startAnimation(set);
        }

        return translateAnimation;
    }

    public static AlphaAnimation animateAlpha(View view, int duration) {
        AnimationSet set = new AnimationSet(true);
        // Alpha runs from 0.01 to 0, so the view stays almost invisible for the whole duration; no
        // interpolator is applied here.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.01F, 0.0F);
        alphaAnimation.setDuration(duration);
        set.addAnimation(alphaAnimation);

        if (view != null) {
            view.startAnimation(set);
        }

        return alphaAnimation;
    }

    public static ScaleAnimation animateScale(View view, int duration, float from, float to) {
        AnimationSet set = new AnimationSet(true);
        // Both axes scale from `from` to `to` around the view's centre (0.5 of its own width and
        // height); from 1 to 0.5 halves it toward the middle.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(
                        from,
                        to,
                        from,
                        to,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f);
        scaleAnimation.setDuration(duration);
        set.addAnimation(scaleAnimation);

        if (view != null) {
            view.startAnimation(set);
        }

        return scaleAnimation;
    }
}
