/*
 * Shows one followed project's base info and lets the user follow or unfollow it. The
 * BusinessMyFollowVO arrives as a parcelable extra and supplies the project type and id for the
 * base info request. When that response arrives, the object is bound to the layout and the
 * returned list is fed to BaseInfoListAdapter. cancleFollow flips the follow flag on the same
 * object, posts a FollowProjectEvent and sends a manage request. Any response other than the base
 * info one rebinds the flag from that object.
 */
package cn.renvetia.project.ga;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.eventbus.FollowProjectEvent;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowManageRequest;
import cn.renvetia.model.protocol.ga.GaProjectBaseInfoRequest;
import cn.renvetia.model.protocol.ga.GaProjectBaseInfoResponse;
import cn.renvetia.project.ga.adapter.BaseInfoListAdapter;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusBaseInfoActivityBinding;

import org.greenrobot.eventbus.EventBus;

public class GaBusinessBaseInfoActivity extends BaseYqActivity {
    /**
     * Rows of the project's base info, filled from the response list.
     */
    BaseInfoListAdapter adapter;
    /**
     * The project shown. It is read for request parameters and changed in place by cancleFollow.
     */
    BusinessMyFollowVO followVo;
    private BusBaseInfoActivityBinding binding;

    public static Intent newIntent(Context context, BusinessMyFollowVO vo) {
        Intent intent = new Intent(context, GaBusinessBaseInfoActivity.class);
        intent.putExtra("vo", vo);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.business_base_info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_ga_bus_base_info_activity);
        adapter = new BaseInfoListAdapter(this);
        binding.lastAskList.setAdapter(adapter);
        // Everything below reads followVo, so the activity relies on the "vo" extra set by
        // newIntent.
        followVo = getIntent().getParcelableExtra("vo");
        GaProjectBaseInfoRequest request = new GaProjectBaseInfoRequest();
        request.setProjectType(followVo.getProjecttype());
        request.setIntentionId(followVo.getId());
        // The reply is handled in onResponse.
        sendRequest(request, GaProjectBaseInfoResponse.class);
        // Shows the incoming follow state straight away, before any response arrives.
        binding.setFollowFlag(followVo.isFollow);
        binding.executePendingBindings();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if (request instanceof GaProjectBaseInfoRequest) {
            GaProjectBaseInfoResponse infoResponse = (GaProjectBaseInfoResponse) response;
            binding.setFollow(followVo);
            // Project types "1", "2" and "3" each pick a type icon; any other value leaves the
            // image background unchanged.
            switch (followVo.getProjecttype()) {
                case "1":
                    binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                    break;
                case "2":
                    binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_zulin);
                    break;
                case "3":
                    binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_xiaoshou);
                    break;
            }
            // Replaces the adapter's rows with the returned list.
            adapter.setItems(infoResponse.getList());
            binding.executePendingBindings();
        } else {
            // Reached by the CommonResponse to cancleFollow's manage request. followVo was already
            // flipped there, so the new state appears on screen once the server replies.
            binding.setFollowFlag(followVo.getIsFollow());
            binding.executePendingBindings();
        }
    }

    /**
     * Works as a toggle in both directions, despite its name.
     */
    public void cancleFollow(View view) {
        EnterpriseMyFollowManageRequest request = new EnterpriseMyFollowManageRequest();
        request.setProjectType(followVo.getProjecttype());
        // Toggle the follow state locally and tell the server which way it went
        if (StringUtils.isSame(followVo.getIsFollow(), "1")) {
            followVo.setIsFollow("0");
            // Other screens learn the new state through the bus before the server has answered.
            EventBus.getDefault().post(new FollowProjectEvent("0"));
            request.setRequestType("1");
        } else {
            followVo.setIsFollow("1");
            EventBus.getDefault().post(new FollowProjectEvent("1"));
            request.setRequestType("0");
        }
        request.setIntentionId(followVo.getId());
        sendRequest(request, CommonResponse.class);
    }
}
