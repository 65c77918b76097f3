/*
 * Shows the asset module's count statistics and latest warnings, fills two app grids through
 * initAppGrid, and links to the other asset screens. onCreate sends a count request and a warning
 * request limited to three per page; onResponse routes each response by its request type, and
 * pull-to-refresh resends both. Scanning starts with a camera permission request using code 113.
 * Its grant callback opens the capture screen for a result, and onActivityResult opens the detail
 * screen for the scanned text.
 */
package cn.renvetia.function.asset;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.renvetia.base.BaseYqAppActivity;
import cn.renvetia.function.asset.adapter.AssetWarningAdapter;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.asset.AssetHomeRequest;
import cn.renvetia.model.protocol.asset.AssetHomeResponse;
import cn.renvetia.model.protocol.asset.AssetWarningRequest;
import cn.renvetia.model.protocol.asset.AssetWarningResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetMainActivityBinding;

import java.util.ArrayList;

public class AssetMainActivity extends BaseYqAppActivity {
    private AssetMainActivityBinding binding;
    /**
     * Passed to startActivityForResult and compared in onActivityResult, so both sides use its
     * current value.
     */
    public static int scanRequestCode = 0;
    private AssetWarningAdapter warningAdapter;
    /**
     * Built once in onCreate and resent on every refresh, so the page size of "3" stays in force.
     */
    AssetWarningRequest warningRequest;


    public static Intent createIntent(Context context, YqModuleVO vo) {
        Intent intent = new Intent(context, AssetMainActivity.class);
        // The cast needs getSubModuleList() to be an ArrayList of Parcelable items at runtime, or
        // it throws ClassCastException.
        intent.putParcelableArrayListExtra("extra_data", (ArrayList<? extends Parcelable>) vo.getSubModuleList());
        intent.putExtra("app_title", vo.getModule());
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Falls back to the asset_module string when the "app_title" extra is empty.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.asset_module) : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_asset_main_activity);
        initAppGrid(binding.assetApps, binding.localApps);

        warningAdapter = new AssetWarningAdapter(this);
        binding.lastTaskList.setAdapter(warningAdapter);
        // 数量统计请求
        sendRequest(new AssetHomeRequest(), AssetHomeResponse.class);
        // 预警request
        warningRequest = new AssetWarningRequest();
        warningRequest.setPerPageNums("3");
        sendRequest(warningRequest, AssetWarningResponse.class);
        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        // Both requests are resent on each pull; the spinner stops only when the count response
        // arrives.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest(new AssetHomeRequest(), AssetHomeResponse.class);
                sendRequest(warningRequest, AssetWarningResponse.class);
            }
        });
    }


    @Override
    protected void onResponse(RequestContent request, cn.telvobex.feep.core.network.request.ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Any response whose request is not an AssetHomeRequest is cast as a warning response, so
        // only these two request types can reach this method without a cast failure.
        if (request instanceof AssetHomeRequest) {
            AssetHomeResponse response = (AssetHomeResponse) responseContent;
            binding.setAssetDetail(response.getDetail());
            // The refresh spinner and loading mask are cleared only here, on the count response.
            binding.refreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
        } else {
            AssetWarningResponse response = (AssetWarningResponse) responseContent;
            warningAdapter.setDataList(response.getList());
        }
    }

    public void goAssetInfo(View view) {
        startActivity(AssetInfoMainActivity.createIntent(this));
    }

    public void goWarning(View view) {
        startActivity(AssetBaseWrapActivity.createIntent(this, "warning", ""));
    }

    public void goRepair(View view) {
        startActivity(AssetRepairActivity.createIntent(this));
    }

    public void goType(View view) {
        startActivity(AssetTypeActivity.createIntent(this));
    }

    public void goAssetDistribute(View view) {
        startActivity(AssetDistributeActivity.createIntent(this));
    }

    public void goBuyAnalyse(View view) {
        startActivity(AssetBuyAnalyseActivity.createIntent(this));
    }

    public void goCheck(View view) {
        startActivity(AssetBaseWrapActivity.createIntent(this, "check", ""));
    }

    public void goScan(View view) {
        // Request code 113 must equal the value in @PermissionGranted(113), which marks the method
        // PermissionHelper runs once the camera permission is granted.
        PermissionHelper.with(this)
                .rationaleMessage(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_camera))
                .permissions(new String[]{Manifest.permission.CAMERA})
                .requestCode(113)
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the scan request code opens the detail screen, using the
        // "result" extra of the returned intent.
        if (requestCode == scanRequestCode && resultCode == Activity.RESULT_OK) {
            startActivity(AssetDetailActivity.createIntent(this, data.getExtras().getString("result")));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionHelper so it can invoke the matching @PermissionGranted
        // method.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(113)
    public void onCameraPermissionGranted() {
        // Without an available camera the scan does nothing.
        if (DeviceUtils.isCameraAvailable(this)) {
            startActivityForResult(new Intent(this, CaptureActivity.class), scanRequestCode);
        }
    }

}
