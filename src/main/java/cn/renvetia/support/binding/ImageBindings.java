/*
 * Data binding adapters that route the imageUrl, headUrl and circleUrl layout attributes to
 * ImageLoadHelper, passing the bound value through untyped so the helper decides how to load it.
 */
package cn.renvetia.support.binding;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import cn.renvetia.support.image.ImageLoadHelper;

public class ImageBindings {

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, Object resource) {
        ImageLoadHelper.loadImage(imageView, resource);
    }

    @BindingAdapter("headUrl")
    public static void loadHeadImage(ImageView imageView, Object obj) {
        // Unlike circleUrl, headUrl passes the default circular head drawable as the placeholder
        // instead of the generic loading image.
        ImageLoadHelper.loadCircleImage(imageView, obj, com.renvetia.parksonline.R.drawable.yq_default_circle_head);
    }

    @BindingAdapter("circleUrl")
    public static void loadCircleImage(ImageView imageView, Object obj) {
        ImageLoadHelper.loadCircleImage(imageView, obj);
    }
}
