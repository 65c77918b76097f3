/*
 * Process-wide ImageLoader facade that forwards every load to one delegate, fixed to the Glide
 * implementation at construction. Callers go through getInstance() so the backing loader can be
 * swapped in one place.
 */
package cn.renvetia.support.image;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ImageLoaders implements ImageLoader {

    /**
     * Created eagerly when the class loads, so getInstance() needs no locking and always returns
     * this same object.
     */
    private static final ImageLoaders instance = new ImageLoaders();

    public static ImageLoaders getInstance() {
        return instance;
    }

    private ImageLoader loader;

    private ImageLoaders() {
        this.loader = new GlideImageLoader();
    }

    @Override
    public void load(@NonNull View into, @NonNull String url, @Nullable ImageOptions options) {
        loader.load(into, url, options);
    }
}
