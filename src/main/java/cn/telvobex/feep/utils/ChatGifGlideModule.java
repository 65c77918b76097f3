package cn.telvobex.feep.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

/**
 * Gives Glide's memory cache and bitmap pool each an eighth of the maximum heap, and prefers
 * RGB_565 decoding for all images.
 */
public class ChatGifGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Apply options to the builder here.
        int cacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        // A 256 MB heap gives 32 MB here and 32 MB to the pool, so the two together can hold a
        // quarter of the heap.
        builder.setMemoryCache(new LruResourceCache(cacheSize)); // 图片的内存缓存
        builder.setBitmapPool(new LruBitmapPool(cacheSize)); // 使用内存作为图片的缓存
        // set the global default format used for decoding images
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // register componets when needed
    }
}
