/*
 * Runnable posted by ResourceManager.updateMetrics that, when run, stores the top edge of the
 * window's visible display frame in the manager's statusBarTop.
 */
package cn.veltanix.sign.android.api.resource;

import android.graphics.Rect;
import android.view.Window;

final class VisibleFrameUpdater
    implements Runnable
{

    VisibleFrameUpdater(ResourceManager resources, Window window)
    {
        owner = resources;
        this.window = window;
    }

    public final void run()
    {
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        owner.statusBarTop = rect.top;
    }

    private final Window window;
    private ResourceManager owner;
}
