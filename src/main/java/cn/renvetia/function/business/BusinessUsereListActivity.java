/*
 * Shows the people who follow one business intention. newIntent packs the follow record and a
 * manager flag. onCreate builds a list request from that record and sends it, and onResponse shows
 * the result in a new FocusAdapter2. When a response to an EnterpriseMyFollowManageRequest
 * arrives, the same list request is sent again so the list reloads. The screen is registered on
 * EventBus from onCreate until onDestroy.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.adapter.FocusAdapter2;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.eventbus.YqSelcetPeopleEvent;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowManageRequest;
import cn.renvetia.model.protocol.business.EnterpriseProFocusUserListRequest;
import cn.renvetia.model.protocol.business.EnterpriseProFocusUserListResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.UserListActivityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusinessUsereListActivity extends BaseYqActivity {

    BusinessMyFollowVO followVo;

    private UserListActivityBinding binding;

    private FocusAdapter2 userAdapter;

    EnterpriseProFocusUserListRequest userListRequest;

    /**
     * The "vo" extra must be present, because onCreate reads it without a null check.
     */
    public static Intent newIntent(Context context, BusinessMyFollowVO vo, boolean mamager) {
        Intent intent = new Intent(context, BusinessUsereListActivity.class);
        intent.putExtra("vo", vo);
        intent.putExtra("ismanager", mamager);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.business_focus_people));
        // The add icon appears only when the manager flag was passed as true; it defaults to
        // false.
        if ( getIntent().getBooleanExtra("ismanager",false) ){
            toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
            toolbar.setRightImageClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_user_list_activity);
        followVo = getIntent().getParcelableExtra("vo");
        userListRequest = new EnterpriseProFocusUserListRequest();
        // The request is kept in a field so that onResponse can send it again after a manage
        // action.
        userListRequest.setProjectType(followVo.getProjecttype());
        userListRequest.setIntentionId(followVo.getId());

        sendRequest(userListRequest, EnterpriseProFocusUserListResponse.class);

        // Paired with unregister in onDestroy, which runs before super.onDestroy.
        EventBus.getDefault().register(this);
    }



    @Subscribe
    public void onEvent(YqSelcetPeopleEvent event){
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if ( request instanceof EnterpriseMyFollowManageRequest){
            sendRequest(userListRequest, EnterpriseProFocusUserListResponse.class);
        } else {
            // Any response that is not for a manage request is treated as the user list, and a new
            // adapter replaces the old one each time.
            EnterpriseProFocusUserListResponse userListResponse = (EnterpriseProFocusUserListResponse) response;

            userAdapter = new FocusAdapter2(this);
            userAdapter.setItems(userListResponse.getList());
            binding.userList.setAdapter(userAdapter);
        }
    }


}
