/*
 * Shows registration info. onCreateView inflates the data-bound layout, starts the progress bar's
 * smooth animation and sends one FdRegisterInfoRequest. onResponse then binds the first list entry
 * of the reply to the layout.
 */
package cn.renvetia.function.business;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqFragment;
import cn.renvetia.model.protocol.fd.FdRegisterInfoRequest;
import cn.renvetia.model.protocol.fd.FdRegisterInfoResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PlanRegisterFragmentBinding;

/**
 * @Description 注册规划
 */
public class RegisterPlanFragment extends BaseYqFragment {

    private PlanRegisterFragmentBinding binding;

    public static RegisterPlanFragment newInstance() {
        return new RegisterPlanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_bus_plan_register_fragment, container, false);

        // The progress target is a fixed 0.6 with a duration argument of 3000, set before any
        // response arrives and independent of the response data.
        binding.hatchProgress.setSmoothPercent(0.6F, 3000L);

        // 请求注册信息
        sendRequest(new FdRegisterInfoRequest(), FdRegisterInfoResponse.class);

        return binding.getRoot();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // The cast holds because FdRegisterInfoRequest is the only request sent here.
        FdRegisterInfoResponse registerResponse = (FdRegisterInfoResponse) response;
        // A null or empty list binds nothing; otherwise only the first entry is shown.
        if (registerResponse.getList() != null && registerResponse.getList().size() > 0) {
            binding.setItem((FdRegisterInfoResponse.ListBean) registerResponse.getList().get(0));
        }
    }
}
