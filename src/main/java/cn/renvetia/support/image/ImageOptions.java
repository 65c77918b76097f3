package cn.renvetia.support.image;

import com.bumptech.glide.request.animation.ViewPropertyAnimation;

/**
 * Per-request display settings that GlideImageLoader reads to configure a Glide request:
 * placeholder and error drawables, center crop, memory-cache skipping, an appearance animation and
 * a fixed decode size. Only getters are declared, and a null size or transition means that option
 * is not applied.
 */
public class ImageOptions {

    /**
     * 占位图资源
     */
    private int placeholderRes;

    /**
     * 设置图像大小
     */
    private Size size;

    /**
     * 错图占位
     */
    private int errorRes;

    /**
     * 裁剪
     */
    private boolean centerCrop;

    /**
     * 是否跳过内存缓存
     */
    private boolean skipMemoryCache;

    /**
     * Animation Glide runs when the image is first shown. null means none is applied.
     */
    private ViewPropertyAnimation.Animator transition;

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public Size getSize() {
        return size;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public ViewPropertyAnimation.Animator getTransition() {
        return transition;
    }

    /**
     * A non-static inner class, so each Size instance belongs to an enclosing ImageOptions. width
     * and height are package-private and read directly by GlideImageLoader's override call.
     */
    public class Size {
        int width;

        int height;
    }
}
