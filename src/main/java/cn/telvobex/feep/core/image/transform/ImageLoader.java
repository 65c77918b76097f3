package cn.telvobex.feep.core.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import cn.telvobex.feep.core.R;

public class ImageLoader {

    public static void loadUrl(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadUrlWithPlaceholder(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadUrlWithPlaceholder(Context context, ImageView view, int resId, int placeholder) {
        Glide.with(context).load(resId).placeholder(placeholder).error(placeholder).into(view);
    }

    public static void loadResource(Context context, ImageView view, int resId) {
        Glide.with(context).load(resId).into(view);
    }

    public static void loadResourceWithError(Context context, ImageView view, int resId, int errorId) {
        Glide.with(context).load(resId).error(errorId).into(view);
    }

    public static void loadAvatar(Context context, ImageView view, String url, String userId, String name) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.administrator_icon);
            return;
        }
        Glide.with(context).load(url)
                .placeholder(R.drawable.administrator_icon)
                .error(R.drawable.administrator_icon)
                .bitmapTransform(new CircleTransform(context))
                .into(view);
    }

    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            return "cn.telvobex.feep.core.image.transform.CircleTransform";
        }
    }
}
