/*
 * Lists repair requests or, in board mode, alerts, chosen by the "isBoadr" extra being "yes". A
 * type fragment fills the left pane. The first type selection creates the list fragment, and later
 * selections filter it. A FormStateEvent sends a state update built from a key stored in
 * preferences and then clears that key. If the reply reports data, the list is refreshed.
 */
package cn.renvetia.function.property;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.property.adapter.RepairTypeAdapter;
import cn.renvetia.model.entity.eventbus.FormStateEvent;
import cn.renvetia.model.protocol.property.PropertyRepairTypeResponse;
import cn.renvetia.model.protocol.property.PropertyUpdateStateRequest;
import cn.renvetia.model.protocol.property.PropertyUpdateStateResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RepairListActivityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 报修/告警
 *
 */

public class RepairBoardListActivity extends BaseYqActivity implements RepairTypeAdapter.TypeSelectListener {

    private RepairListActivityBinding binding;
    PropertyRepairFragment listFragment;
    RepairTypeFragment typeFragment;


    /**
     * The extra key is spelled "isBoadr" here and read back with the same spelling elsewhere in
     * this class. Only "yes" selects board mode.
     */
    public static Intent createIntent(Context context, String isBoard) {
        Intent intent = new Intent(context, RepairBoardListActivity.class);
        intent.putExtra("isBoadr", isBoard);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Board mode uses the alert title and every other value uses the repair title, unless
        // "app_title" overrides either.
        if ("yes".equals(getIntent().getStringExtra("isBoadr"))) {
            toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_contract_warning) : getIntent().getStringExtra("app_title"));
        } else {
            toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_main_repair) : getIntent().getStringExtra("app_title"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_repari_list_activity);
        // The type fragment gets "yes" or "no", while the list fragment created later receives the
        // raw extra value.
        typeFragment = RepairTypeFragment.newInstance("yes".equals(getIntent().getStringExtra("isBoadr")) ? "yes" : "no");
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.repair_type_list, typeFragment);
        fragmentTransaction.commit();

        // Registered so onEvent receives FormStateEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With no thread mode given, EventBus uses its default POSTING mode, so this runs on the
     * thread that posted the event.
     */
    @Subscribe
    public void onEvent(FormStateEvent event) {
        PropertyUpdateStateRequest updateStateRequest = new PropertyUpdateStateRequest();
        // A request is sent only when a stored key exists, but the key is cleared either way. Each
        // stored key is therefore used at most once.
        String result = PreferenceHelper.get("YQPARAMS", "");
        if (StringUtils.isNotEmpty(result)) {
            updateStateRequest.setMasterkey(result);
            updateStateRequest.setType("2");
            sendRequest(updateStateRequest, PropertyUpdateStateResponse.class);
        }
        PreferenceHelper.put("YQPARAMS", "");
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent content) {
        super.onResponse(request, content);
        PropertyUpdateStateResponse updateStateResponse;
        if (request instanceof PropertyUpdateStateRequest) {
            updateStateResponse = (PropertyUpdateStateResponse) content;
            // The refresh relies on listFragment already existing, which happens only after a type
            // has been selected.
            if ("YES".equals(updateStateResponse.getDetail().getHaveDatas()))
                listFragment.refresh();
        }
    }

    /**
     * Shows the chosen type's subtypes and records the selection. The first call creates and
     * attaches the list fragment for the mode and type name. Later calls filter it instead, with
     * "全部" mapped to an empty filter.
     */
    @Override
    public void onTypeSelected(PropertyRepairTypeResponse.ListBean type) {
        typeFragment.showSubTypes(type);
        selectedType = type;
        if (listFragment == null) {
            listFragment = PropertyRepairFragment.onInitError(getIntent().getStringExtra("isBoadr"), type.getName());
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.repair_list, listFragment);
            fragmentTransaction.commit();
        } else {
            listFragment.filterType("全部".equals(type.getName()) ? "" : type.getName());
        }
    }


    /**
     * applySearch and applyFilter both need listFragment, which exists only after the first type
     * selection; until then applyFilter leaves the search text unsent.
     */
    public void applySearch(String searchText) {
        // The search text goes to filterSubtype, while applyFilter passes its value to search.
        listFragment.filterSubtype(searchText);
    }

    PropertyRepairTypeResponse.ListBean selectedType;

    public void applyFilter(String repairType) {
        // Without a list fragment the value is dropped rather than kept for later.
        if (listFragment != null)
            listFragment.search(repairType);
    }


}
