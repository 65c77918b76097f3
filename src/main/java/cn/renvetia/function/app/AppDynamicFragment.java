/*
 * Shows the application module page. It requests the module list when the view is created, on
 * pull-to-refresh and on every company change event. onResponse then shows either a two-column
 * grid backed by ModuleListAdapter or a vertical list backed by SubModuleAdapter, depending on the
 * response's show type. Icon taps inside the vertical list come back through onModuleSelected.
 * That method builds an intent and launches it, starts it for a result, or first asks for camera
 * permission and keeps it in pendingIntent until onCameraPermissionGranted runs. EventBus
 * registration spans from onCreateView to onDestroyView.
 */
package cn.renvetia.function.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity;
import cn.telvobex.feep.commonality.ApprovalCollaborationListActivity;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.email.MailBoxHomeActivity;
import cn.telvobex.feep.utils.ModuleRegister;
import cn.renvetia.base.BaseYqSupportFragment;
import cn.renvetia.function.app.adapter.ModuleIconAdapter;
import cn.renvetia.function.app.adapter.ModuleListAdapter;
import cn.renvetia.function.app.adapter.SubModuleAdapter;
import cn.renvetia.function.app.module.AppModuleFactory;
import cn.renvetia.function.asset.AssetDetailActivity;
import cn.renvetia.model.entity.eventbus.CompanyChangeEvent;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.model.protocol.YqApplicationRequest;
import cn.renvetia.model.protocol.YqApplicationResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.tencent.bugly.crashreport.inner.InnerAPI;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.LoadingListBinding;

import org.greenrobot.eventbus.Subscribe;

/**
 * 应用动态Fragment
 */

public class AppDynamicFragment extends BaseYqSupportFragment
        implements View.OnClickListener, ModuleIconAdapter.OnModuleClickListener {
    /**
     * Intent extra flag read in onModuleSelected; when true, the module is started for a result
     * instead of with a plain startActivity.
     */
    public static String START_FOR_BACK_KEY = "START_FORBACK";
    /**
     * Intent extra holding the request code for startActivityForResult; 1 is used when the extra
     * is missing.
     */
    public static String REQUEST_EXT_KEY = "request_ext";
    private LoadingListBinding binding;
    private ModuleListAdapter moduleAdapter;
    private SubModuleAdapter subModuleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.yq_app_dynamic_fragment, container, false);
        // The empty layout is hidden unless the module register contains filter id 14.
        if (!ModuleRegister.getInstance().containsFilterId(14)) {
            binding.emptyLayout.setVisibility(View.GONE);
        }
        // Initial load; the linear layout manager set below only lasts until onResponse chooses
        // grid or list.
        sendRequest(new YqApplicationRequest(), YqApplicationResponse.class);
        moduleAdapter = new ModuleListAdapter(getActivity());
        subModuleAdapter = new SubModuleAdapter(getActivity());
        // Icon taps inside each sub-module grid reach onModuleSelected through this listener.
        subModuleAdapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerView.setListener(new SwipeRefreshRecyclerView.RecyclerLoadListener() {
            @Override
            public void onRefreshStarted() {
                // A refresh repeats the full request, and onResponse replaces all items and stops
                // the spinner.
                sendRequest(new YqApplicationRequest(), YqApplicationResponse.class);
            }
            @Override
            public void onLoadMore() {

            }
        });
        bindClicks();
        // Paired with the unregister in onDestroyView; registering a second time without it would
        // make EventBus throw for an already registered subscriber when the view is recreated.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops company events from calling sendRequest once the view and its
        // binding are gone.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void bindClicks() {
        binding.emptyLayout.setOnClickListener(this);
        binding.errorLayout.setOnClickListener(this);
        binding.loadLayout.setOnClickListener(this);
        binding.noNetLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One intent is reused by whichever case matches; ids without a case do nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.yq_app_todo_rlayout:
                intent.setClass(getActivity(), ApprovalCollaborationListActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.yq_app_chat_rlayout:
                new ContactPicker(getActivity())
                        .setTitle(MiscUtils.getStringById(R.string.lbl_message_title_chat))
                        .setSingleSelect()
                        .start();
                break;
            case R.id.yq_app_email_rlayout:
                intent.setClass(getActivity(), MailBoxHomeActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.yq_app_xietong_rlayout:
                intent.setClass(getActivity(), NewCollaborationActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // The cast relies on this fragment only sending YqApplicationRequest with
        // YqApplicationResponse as the expected type.
        YqApplicationResponse applicationResponse = (YqApplicationResponse) response;

        // Show type "0" selects the two-column grid; any other value, null included, falls through
        // to the vertical list. The layout manager and adapter are swapped together on each
        // response because the type can differ between responses.
        if ("0".equals(applicationResponse.getShowType())) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.recyclerView.setAdapter(moduleAdapter);
            moduleAdapter.replaceItems(applicationResponse.getList());
        } else {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(subModuleAdapter);
            subModuleAdapter.replaceItems(applicationResponse.getList());
        }

        // Runs after either branch, so the footer, refresh spinner and loading mask clear on every
        // response.
        binding.recyclerView.hideFooter();
        binding.recyclerView.setRefreshing(false);
        binding.loadingMask.hide();
    }

    /**
     * Keeps the intent built in onModuleSelected across the camera permission request so that
     * onCameraPermissionGranted can launch it.
     */
    Intent pendingIntent;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results return before any extras are read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Request 100 expects a "result" string extra, which is passed to
                // AssetDetailActivity.createIntent.
                Bundle bundle = data.getExtras();
                String result = bundle.getString("result");
                startActivity(AssetDetailActivity.createIntent(InnerAPI.context, result));
                break;

            default:
                break;
        }
    }
    /**
     * 响应公司变更事件
     */
    @Subscribe
    public void onEvent(CompanyChangeEvent event) {
        Log.d("dd", "应用-->公司状态改变");
        // A company change triggers the same full reload as a pull-to-refresh.
        sendRequest(new YqApplicationRequest(), YqApplicationResponse.class);
    }

    @Override
    public void onModuleSelected(AppModule module) {
        Log.d("dd", "子模块");
        // Modules flagged yq are resolved by AppModuleFactory from the module itself; the rest are
        // looked up by menu id and opened with a JSON CoreItem extra.
        if (module.isYq()) {
            pendingIntent = AppModuleFactory.createIntent(getActivity(), module);
            // A null intent means the factory has no target, so the user only sees a toast.
            if (pendingIntent == null) {
                ToastUtils.showToast("该模块暂未开发");
            } else if (StringUtils.isSameNonEmpty("9_2", module.getHardCode()) &&
                    !PermissionHelper.hasPermissions(getActivity(), new String[]{Manifest.permission.CAMERA})) {
                // Hard code "9_2" needs the camera. Without that permission, the intent waits in
                // pendingIntent, and request code 113 ties the grant back to
                // onCameraPermissionGranted.
                PermissionHelper.with(this)
                        .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_camera))
                        .permissions(new String[]{Manifest.permission.CAMERA})
                        .requestCode(113)
                        .request();
            } else if (pendingIntent.getBooleanExtra(START_FOR_BACK_KEY, false)) {
                getActivity().startActivityForResult(pendingIntent, pendingIntent.getIntExtra(REQUEST_EXT_KEY, 1));
            } else {
                getActivity().startActivity(pendingIntent);
            }
        } else {
            // When no registered intent exists for the menu id, the tap is silently dropped.
            Intent intent = AppModuleFactory.createRegisteredIntent(getActivity(), module.getMenuId());
            if (intent != null) {
                CoreItem item = new CoreItem();
                item.menuId = module.getMenuId();
                // The extra carries only the menu id, serialized to JSON by JsonHelper.
                intent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(item));
                getActivity().startActivity(intent);
            }
        }
    }

    @PermissionGranted(113)
    public void onCameraPermissionGranted() {
        // After a grant, the intent is started for a result regardless of START_FOR_BACK_KEY,
        // using the request code from REQUEST_EXT_KEY or 1.
        getActivity().startActivityForResult(pendingIntent, pendingIntent.getIntExtra(REQUEST_EXT_KEY, 1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to PermissionHelper lets it reach the method annotated with the
        // matching code, here 113.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
