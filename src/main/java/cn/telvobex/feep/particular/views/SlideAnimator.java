/*
 * Slides a view down out of sight, or back to its resting place, over 500 ms using one shared
 * fast-out-slow-in interpolator. Null views are ignored.
 */
package cn.telvobex.feep.particular.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Scroll in/out animation of a view.
 */
public class SlideAnimator {

  private static final Interpolator interpolator = new FastOutSlowInInterpolator();

  /**
   * Moves the view down by parentHeight and sets it GONE only when the animation ends, so it stays
   * visible while it slides.
   */
  public static void slideOut(final View view, final int parentHeight) {
    if (view == null) {
      return;
    }
    view.animate()
        .translationY(parentHeight)
        .setInterpolator(interpolator)
        .setDuration(500L)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.GONE);
          }
        })
        .start();
  }

  /**
   * Returns translation to 0 and makes the view VISIBLE as soon as the animation starts.
   */
  public static void slideIn(final View view) {
    if (view == null) {
      return;
    }
    view.animate()
        .translationY(0).setInterpolator(interpolator)
        .setDuration(500L)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            view.setVisibility(View.VISIBLE);
          }
        })
        .start();
  }

}
