/*
 * Runs the on-site sign form: a photo, a note limited to 100 characters, a title, and time and
 * address rows, all driven by an OnsiteSignPresenter through the PhotoContract.PhotoView2 methods.
 * bindData creates the presenter from the launching intent, and the presenter then fills fields,
 * shows rows and requests permissions by calling back into this activity. Permission grants, the
 * activity result from request 200 and saved-state bundles are passed on to the presenter, which
 * holds the form state.
 */
package cn.telvobex.feep.location.views;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.location.contract.PhotoContract;
import cn.telvobex.feep.location.presenter2.OnsiteSignPresenter;
import cn.telvobex.feep.location.widget.MaxLengthWatcher;

import com.renvetia.parksonline.R;

public class OnSiteSignActivity extends BaseActivity implements PhotoContract.PhotoView2 {
    private ImageView photoView;
    private EditText inputEdit;
    private ImageView deleteButton;
    private TextView addCustomText;
    private TextView textCount;
    private TextView timeText;
    private EditText titleEdit;
    private TextView addressText;
    private TextView titleCount;
    private LinearLayout timeLayout;
    private LinearLayout addressLayout;
    private View timeLine;
    private View titleLine;

    private PhotoContract.PhotoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onsite_sign);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenter.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter reads back what saveState wrote.
        this.presenter.restoreState(savedInstanceState);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.onsite_sign_title);
    }

    @Override
    public void bindView() {
        this.photoView = (ImageView) findViewById(R.id.onsite_sign_takePhoto);
        this.inputEdit = (EditText) findViewById(R.id.onsite_input_edit);
        this.deleteButton = (ImageView) findViewById(R.id.onsite_sign_delete);
        this.addCustomText = (TextView) findViewById(R.id.add_custom_tv);
        this.textCount = (TextView) findViewById(R.id.text_nums);

        this.timeText = (TextView) findViewById(R.id.tv_time_content);
        this.titleEdit = (EditText) findViewById(R.id.tv_title_content);
        this.addressText = (TextView) findViewById(R.id.tv_address_content);
        this.titleCount = (TextView) findViewById(R.id.title_nums);

        this.timeLayout = (LinearLayout) findViewById(R.id.time_layout);
        this.addressLayout = (LinearLayout) findViewById(R.id.address_layout);

        this.timeLine = findViewById(R.id.time_line);
        this.titleLine = findViewById(R.id.title_line);
    }

    @Override
    public void bindData() {
        this.presenter = new OnsiteSignPresenter(this);
        this.presenter.handleIntent(getIntent());
        // Caps the note at 100 characters; the watcher's text goes straight into the counter view.
        this.inputEdit.addTextChangedListener(new MaxLengthWatcher()
                .setMaxLength(100)
                .setEditText(inputEdit)
                .setListener(textContent -> textCount.setText(textContent)));
    }

    @Override
    public void bindListener() {
        this.photoView.setOnClickListener(v -> {
            this.presenter.previewPhoto();
        });

        this.deleteButton.setOnClickListener(v -> {
            this.presenter.deletePhoto();
        });

        this.addCustomText.setOnClickListener(v -> {
            this.presenter.submit(this.getContent());
        });
    }

    @Override
    public void showTime(String timeText) {
        if (this.timeText != null) this.timeText.setText(timeText);
    }

    @Override
    public void showTitle(String titleText) {
        if (this.titleEdit != null) this.titleEdit.setText(titleText);
    }

    @Override
    public String getTitleInput() {
        // Returns trimmed text, or "" when the view was not found.
        return titleEdit == null ? "" : titleEdit.getText().toString().trim();
    }

    /**
     * 提交时获取文本框输入内容
     */
    @Override
    public String getContent() {
        // Trimmed like the title; "" when the view is missing.
        return inputEdit == null ? "" : inputEdit.getText().toString().trim();
    }

    @Override
    public void watchTitle() {
        if (this.titleEdit != null) {
            titleEdit.addTextChangedListener(new MaxLengthWatcher()
                    .setEditText(titleEdit)
                    .setMaxLength(100)
                    .setListener(info -> showTitleCount(info)));
        }
    }

    private void showTitleCount(String info) {
        if (this.titleCount != null) titleCount.setText(info);
    }

    @Override
    public void setTitleCountVisible(boolean toShow) {
        // INVISIBLE keeps the counter's space in the layout, so hiding it does not shift the row.
        if (this.titleCount != null) titleCount.setVisibility(toShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showAddress(String address) {
        if (this.addressText != null) addressText.setText(address);
    }

    @Override
    public void setTitleEnabled(boolean enabled) {
        if (this.titleEdit != null) titleEdit.setEnabled(enabled);
    }

    @Override
    public void setTimeVisible(boolean visible) {
        // The row and its divider are shown or hidden together, and nothing changes if either view
        // is missing.
        if (this.timeLayout == null || this.timeLine == null) return;

        this.timeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.timeLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAddressVisible(boolean visible) {
        if (this.addressLayout == null || this.titleLine == null) return;

        this.addressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.titleLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Code 114 matches requestLocationPermission below; the presenter then moves to its next step.
     */
    @PermissionGranted(value = 114)
    public void onLocationPermissionGranted() {
        this.presenter.openNext();
    }

    /**
     * Code 113 matches requestCameraPermission below.
     */
    @PermissionGranted(value = 113)
    public void onCameraPermissionGranted() {
        this.presenter.takePhoto();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 200 with RESULT_OK reaches the presenter; cancelled or other results are
        // dropped.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            this.presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity finishes its own teardown.
        this.presenter.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(this, "LocationOnSite");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.startPageWithSession(this, "LocationOnSite");
    }

    @Override
    public void showPhoto(Bitmap bitmap) {
        // A null bitmap shows the add-photo placeholder again, e.g. after deletePhoto.
        if (bitmap == null) {
            this.photoView.setImageResource(R.drawable.location_photo_add_piture);
        } else {
            this.photoView.setImageBitmap(bitmap);
        }
    }

    @Override
    public BitmapDrawable getPhoto() {
        // Returns the image view's current drawable, which may be the placeholder, or null when
        // the view is missing.
        return photoView == null ? null : (BitmapDrawable) photoView.getDrawable();
    }

    @Override
    public void setDeleteVisible(boolean visible) {
        // Unlike the other setters this has no null check, so it needs onsite_sign_delete in the
        // layout.
        this.deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestLocationPermission() {
        PermissionHelper
                .with(this).requestCode(114)
                .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_location))
                .permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}).request();
    }

    @Override
    public void requestCameraPermission() {
        PermissionHelper
                .with(this).permissions(new String[]{Manifest.permission.CAMERA})
                .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_camera))
                .requestCode(113).request();
    }
}
