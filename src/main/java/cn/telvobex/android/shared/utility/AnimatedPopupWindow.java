/*
 * A PopupWindow that slides its content up from the bottom of the screen on show and slides it
 * back down before it closes. dismiss starts the exit animation and posts the real dismissal
 * through a Handler after the same duration. The showing and animating flags stop dismiss from
 * running twice or cutting into the enter animation. An optional callback hears of each show and
 * each completed dismissal.
 */
package cn.telvobex.android.shared.utility;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

@SuppressWarnings("deprecation")
public class AnimatedPopupWindow extends PopupWindow {

    /**
     * Used by both animations and by the delayed dismissal, so the window is removed only once the
     * slide-out has had time to finish.
     */
    private final long  animationDuration = 200;

    private View        anchorView;
    private TranslateAnimation           showAnimation;
    private TranslateAnimation           hideAnimation;
    private boolean                      showing;
    private boolean                      animating;
    private Handler                      handler;
    private PopupCallback                listener;

    public AnimatedPopupWindow(Context context) {
        super(context);
        // The no-argument BitmapDrawable constructor is deprecated, and that warning is what the
        // class-level annotation suppresses.
        setBackgroundDrawable(new BitmapDrawable());

        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        // This Handler binds to the constructing thread's Looper, so the window must be created on
        // a thread that has one.
        handler = new Handler();
        anchorView = new View(context);
        initAnimations();
    }

    public void show() {
        if (!isShowing()) {
            getContentView().startAnimation(showAnimation);
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            showing = true;
        }

        // Fires on every call, including when the window was already showing.
        if (listener != null)
            listener.onShow(this, getContentView());
    }

    private void initAnimations() {
        // Y moves from 1 to 0 of the view's own height, so the content rises from just below its
        // final place.
        showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        showAnimation.setDuration(animationDuration);

        hideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        hideAnimation.setInterpolator(new AccelerateInterpolator());
        hideAnimation.setDuration(animationDuration);

        // Only the enter animation updates animating, so dismiss is blocked while the content
        // slides in but not while it slides out.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }
        });
    }

    @Override
    public void dismiss() {
        // Calls made while the enter animation runs are ignored, not queued. showing is cleared
        // right after scheduling, so repeat calls within the 200 ms delay do nothing.
        if (showing && !animating && isShowing()) {
            getContentView().startAnimation(hideAnimation);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calls PopupWindow's own dismiss, which skips this override's checks.
                    AnimatedPopupWindow.super.dismiss();

                    if (listener != null)
                        listener.onDismiss(AnimatedPopupWindow.this, getContentView());
                }
            }, animationDuration);
            showing = false;
        }
    }

    public int[] measureView(View v) {
        int width, height;

        // Size 0 with UNSPECIFIED lets the view report its natural size, returned as {width,
        // height}.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(measureSpec, measureSpec);

        width = v.getMeasuredWidth();
        height = v.getMeasuredHeight();
        return new int[]{width, height};
    }

    public int getYOffset() {
        return 0;
    }

    public void setListener(PopupCallback listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unused")
    public interface PopupCallback {
        void onDismiss(AnimatedPopupWindow popupWindow, View contentView);

        void onShow(AnimatedPopupWindow popupWindow, View contentView);
    }
}
