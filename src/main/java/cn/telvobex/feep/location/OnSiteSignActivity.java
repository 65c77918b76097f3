/*
 * On-site sign-in screen: the user takes a camera photo, adds an optional description, and submits
 * both as one attachment upload. Before upload, submitSign checks that a photo exists and that its
 * file's last-modified time lies within 10 seconds of when the photo was accepted. The request
 * body is a LocationRequest when the screen was opened with the TAKE_PHOTO extra, and an
 * OnsiteSignRequest otherwise. Both use the same random GUID as the attachment. On success it may
 * post SignSuccessEvent, then asks for location permission and opens a location screen chosen by
 * signType. The photo file is removed on delete or when the screen is destroyed.
 */
package cn.telvobex.feep.location;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.library.util.PhotoHelper;
import cn.telvobex.android.protocol.entity.LocationRequest;
import cn.telvobex.android.protocol.entity.OnsiteSignRequest;
import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.event.SignSuccessEvent;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.form.util.IntentHelper;
import cn.telvobex.feep.location.views.LocationSearchPoiActivity;
import cn.telvobex.feep.location.views.LocationSignActivity;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class OnSiteSignActivity extends BaseActivity {
    private EditText descriptionEdit;
    private ImageView takePhotoButton, deletePhotoButton;

    /**
     * Created only after camera permission is granted, so it can be null after the activity is
     * recreated; photoOutputPath is then the fallback.
     */
    private PhotoHelper photoHelper;
    private boolean hasPhoto = false;
    /**
     * An empty string means no photo has been accepted yet.
     */
    private String photoPath = "";
    private Bitmap photoBitmap = null;
    /**
     * Restored from saved state so a camera result arriving after recreation can still find the
     * file.
     */
    private String photoOutputPath = "";

    /**
     * Zero means the caller gave no coordinate; submitSign handles that case.
     */
    private double latitude = 0;
    private double longitude = 0;

    private boolean isTakePhoto = false;
    /**
     * Defaults to "2", but with TAKE_PHOTO it becomes the extra's value or "" if the extra is
     * absent.
     */
    private String sendType = "2";
    private String titleData = "";
    /**
     * 602 routes to LocationSearchPoiActivity after success; any other value routes to
     * LocationSignActivity.
     */
    private int signType = 604;
    private String addressData = "";
    /**
     * Milliseconds, set when a photo result is accepted and compared with the file's last-modified
     * time.
     */
    private long photoTime = 0L;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Read before setContentView so the value is ready before any later camera result.
            photoOutputPath = savedInstanceState.getString("PHOTO_OUTPUT_PATH", "");
        }
        setContentView(R.layout.onsite_sign);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Prefers the live helper's path; falls back to the restored one when no helper exists.
        outState.putString("PHOTO_OUTPUT_PATH", photoHelper != null ? photoHelper.getOutputPath() : photoOutputPath);
    }

    @Override protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.onsite_sign_title);
        toolbar.setRightText(R.string.UMFeedbackSummit);

        toolbar.setRightTextClickListener(view -> submitSign());
    }

    @Override public void bindView() {
        takePhotoButton = (ImageView) findViewById(R.id.onsite_sign_takePhoto);
        descriptionEdit = (EditText) findViewById(R.id.onsite_input_edit);
        deletePhotoButton = (ImageView) findViewById(R.id.onsite_sign_delete);
    }

    @Override public void bindData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The other extras are read only when TAKE_PHOTO is true; otherwise the field
                // defaults stay in place.
                isTakePhoto = bundle.getBoolean("TAKE_PHOTO", false);
                if (isTakePhoto) {
                    sendType = bundle.getString("SEND_TYPE", "");
                    longitude = bundle.getDouble("Longitude_Data", 0);
                    latitude = bundle.getDouble("Latitude_Data", 0);
                    titleData = bundle.getString("Title_Data", "未知名称");
                    addressData = bundle.getString("Address_Data", "未知位置");
                    signType = bundle.getInt("TYPE", 604);
                }
            }
        }
    }

    @Override public void bindListener() {
        takePhotoButton.setOnClickListener(view -> {
            if (!hasPhoto) {
                // Request code 113 leads to onCameraPermissionGranted once permission is granted.
                PermissionHelper.with(this)
                        .permissions(new String[] {Manifest.permission.CAMERA})
                        .rationaleMessage(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_camera))
                        .requestCode(113)
                        .request();
            } else {
                // With a photo present, a tap previews the local file; its path has no http
                // prefix, so ShowNetPhotoActivity loads it from disk.
                Intent intent = new Intent(OnSiteSignActivity.this, ShowNetPhotoActivity.class);
                intent.putExtra("NET_PHOTO_URL", photoPath);
                intent.putExtra("NET_PHOTO_TITLE", "拍照详情");
                startActivity(intent);
            }
        });

        deletePhotoButton.setOnClickListener(view -> {
            // The bitmap is recycled before deletePhoto removes the file and the button is reset.
            if (photoBitmap != null && !photoBitmap.isRecycled()) {
                photoBitmap.recycle();
            }
            deletePhoto();
            takePhotoButton.setImageResource(R.drawable.takephoto_btn);
            deletePhotoButton.setVisibility(View.GONE);
            hasPhoto = false;
        });
    }

    private void submitSign() {
        String sign = descriptionEdit.getText().toString();
        // Checks run in order: a photo exists, then the file is still on disk, then its
        // modification time.
        if (!hasPhoto) {
            ToastUtil.showToast(getResources().getString(R.string.onsite_sign_nophoto_toast));
        } else {
        	File photo = new File(photoPath);
            if (!photo.exists()) {
                ToastUtil.showToast(getResources().getString(R.string.lbl_text_pic_not_exist));
            } else {
            	// Example: photoTime 1,000,000 and lastModified 1,004,000 differ by 4,000 ms and
            	// pass; lastModified 1,015,000 differs by 15,000 ms and is rejected.
            	long photoTime = photo.lastModified();
            	// 照片文件修改时间与拍照时间相差超过10秒，视为照片已被改动
                if (Math.abs(this.photoTime - photoTime) > 10 * 1000l) {
                    ToastUtil.showToast(getResources().getString(R.string.lbl_text_check_not_modify));
                } else {
                	//签到唯一标识符
                	final String uniqueId = UUID.randomUUID().toString();
                	
                	OnsiteSignRequest request = new OnsiteSignRequest();
                	// An empty description is replaced by a resource text before either request
                	// uses it.
                	if ("".equals(sign))
                		sign = getResources().getString(R.string.onsite_no_description);
                	request.setName(sign);
                	
                	request.setGUID(uniqueId);
                	
                	// If either coordinate is zero, fixed coordinates are sent instead. The
                	// LocationRequest below always gets the raw values.
                	if (latitude == 0 || longitude == 0) {
                		request.setLatitude("22.372038");
                		request.setLongitude("113.574072");
					} else {
						request.setLatitude("" + latitude);
						request.setLongitude("" + longitude);
					}
                	LocationRequest requestRequest = new LocationRequest();
                	requestRequest.setAddress(addressData);
                	requestRequest.setSendType(sendType);
                	requestRequest.setLatitude("" + latitude);
                	requestRequest.setLongitude("" + longitude);
                	requestRequest.setGuid(uniqueId);
                	requestRequest.setPdesc(sign);
                	// titleData can only be null if the extra was explicitly stored as null.
                	requestRequest.setName(titleData == null ? "未知名称" : titleData);
                	
                	FileRequest fileRequest = new FileRequest();
                	FileRequestContent fileContent = new FileRequestContent();
                	// 与签到项目相同的GUID ----> 唯一标识符
                	fileContent.setAttachmentGUID(uniqueId);
                	List<String> path = new ArrayList<>();
                	path.add(photoPath);
                	fileContent.setFiles(path);
                	// The upload adds this one file and removes no existing attachments.
                	fileContent.setDeleteFileIds(null);

                	fileRequest.setFileContent(fileContent);
                	// Only one of the two prepared requests is sent; the other is discarded.
                	fileRequest.setRequestContent(isTakePhoto ? requestRequest : request);
                	AttachmentUploader attachmentRequest = new AttachmentUploader(this);
                	attachmentRequest
                    .setFileRequest(fileRequest)
                    .setTransferListener(new HandlerTransferListener() {
						
                    	@Override
						public void onStarted() {
							LoadingDialog.show(OnSiteSignActivity.this);
						}

						@Override public void updateProgress(long currentBytes, long totalBytes, boolean done) {
							// Integer percentage, for example 512 of 2048 bytes gives 100 * 512 /
							// 2048 = 25.
							LoadingDialog.setProgress((int) (100L * currentBytes / totalBytes * 1.0f));
						}
					})
                	.setCallback(new ContentCallback<ResponseContent>() {

						@Override
						public void onCompleted(ResponseContent content) {
							LoadingDialog.dismiss();
							String errorCode = content.getErrorCode();
							String errorMsg = content.getErrorMessage();
							// Only the error code "0" counts as success; any other value,
							// including null, shows the server's message.
							if (!TextUtils.equals("0", errorCode)) {
								ToastUtil.showToast(errorMsg);
							} else {
								if (isTakePhoto) {
									SignSuccessEvent event = new SignSuccessEvent();
									event.success = true;
									EventBus.getDefault().post(event);
								}
								ToastUtil.showToast(getResources().getString(
										R.string.location_sign_in_success));
								// Request code 114 leads to onLocationPermissionGranted; it is
								// reached only after a successful upload.
								PermissionHelper.with(OnSiteSignActivity.this)
						                .requestCode(114)
						                .rationaleMessage(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_location))
						                .permissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION})
						                .request();
							}
						}

						@Override public void onFailure(RequestError requestError) {
							// A failed upload closes the dialog and shows an error message. The
							// photo and the entered text remain, so the user can submit again.
							LoadingDialog.dismiss();
							ToastUtil.showToast(getResources().getString(R.string.message_operation_fail));
						}
					})
                	.start();
                }
            }
        }
    }

    @PermissionGranted(114)
    public void onLocationPermissionGranted() {
        if (signType == 602) {
            startActivity(IntentHelper.newIntent(this, LocationSearchPoiActivity.class));
        } else {
            startActivity(IntentHelper.newIntent(this, LocationSignActivity.class));
        }
    }

    @PermissionGranted(113)
    public void onCameraPermissionGranted() {
        photoHelper = new PhotoHelper(this);
        photoHelper.takePhoto();
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionHelper, which calls the method annotated with the
        // matching request code.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is handled as the camera capture result.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // The previous photo's file is deleted before photoPath points at the new one.
            if (!photoPath.equals("")) {
                PhotoHelper.deleteFile(photoPath);
            }
            photoPath = photoHelper != null ? photoHelper.getOutputPath() : photoOutputPath;
            photoBitmap = PhotoHelper.compressBitmap(photoPath);
            if (photoBitmap == null) {// 没有拍照
                // When nothing could be decoded, the button keeps its current image and hasPhoto
                // is left unchanged.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) takePhotoButton.getDrawable();
                if (bitmapDrawable != null) {
                    photoBitmap = bitmapDrawable.getBitmap();
                    takePhotoButton.setImageBitmap(photoBitmap);
                }
            } else {// 拍照
            	// The accepted time is when the result arrives, not the file's own time;
            	// submitSign allows 10 seconds of difference.
            	photoTime = new Date().getTime();
                takePhotoButton.setImageBitmap(photoBitmap);
                hasPhoto = true;
                deletePhotoButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override protected void onDestroy() {
        // The photo file is removed when the screen closes, whether or not it was submitted.
        deletePhoto();
        super.onDestroy();
    }

    private void deletePhoto() {
        // Removes the file at photoPath if present; photoPath itself is not reset.
        File file = new File(photoPath);
        if (file.exists()) {
            file.delete();
        }
        if (photoBitmap != null && photoBitmap.isRecycled()) {
            photoBitmap.recycle();
            takePhotoButton.setImageBitmap(null);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(this, "LocationOnSite");
    }

    @Override protected void onResume() {
        super.onResume();
        AnalyticsHelper.startPageWithSession(this, "LocationOnSite");
    }
}
