/*
 * Shows a single lease record. onCreateView inflates the data-bound layout and immediately sends
 * one FdzhulinInfoRequest, and onResponse binds the first entry of the reply to the layout.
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
import cn.renvetia.model.protocol.fd.FdzhulinInfoRequest;
import cn.renvetia.model.protocol.fd.FdzhulinInfoResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PlanZulinFragmentBinding;

public class LeasePlanFragment extends BaseYqFragment {

    private PlanZulinFragmentBinding binding;

    public static LeasePlanFragment newInstance() {
        return new LeasePlanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before the request is sent, because onResponse writes into it.
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_bus_plan_zulin_fragment, container, false);
        sendRequest(new FdzhulinInfoRequest(), FdzhulinInfoResponse.class);
        return binding.getRoot();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // The cast holds because FdzhulinInfoRequest is the only request this fragment sends.
        FdzhulinInfoResponse registerResponse = (FdzhulinInfoResponse) response;
        // A null or empty list leaves the layout without an item; when there are several entries,
        // only index 0 is shown.
        if (registerResponse.getList() != null && registerResponse.getList().size() > 0) {
            binding.setItem((FdzhulinInfoResponse.ListBean) registerResponse.getList().get(0));
        }
    }
}
