/*
 * Shows one repair record's details. onCreate binds the layout and sends a detail request using
 * the "id" extra from the launching intent. When the response arrives, onResponse casts it, binds
 * its detail object to the layout and runs the pending bindings at once.
 */
package cn.renvetia.function.property;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.protocol.property.PropertyRepairDetailRequest;
import cn.renvetia.model.protocol.property.PropertyRepairDetailResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RepairActivityBinding;

public class RepariDetailActivity extends BaseYqActivity {
    private RepairActivityBinding binding;
    private PropertyRepairDetailResponse repairDetail;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.property_main_management));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_repair_activity);
        // The starter must supply the "id" extra; it goes into the request unchanged.
        sendRequest(new PropertyRepairDetailRequest(getIntent().getStringExtra("id")), PropertyRepairDetailResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        repairDetail = (PropertyRepairDetailResponse) response;
        binding.setDetail(repairDetail.getDetail());
        // Forces the bound views to update now instead of on the next frame.
        binding.executePendingBindings();
    }
}
