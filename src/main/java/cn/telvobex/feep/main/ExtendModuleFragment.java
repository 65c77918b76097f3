/*
 * Shows the workspace screen: a top grid of two or three shortcuts and a lower grid of module
 * tiles from ExtendModuleMenuManager, padded with placeholder tiles to fill rows of four.
 * initListeners builds both grids using the GridViews that initViews looked up, so those fields
 * must be set first. Tapping a tile finds its activity class through ModuleRegister, records
 * selectedModuleId and launches the screen with that id attached. In this file the location-sign
 * screen opens only after a location permission request. A long press offers the module-setting
 * screen, whose result rebuilds the tiles. On resume or when unhidden, a network request fetches
 * per-module news flags for the adapter.
 */
package cn.telvobex.feep.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.telvobex.android.protocol.entity.FunctionModuleRequest;
import cn.telvobex.android.protocol.entity.FunctionModuleResponse;
import cn.telvobex.android.protocol.model.Module;
import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity;
import cn.telvobex.feep.commonality.list.BaseFragment;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.location.views.LocationSignActivity;
import cn.telvobex.feep.main.adapter.ExtendModuleAdapter;
import cn.telvobex.feep.main.adapter.ExtendModuleMenuInfo;
import cn.telvobex.feep.utils.ModuleRegister;
import cn.telvobex.feep.workplan.NewWorkPlanActivity;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ExtendModuleFragment extends BaseFragment {

    private GridView topGridView;
    private GridView moduleGridView;
    /**
     * Rows backing the top SimpleAdapter, each holding an icon resource under top_bottom_icon and
     * a label under top_bottom_name; list order decides which click position runs which action.
     */
    private List<Map<String, Object>> topItems;
    private ExtendModuleAdapter extendModuleAdapter;
    /**
     * Module id of the last tapped tile, set by the tap listener before launchModuleActivity reads
     * it; a placeholder tile leaves it at -1.
     */
    private int selectedModuleId;

    private final String logTag = "MainModuleFragment";
    /**
     * Pending news request; loadModuleNews cancels it before starting another and onDestroy
     * cancels it, so at most one is live.
     */
    private Subscription subscription;

    public ExtendModuleFragment() {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.extend_module, container, false);
    }

    @Override protected void initViews() {
        topGridView = (GridView) findView(R.id.extend_groud_top_bottem);
        moduleGridView = (GridView) findView(R.id.extend_module_drag_gridView);
    }

    /**
     * Relies on topGridView and moduleGridView already having been found by initViews.
     */
    @Override protected void initListeners() {
        initTopModules();
        initModuleGrid();

        View layoutGuideKnow = findView(R.id.layoutGuideKnow);
        // The guide overlay shows while GUIDE_APP is still 0, the default when unset; tapping its
        // button hides it and stores 1 so it stays hidden on later launches.
        if (PreferenceHelper.get("GUIDE_APP", 0) == 0) {
            layoutGuideKnow.setVisibility(View.VISIBLE);
            findView(R.id.btnGuideKnow).setOnClickListener(v -> {
                layoutGuideKnow.setVisibility(View.GONE);
                PreferenceHelper.put("GUIDE_APP", 1);
            });
        }
    }

    /**
     * Returns null before the fragment's view exists or after it is destroyed, so callers need the
     * view to be created.
     */
    @Override protected View findView(int resID) {
        return getView() == null ? null : getView().findViewById(resID);
    }

    /**
     * Builds the shortcuts in a fixed order: slot 0 is chat or work plan, slot 1 is collaboration,
     * and slot 2 is sign-in only when the location module is registered; the click listener below
     * maps positions to these slots.
     */
    private void initTopModules() {
        topItems = new ArrayList<>();
        Map<String, Object> item = new HashMap<>();

        // Filter id 14 chooses the chat shortcut over work plan; the click handler repeats the
        // same check so slot 0 opens the matching screen.
        if (ModuleRegister.getInstance().containsFilterId(14)) {
            item.put("top_bottom_icon", R.drawable.work_activity_speech);
            item.put("top_bottom_name", getResources().getString(R.string.online_chat));
            topItems.add(item);
        } else {
            item.put("top_bottom_icon", R.drawable.work_activity_wrokplan);
            item.put("top_bottom_name", getResources().getString(R.string.workplan));
            topItems.add(item);
        }

        Map<String, Object> collaborationItem = new HashMap<>();
        collaborationItem.put("top_bottom_icon", R.drawable.work_activity_share);
        collaborationItem.put("top_bottom_name", getResources().getString(R.string.concerted));
        topItems.add(collaborationItem);

        if (ModuleRegister.getInstance().hasModule(FEEnum.ModuleItemType.ModuleItemTypeLocation.getValue())) {
            Map<String, Object> signInItem = new HashMap<>();
            signInItem.put("top_bottom_icon", R.drawable.work_activity_pen);
            signInItem.put("top_bottom_name", getResources().getString(R.string.sign_in));
            topItems.add(signInItem);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), topItems, R.layout.extend_module_grid_top_item, new
                String[]{"top_bottom_icon", "top_bottom_name"}, new int[]{R.id.item_image, R.id.item_text});

        // Uses the same location check as the sign-in item, so 3 items get 3 columns and 2 items
        // get 2, keeping the shortcuts on one row.
        topGridView.setNumColumns(ModuleRegister.getInstance().hasModule(FEEnum.ModuleItemType.ModuleItemTypeLocation.getValue()) ? 3 : 2);
        topGridView.setAdapter(simpleAdapter);
        topGridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            if (position == 0) {
                // 判断使用哪个界面
                if (ModuleRegister.getInstance().containsFilterId(14)) {
                    // 在线即时沟通功能
                    new ContactPicker(getActivity())
                            .withTitle(MiscUtils.getStringById(R.string.lbl_message_title_chat))
                            .chatMode().start();
                } else {
                    getActivity().startActivity(intent.setClass(getActivity(), NewWorkPlanActivity.class));
                }
            } else if (position == 1) {
                getActivity().startActivity(intent.setClass(getActivity(), NewCollaborationActivity.class));
            } else if (position == 2) {
                // Slot 2 exists only with the location module; instead of launching directly it
                // asks for fine location under request code 114, and onLocationPermissionGranted
                // opens the sign-in screen.
                PermissionHelper.with(this)
                          .permissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                          .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_location))
                          .requestCode(114)
                          .request();
            }
        });
    }

    private void initModuleGrid() {
        List<ExtendModuleMenuInfo> items = ExtendModuleMenuManager.getInstance().getValidMenus();
        // For example, 6 menus leave remainder 2, so the loop adds 4 - 2 = 2 placeholders for two
        // full rows; 8 menus leave 0 and nothing is added.
        int itemRemainder = items.size() % 4;

        // pad the last row with placeholder items
        if (itemRemainder > 0) {
            for (int i = 0; i < 4 - itemRemainder; ++i) {
                ExtendModuleMenuInfo item = new ExtendModuleMenuInfo();
                // The long-click handler below treats any tile with this name as an empty slot.
                item.setName("null");
                item.setModuleId(-1);
                items.add(item);
            }
        }
        extendModuleAdapter = new ExtendModuleAdapter(getActivity(), items);
        moduleGridView.setAdapter(extendModuleAdapter);
        moduleGridView.setOnItemLongClickListener((parent, view, position, id) -> {
            ExtendModuleMenuInfo clickItem = (ExtendModuleMenuInfo) extendModuleAdapter.getItem(position);
            // Returning false for placeholders leaves the long press unconsumed, and no dialog is
            // shown for them.
            boolean isModule = !"null".equals(clickItem.getName());

            if (isModule) {
                new MessageDialog.Builder(getActivity())
                        .setContent("需要编辑调整应用吗？")
                        .setConfirmButton("去编辑", dialog -> {
                            Intent intent = new Intent(getActivity(), ModuleSettingActivity.class);
                            // Request code 886 is matched in onActivityResult, which rebuilds the
                            // tiles when the setting screen reports isMove.
                            getActivity().startActivityForResult(intent, 886);
                        }).setCancelButton(null, null).build().show();
            }

            return isModule;
        });

        moduleGridView.setOnItemClickListener((parent, view, position, id) -> {
            ExtendModuleMenuInfo informationBean = (ExtendModuleMenuInfo) extendModuleAdapter.getItem(position);
            int flags = informationBean.getFlag();
            // Stored in the field because launchModuleActivity reads it from there instead of
            // taking it as a parameter.
            selectedModuleId = informationBean.getModuleId();
            Class screen = ModuleRegister.getInstance().getModuleClass(informationBean.getModuleId());

            // The location-sign module goes through the same permission request as the top sign-in
            // shortcut; other modules open directly unless their flag is -1.
            if (screen == LocationSignActivity.class) {
                PermissionHelper.with(this)
                        .rationale(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_location))
                        .permissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
                        .requestCode(114)
                        .request();
            } else if (flags != -1) {
                Intent intent = new Intent(getActivity(), screen);
                launchModuleActivity(intent);
            }
        });
    }

    /**
     * Passes the tapped module id to the target screen as a JSON-serialised CoreItem whose status
     * holds selectedModuleId, under the cordova_show_info extra; a null intent is ignored.
     */
    private void launchModuleActivity(Intent intent) {
        if (intent == null) {
            return;
        }

        CoreItem coreItem = new CoreItem();
        coreItem.status = selectedModuleId;
        Log.d("dd", "=================>" + JsonHelper.getInstance().toJson(coreItem));
        intent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(coreItem));

        startActivity(intent);
    }

    /**
     * Cancels any pending news request so its result does not reach the adapter after the fragment
     * is gone.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Refreshes news flags each time the fragment resumes; onPause ends the same analytics page
     * name started here.
     */
    @Override public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage(logTag);
        loadModuleNews();
    }

    /**
     * Fragments switched with show and hide do not get onResume, so becoming visible again also
     * refreshes the news flags.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            loadModuleNews();
        }
    }

    @Override public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage(logTag);
    }

    /**
     * Runs when request code 114 is granted, which covers both the top sign-in shortcut and the
     * location-sign tile.
     */
    @PermissionGranted(114)
    public void onLocationPermissionGranted(){
        getActivity().startActivity(new Intent(getActivity(), LocationSignActivity.class));
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                     @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result to PermissionHelper along with this fragment, which carries the
        // @PermissionGranted(114) handler.
        PermissionHelper.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rebuilds only when the setting screen returned isMove as true, which its done button
        // sets after saving the menus.
        if (requestCode == 886 && data != null && data.getBooleanExtra("isMove", false)) {
            List<ExtendModuleMenuInfo> items = ExtendModuleMenuManager.getInstance().getValidMenus();
            // Same padding as initModuleGrid, computed another way: 5 menus give 4 - 1 = 3
            // placeholders; with 8 menus the guard below skips the loop, since 4 - 0 would add a
            // whole empty row.
            int itemRemainder =  4 - (items.size() % 4);

            if (items.size() % 4 > 0) {
                for (int i = 0; i < itemRemainder; ++i) {
                    ExtendModuleMenuInfo item = new ExtendModuleMenuInfo();
                    item.setName("null");
                    item.setModuleId(-1);
                    items.add(item);
                }
            }

            extendModuleAdapter.updateItems(items);
        }
    }

    /**
     * Runs only when filter id 1 is registered; it cancels any earlier request, then wraps the
     * callback-based network call in an Observable that emits a map from module id to its hasNews
     * flag.
     */
    private void loadModuleNews() {
        if (ModuleRegister.getInstance().containsFilterId(1)) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // The request is sent on the io scheduler and the map is delivered on the main thread,
            // where the adapter can be updated.
            subscription = Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                FunctionModuleRequest request = new FunctionModuleRequest();
                NetworkManager.getInstance().sendRequest(request, new ContentCallback() {

                    @Override public void onCompleted(ResponseContent responseContent) {
                        handleResponse((FunctionModuleResponse) responseContent);
                    }

                    @Override public void onCompleted(Object o) {
                        handleResponse((FunctionModuleResponse) o);
                    }

                    public void handleResponse(FunctionModuleResponse response) {
                        // Only error code "0" emits a map; any other code emits nothing, so the
                        // news marks keep their previous state.
                        if (TextUtils.equals(response.getErrorCode(), "0")) {
                            List<Module> modules = response.getModules();
                            Map<Integer, Boolean> maps = new HashMap<>();

                            for (Module module : modules) {
                                // Duplicate ids keep the flag of the last module in the list.
                                maps.put(MiscUtils.parseIntSafe(module.getId()), module.hasNews);
                            }
                            subscriber.onNext(maps);
                        }
                    }
                });
            }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
                Map<Integer, Boolean> maps = (Map<Integer, Boolean>) object;
                // The adapter can still be null if news arrives before initModuleGrid has run.
                if (extendModuleAdapter != null) {
                    extendModuleAdapter.updateNews(maps);
                }

                for (Integer integer : maps.keySet()) {
                    if (maps.get(integer)) {
                        break;
                    }
                }
            });
        }
    }
}
