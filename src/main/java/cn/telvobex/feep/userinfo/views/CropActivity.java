package cn.telvobex.feep.userinfo.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.userinfo.contract.AvatarContract;
import cn.telvobex.feep.userinfo.presenter.CropPresenter;

import com.renvetia.parksonline.R;

import java.io.File;
import java.io.FileOutputStream;

public class CropActivity extends BaseActivity implements AvatarContract.AvatarView {

    public static final String EXTRA_IMAGE_PATH = "image_path";
    private static final int AVATAR_SIZE = 240;

    private CropPresenter presenter;
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_crop_activity);
        presenter = new CropPresenter(this);

        FEToolbar toolbar = (FEToolbar) findViewById(R.id.toolBar);
        toolbar.setTitle(R.string.userinfo_crop_title);
        toolbar.setNavigationOnClickListener(v -> {
            presenter.onCropCancel();
            finish();
        });
        toolbar.setRightText(R.string.userinfo_crop_upload);
        toolbar.setRightTextClickListener(v -> presenter.onCropped(crop()));

        source = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_IMAGE_PATH));
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(source);
    }

    private Uri crop() {
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        Bitmap scaled = Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true);
        File file = new File(CoreConfig.getSessionProvider().getImageCachePath(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void updateProgress(int progress) {
        LoadingDialog.setProgress(progress);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onUploadSuccess() {
        Intent data = new Intent();
        data.putExtra("MODIFY_TYPE", 701);
        data.putExtra("MODIFY_CONTENT", CoreConfig.getUserSession().getAvatarUrl());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onUploadFailure() {
        LoadingDialog.dismiss();
    }
}
