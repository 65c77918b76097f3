/*
 * Static helpers that show an image in an ImageView either as a plain rectangle or clipped to a
 * circle. Both public overload pairs only choose the placeholder: the generic loading drawable by
 * default, or a caller-supplied resource id. A non-empty String is loaded with Glide. Anything
 * else falls back to setting a drawable as the view's background rather than its image content.
 */
package cn.renvetia.support.image;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import cn.renvetia.support.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoadHelper {

    public static void loadImage(ImageView imageView, Object resource) {
        loadRectImage(imageView, resource, com.renvetia.parksonline.R.drawable.yq_img_loading);
    }

    public static void loadImage(ImageView imageView, Object resource, int loadImgSrc) {
        loadRectImage(imageView, resource, loadImgSrc);
    }

    public static void loadCircleImage(ImageView imageView, Object resource) {
        loadCircleBitmap(imageView, resource, com.renvetia.parksonline.R.drawable.yq_img_loading);
    }

    public static void loadCircleImage(ImageView imageView, Object resource, int loadImgSrc) {
        loadCircleBitmap(imageView, resource, loadImgSrc);
    }

    /**
     * Chooses the path by runtime type. A non-empty String goes through Glide with the
     * placeholder. An Integer is treated as a drawable resource id and set as the background.
     * null, an empty string or any other type gets the placeholder as the background.
     */
    private static void loadRectImage(ImageView imageView, Object resource, int loadImgSrc){
        if (resource instanceof String && StringUtils.isNotEmpty(resource.toString())) {
            // DiskCacheStrategy.SOURCE keeps the original downloaded data on disk, so later loads
            // of the same URL can skip the network.
            Glide.with(imageView.getContext())
                    .load(resource)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(loadImgSrc)
                    .into(imageView);
        } else if (resource instanceof Integer) {
            imageView.setBackgroundResource((int) resource);
        } else
            imageView.setBackgroundResource(loadImgSrc);
    }

    private static void loadCircleBitmap(ImageView imageView, Object resource, int loadImgSrc){
        if (resource instanceof String && StringUtils.isNotEmpty(resource.toString())) {
            // asBitmap makes Glide hand the custom target a Bitmap, and centerCrop fills the
            // view's bounds before the bitmap is rounded. A square source therefore becomes a full
            // circle.
            Glide.with(imageView.getContext())
                    .load(resource)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(loadImgSrc)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // setCircular clips the drawable to a circle whose diameter is the
                            // bitmap's shorter side.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            // Integer resources are not special-cased here, so a drawable id passed to the circle
            // path shows the placeholder background instead.
            imageView.setBackgroundResource(loadImgSrc);
        }
    }
}
