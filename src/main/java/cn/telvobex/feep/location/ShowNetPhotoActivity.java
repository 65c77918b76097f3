/*
 * Shows one image full screen in a zoomable PhotoView, taken from the NET_PHOTO_URL extra, with
 * the title taken from NET_PHOTO_TITLE or a default string. A URL starting with "http" is loaded
 * by Glide, and the progress bar is hidden on either success or failure. Any other value is
 * treated as a local path: it is decoded on a background thread and passed to the UI thread
 * through the handler. An empty or missing URL closes the screen at once.
 */
package cn.telvobex.feep.location;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import cn.telvobex.feep.commonality.support.BitmapUtils;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEStatusBar;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.softfarique.photoviewlibrary.PhotoView;
import com.renvetia.parksonline.R;

public class ShowNetPhotoActivity extends BaseActivity {
    private PhotoView photoView;
    private ProgressBar progressBar;
    private Bitmap bitmap;
    /**
     * Built during activity construction on the main thread, so handleMessage updates views on the
     * UI thread; any message triggers it.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override public boolean handleMessage(Message msg) {
            photoView.setImageBitmap(bitmap);
            progressBar.setVisibility(View.GONE);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shownetphoto);
    }

    @Override protected boolean optionStatusBar() {
        return FEStatusBar.setDarkStatusBar(this);
    }

    @Override
    public void bindView() {
        super.bindView();
        photoView = (PhotoView) findViewById(R.id.net_photoview);
        progressBar = (ProgressBar) findViewById(R.id.net_photo_bar);
    }

    @Override protected void toolBar(FEToolbar toolbar) {
        String title = getIntent().getStringExtra("NET_PHOTO_TITLE");
        toolbar.setTitle(TextUtils.isEmpty(title) ? getResources().getString(R.string.location_picture)
                : title);
    }

    @Override public void bindData() {
        final String url = getIntent().getStringExtra("NET_PHOTO_URL");
        // A missing or empty URL closes the screen without loading anything.
        if (TextUtils.isEmpty(url))
            finish();
        else {
            Logger.logDebug(url);
            // 判断url是网络地址还是本地地址，true--->网络地址
            if (url.startsWith("http")) {
                Glide
                .with(this).load(url)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {

					@Override
					public boolean onException(Exception arg0, String arg1,
							Target<GlideDrawable> arg2, boolean arg3) {
						progressBar.setVisibility(View.GONE);
						ToastUtil.showToast(getResources().getString(R.string.lbl_text_logo_download_error));
						// Returning false lets Glide continue its default failure handling on the
						// target.
						return false;
					}

					@Override
					public boolean onResourceReady(GlideDrawable arg0, String arg1,
							Target<GlideDrawable> arg2, boolean arg3, boolean arg4) {
						progressBar.setVisibility(View.GONE);
						// Returning false lets Glide place the image into photoView as usual.
						return false;
					}
				})
				.into(photoView);
            } else {
                new Thread(new Runnable() {
                    @Override public void run() {
                        // The bitmap field is written on the worker thread and read in
                        // handleMessage once the message is delivered.
                        bitmap = BitmapUtils.loadBitmap(url);
                        handler.sendMessage(new Message());
                    }
                }).start();
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            // Only the locally decoded bitmap is recycled; Glide manages the images it loads.
            bitmap.recycle();
        }
    }
}
