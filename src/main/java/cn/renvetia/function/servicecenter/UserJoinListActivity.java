/*
 * Loads the people who joined one activity: the activity key comes from the intent extra
 * "activity_id", and the request is sent once from onCreate.
 */
package cn.renvetia.function.servicecenter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityPersonRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityPersonResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceUserJoinActivityBinding;

public class UserJoinListActivity extends BaseYqActivity{
    private ServiceUserJoinActivityBinding binding;
    ServiceActivityPersonRequest request;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.business_focus_people));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_user_join_activity);
        // Built fresh in each onCreate, so a recreated activity sends a new request.
        request = new ServiceActivityPersonRequest();
        request.setActivityKey(getIntent().getStringExtra("activity_id"));
        // Asks for up to 100 people in one page; no further pages are requested here.
        request.setPerPageNums("100");
        sendRequest(request, ServiceActivityPersonResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
    }
}
