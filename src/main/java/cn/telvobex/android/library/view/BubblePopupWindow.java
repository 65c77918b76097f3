/*
 * Shows a caller's view as a popup bubble next to an anchor view, wrapped between an upward and a
 * downward arrow image, with only the arrow that points at the anchor visible. The constructor
 * builds that wrapper, reads the screen size from the hosting Activity and sets the window width
 * and height. showAtAnchor or showAsDropDown then measure the anchor, choose above or below,
 * compute the window offsets and the arrow's left margin, and build scale animations. An animated
 * dismiss closes the window later through a posted runnable, and the shown, animating and
 * dismissing flags keep show and hide from overlapping.
 */
package cn.telvobex.android.library.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.DensityUtils;

import com.renvetia.parksonline.R;

/**
 * 带箭头的气泡弹出窗口
 */
public class BubblePopupWindow extends PopupWindow {

    private final Handler handler;

    private final int showDuration = 200; // 动画效果时间长度
    private final int hideDuration = 100;
    private final int screenWidth;
    private final int screenHeight;
    private ScaleAnimation showAnimation; // 动画对象
    private ScaleAnimation hideAnimation;
    /**
     * Set by the show paths and cleared when dismiss() starts hiding; dismiss() does nothing while
     * it is false.
     */
    private boolean shown;
    /**
     * True while the show animation runs; dismiss() is ignored during that time.
     */
    private boolean animating;
    /**
     * True from the start of an animated dismiss until the posted close; showAtLocation returns
     * early meanwhile.
     */
    private boolean dismissing;
    private boolean immediateDismiss;
    /**
     * Also picks the visible arrow and whether the animations pivot on the bottom or the top edge.
     */
    private boolean isAbove; // 气泡是否在“屏幕中心点”以上

    private final int[] anchorLocation = new int[2];
    private final Rect anchorRect = new Rect(); // anchorLocation和anchorRect用来记录锚点视图在屏幕上的位置
    private int contentWidth; // 内容测量后的宽高
    private int contentHeight;
    /**
     * Screen position of the window's top-left corner; xOffset is also the reference for the arrow
     * margin.
     */
    private int xOffset;
    private int yOffset;
    /**
     * When false, showAtAnchor reuses the last anchor rectangle and offsets.
     */
    private boolean needsMeasure;
    /**
     * When true, positionArrow uses getWidth() instead of the measured width.
     */
    private boolean fixedWidth;

    public BubblePopupWindow(View content) {
        this(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BubblePopupWindow(View content, int contentWidth,
                             int contentHeight) {
        this(content, contentWidth, contentHeight, false);
    }

    public BubblePopupWindow(View content, int contentWidth,
                             int contentHeight, boolean isHalfScreen) {
        super(content.getContext());
        setContentView(buildContentView(content, contentWidth, contentHeight));// 初始化气泡内容布局

        setBackgroundDrawable(new BitmapDrawable());  // 气泡整体背景
        setOutsideTouchable(true); // 外部可点
        setInteractive(true);

        // The context is cast to Activity, so the content view must come from an Activity context.
        DisplayMetrics dis = new DisplayMetrics();
        ((Activity) content.getContext()).getWindowManager()
                .getDefaultDisplay().getMetrics(dis);
        screenWidth = dis.widthPixels;
        // With isHalfScreen the usable height is two thirds of the display, so 1920 becomes 1280;
        // every above/below decision uses this value.
        screenHeight = isHalfScreen ? (int) (dis.heightPixels / 1.5f)
                : dis.heightPixels;

        // Measures the whole wrapper, so contentWidth and contentHeight include both arrows.
        measureContent();
        enableKeyDismiss(true); // 启用按键处理

        // An explicit width gets 10 extra pixels, capped at the screen width: 300 on a 1080 screen
        // gives 310, and 1075 gives 1080.
        fixedWidth = contentWidth > 0; // 宽度处理
        if (contentWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            setWidth(screenWidth);
            fixedWidth = true;
        } else if (contentWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setWidth(contentWidth);
        } else if (contentWidth + 10 > screenWidth) {
            setWidth(screenWidth);
            fixedWidth = true;
        } else {
            setWidth(contentWidth + 10);
            fixedWidth = true;
        }

        if (contentHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            setHeight(screenHeight);
        } else {
            // Any other value, WRAP_CONTENT included, is passed through; adjustHeight may replace
            // it later.
            setHeight(contentHeight);
        }

        needsMeasure = true;
        // The Handler binds to the constructing thread's Looper, so the window must be built on a
        // thread that has one.
        handler = new Handler();
    }

    public void setInteractive(boolean interactive) {
        setFocusable(interactive);
        setTouchable(interactive);
    }

    private void measureContent() {
        View content = getContentView();
        int[] cache = measureView(content);// 测量view
        contentWidth = cache[0];
        contentHeight = cache[1];
    }

    /**
     * The listener is installed whatever the flag is. It returns false, so the key still reaches
     * other handlers.
     */
    public void enableKeyDismiss(boolean immersive) {
        getContentView().setFocusableInTouchMode(immersive);
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MENU && isShowing()) {
                    dismiss(); // 关闭当前界面
                }
                return false;
            }
        });
    }

    private View buildContentView(View content, int contentWidth,
                                  int contentHeight) {

        final Context context = content.getContext();

        final ViewGroup.LayoutParams wrap = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        content.setFadingEdgeLength(0);
        // The background and padding go on the caller's view, so the arrows sit outside the bubble
        // body.
        content.setBackgroundResource(R.drawable.popwindow_detail_bg);
        content.setPadding(DensityUtils.dipToPx(5.0F), DensityUtils.dipToPx(5.0F),
                DensityUtils.dipToPx(5.0F), DensityUtils.dipToPx(5.0F));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        ImageView topArrow = new ImageView(context);
        topArrow.setId(R.id.top_arrow_view_id);
        topArrow.setBackgroundResource(R.drawable.bubble_arrow_upward_fe);

        ImageView down = new ImageView(context);
        down.setId(R.id.bottom_arrow_view_id);
        down.setBackgroundResource(R.drawable.bubble_arrow_downward_fe);

        layout.addView(topArrow, wrap);
        // LinearLayout turns these params into its own margin-capable params, which
        // positionArrow's cast depends on.
        layout.addView(content, new ViewGroup.LayoutParams(contentWidth,
                contentHeight));
        layout.addView(down, wrap);
        return layout;
    }

    /**
     * Setting this to true makes the next showAtAnchor re-measure and re-place the window.
     */
    public void setNeedsMeasure(boolean needsMeasure) {
        this.needsMeasure = needsMeasure;
    }

    /**
     * 弹窗出现的地点
     */
    public void showAtAnchor(View anchor) {
        if (!isShowing()) {
            if (needsMeasure) {
                update();
                getContentView().invalidate();
                measureContent(); // 测量

                anchor.getLocationOnScreen(anchorLocation);
                final int width = anchor.getMeasuredWidth();
                final int height = anchor.getMeasuredHeight();
                anchorRect.set(anchorLocation[0], anchorLocation[1], width
                        + anchorLocation[0], height + anchorLocation[1]);

                // layoutForAnchor must run first, because it sets isAbove and the offsets that the
                // next two calls read.
                layoutForAnchor(anchorRect);
                positionArrow();
                createAnimations();
                needsMeasure = false;
            }

            // An anchor whose center is off screen horizontally leaves the window hidden; if
            // measuring was skipped, this checks the earlier rectangle.
            if (anchorRect.centerX() > screenWidth || anchorRect.centerX() < 0) {
                return;
            }
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOffset, yOffset);//弹窗的位置
            shown = true;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        final int width = anchor.getMeasuredWidth();
        final int height = anchor.getMeasuredHeight();
        anchor.getLocationOnScreen(anchorLocation);
        anchorRect.set(anchorLocation[0], anchorLocation[1], width
                + anchorLocation[0], height + anchorLocation[1]);
        // The system drops the window below the anchor, aligned with the anchor's left edge; only
        // when the content does not fit below and there is more room above does it go above.
        isAbove = screenHeight - anchorRect.bottom < contentHeight
                && anchorRect.top > screenHeight - anchorRect.bottom; // 判断三角位置
        // The arrow margin is measured from the anchor's left edge; yOffset is not used in this
        // path.
        xOffset = anchorRect.left;
        positionArrow();
        createAnimations();
        shown = true;
        needsMeasure = false;
        super.showAsDropDown(anchor);
    }

    private void positionArrow() { // 箭头的位置
        final View content = getContentView();
        // The hidden arrow is INVISIBLE rather than GONE, so it keeps its space and the measured
        // wrapper height stays valid.
        final View arrow = content.findViewById(isAbove ? R.id.bottom_arrow_view_id
                : R.id.top_arrow_view_id);
        final View bottomArrow = content.findViewById(R.id.bottom_arrow_view_id);
        final View topArrow = content.findViewById(R.id.top_arrow_view_id);
        if (isAbove) {
            bottomArrow.setVisibility(View.VISIBLE);
            topArrow.setVisibility(View.INVISIBLE);
        } else {
            bottomArrow.setVisibility(View.INVISIBLE);
            topArrow.setVisibility(View.VISIBLE);
        }

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (arrow
                .getLayoutParams());
        final int arrowWidth = arrow.getMeasuredWidth();
        final int rectCenterX = anchorRect.centerX();
        final int arrowHalfWidth = arrowWidth / 2;

        // The margin puts the arrow's center at the anchor's center, measured from the window's
        // left edge at xOffset.
        if (xOffset > 0) {
            int rightOffset = screenWidth
                    - (xOffset + (fixedWidth ? getWidth() : contentWidth));
            // If the window would pass the right screen edge, the margin is measured from a left
            // edge that sits the window flush with that edge. Example: screen 1080, xOffset 900
            // and width 300 give rightOffset -120; anchor center 1000 and arrow width 20 then give
            // 1000-10-900+120 = 210.
            if (rightOffset < 0) {
                params.leftMargin = rectCenterX - arrowHalfWidth - xOffset
                        - rightOffset;
            } else {
                params.leftMargin = rectCenterX - arrowHalfWidth - xOffset;
            }
        } else {
            // With xOffset at zero or below, the margin is the anchor center in screen coordinates
            // minus half the arrow width.
            params.leftMargin = rectCenterX - arrowHalfWidth;
        }
    }

    private void layoutForAnchor(Rect anchorRect) {
        int top = anchorRect.top;
        // Chooses above when there is more room above the anchor than below it.
        isAbove = top > screenHeight - anchorRect.bottom; // 判断气泡在“屏幕中心点”以上还是以下

        adjustHeight();
        // adjustHeight always sets an explicit height in the above case, so getHeight is a pixel
        // count here.
        yOffset = isAbove ? top - getHeight()
                : anchorRect.bottom;
        // Centers the window on the anchor; near the left edge this can go negative.
        xOffset = anchorRect.centerX() - contentWidth / 2;
    }

    private void adjustHeight() { // 适配高度
        Logger.logVerbose("ContentHeight = " + contentHeight);
        if (isAbove) { // 在上方
            if (anchorRect.top < contentHeight) {
                // If the content is taller than the room above, the height is that room minus
                // 100dp.
                setHeight(anchorRect.top - DensityUtils.dipToPx(100.0F));
            } else {
                setHeight(contentHeight);
            }
        } else {
            if (screenHeight - anchorRect.bottom < contentHeight) {
                // The window shrinks to the room left only when the content does not fit: screen
                // 1920, anchor bottom 1500 and content 600 give 420.
                setHeight(screenHeight - Math.abs(anchorRect.bottom));
            }
        }
    }

    private void createAnimations() { // 创建动画对象
        // Anchor center 540 on a 1080 screen gives pivot 0.5, so the bubble grows from the arrow's
        // side.
        float pivotX = 1.0f * anchorRect.centerX() / screenWidth;
        float pivotY = isAbove ? 1.0f : 0f;
        showAnimation = new ScaleAnimation(0, 1f, 0, 1f,
                Animation.RELATIVE_TO_PARENT, pivotX,
                Animation.RELATIVE_TO_PARENT, pivotY);
        showAnimation.setDuration(showDuration);

        hideAnimation = new ScaleAnimation(1f, 0, 1f, 0,
                Animation.RELATIVE_TO_PARENT, pivotX,
                Animation.RELATIVE_TO_PARENT, pivotY);
        hideAnimation.setDuration(hideDuration);

        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                animating = false;
            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationStart(Animation animation) {
                animating = true;
            }
        });
    }

    public int[] measureView(View v) { // 测量view
        int[] cache = new int[2];
        // UNSPECIFIED lets the view report its natural size without screen limits; the result is
        // width, then height.
        final int spec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, spec);
        cache[0] = v.getMeasuredWidth();
        cache[1] = v.getMeasuredHeight();

        return cache;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (dismissing) {
            return;
        }
        getContentView().startAnimation(showAnimation); // 开始动画
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        if (immediateDismiss) {
            super.dismiss();
        } else {
            // Otherwise the call is ignored, for example during the show animation, and the window
            // stays open.
            if (shown && !animating && isShowing()) {
                dismissing = true;
                getContentView().startAnimation(hideAnimation);
                // The real close runs once the 100ms hide animation has had time to finish.
                handler.postDelayed(hideRunnable, hideDuration);
                shown = false;
            }
        }
    }

    private final Runnable hideRunnable = new Runnable() {
        public void run() { // 动画结束后真正关闭窗口
            // Goes straight to PopupWindow.dismiss and skips this class's animated override.
            BubblePopupWindow.super.dismiss();
            // dismissing is cleared last, so showAtLocation works again after the close.
            handler.removeCallbacks(this);
            dismissing = false;
        }
    };

    /**
     * Closes without animation and leaves shown and dismissing as they are.
     */
    public void dismissNow() {
        super.dismiss();
    }

    /**
     * When true, dismiss() skips the animation and the flag checks.
     */
    public void setImmediateDismiss(boolean immediateDismiss) {
        this.immediateDismiss = immediateDismiss;
    }
}
