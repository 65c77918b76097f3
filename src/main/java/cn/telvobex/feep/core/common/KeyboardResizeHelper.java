/*
 * Resizes an activity's root content view so that it ends where the window's visible area ends,
 * which shrinks it while the soft keyboard is open. assistActivity builds a helper that listens
 * for global layout passes on the first child of android.R.id.content. On each pass resizeContent
 * reads the visible frame's bottom edge and, only when that edge has moved, sets the child's
 * layout height and requests a new layout.
 */
package cn.telvobex.feep.core.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cn.telvobex.feep.core.common.util.DeviceUtils;

public class KeyboardResizeHelper {

    private View contentView;
    private int navigationBarHeight;
    private int previousVisibleBottom;
    private FrameLayout.LayoutParams contentLayoutParams;

    /**
     * The returned instance can be dropped: the view tree observer holds the listener, which holds
     * this helper. Calling this twice on one activity adds two listeners.
     */
    public static void assistActivity(Activity activity) {
        new KeyboardResizeHelper(activity);
    }

    private KeyboardResizeHelper(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        navigationBarHeight = DeviceUtils.getNavigationBarSize((Context) activity).y;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeContent();
            }
        });
        // The cast relies on the child's params being FrameLayout.LayoutParams, which a child of
        // the content FrameLayout carries.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void resizeContent() {
        int bottom = computeVisibleBottom();
        // previousVisibleBottom starts at 0, so the first layout pass always resizes. Skipping
        // unchanged bottoms also keeps the requestLayout below from re-triggering this listener
        // endlessly.
        if (bottom != previousVisibleBottom) {
            int screenHeight = contentView.getRootView().getHeight();
            int keyboardHeight = screenHeight - bottom;
            // Example: a root height of 1920 and a visible bottom of 1000 give a gap of 920, which
            // is more than 1920 / 4 = 480, so the height becomes 1000. A smaller gap counts as no
            // keyboard, and the height becomes the screen height minus the navigation bar offset.
            if (keyboardHeight > screenHeight / 4) {
                contentLayoutParams.height = screenHeight - keyboardHeight;
            } else {
                int height = computeNavigationBarHeight();
                contentLayoutParams.height = screenHeight - height;
            }
            contentView.requestLayout();
            previousVisibleBottom = bottom;
        }
    }

    private int computeVisibleBottom() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    // Pre-Lollipop Huawei and Eben devices get no navigation bar offset
    private int computeNavigationBarHeight() {
        // && binds tighter than ||, so this is true for a nonzero bar height on a pre-Lollipop
        // huawei brand, or for any pre-Lollipop model containing "eben" whatever the bar height.
        boolean isHuawei = navigationBarHeight != 0
                && (navigationBarHeight != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && TextUtils.equals(Build.BRAND.toLowerCase(), "huawei"))
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && (Build.MODEL.toLowerCase().contains("eben")));
        return isHuawei ? 0 : navigationBarHeight;
    }
}
