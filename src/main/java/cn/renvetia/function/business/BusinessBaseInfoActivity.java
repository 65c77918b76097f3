/*
 * Shows the basic information for one followed enterprise project, which arrives as a parcelable
 * extra. onCreate requests the details by project type and intention id and binds the current
 * follow state. cancleFollow flips the follow flag on that object, announces the new state on the
 * EventBus and sends a manage request. The response to the manage request rebinds the follow
 * state, while the details response fills the page and picks a fallback type image.
 */
package cn.renvetia.function.business;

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
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoRequest;
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusinessBaseInfoBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业基本信息
 */
public class BusinessBaseInfoActivity extends BaseYqActivity {

    private BusinessBaseInfoBinding binding;
    BusinessMyFollowVO follow;

    /**
     * The object is read back with getParcelableExtra, so it has to go in as a Parcelable.
     */
    public static Intent createIntent(Context context, BusinessMyFollowVO followItem) {
        Intent intent = new Intent(context, BusinessBaseInfoActivity.class);
        intent.putExtra("vo", followItem);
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
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_base_info_activity);

        // Without the "vo" extra this is null, and the next line throws, so the activity needs an
        // intent built by createIntent.
        follow = getIntent().getParcelableExtra("vo");
        EnterpriseProjectBasicInfoRequest request = new EnterpriseProjectBasicInfoRequest();
        request.setProjectType(follow.getProjecttype());
        request.setIntentionId(follow.getId());
        sendRequest(request, EnterpriseProjectBasicInfoResponse.class);


        binding.setFollowState(follow.isFollow);
        binding.executePendingBindings();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        if (request instanceof EnterpriseProjectBasicInfoRequest) {
            EnterpriseProjectBasicInfoResponse response = (EnterpriseProjectBasicInfoResponse) responseContent;
            binding.setEnterpriseInfo(response);
            // The local drawable is used only when the server sends no type image. Types "1", "2"
            // and "3" each have their own image, and any other value gets the same image as "1".
            if(StringUtils.isEmpty(response.getTypeImage())){
                switch (response.getProjectType()){
                    case "1"://我要购地
                        binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                        break;
                    case "2"://我想租楼
                        binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_zulin);
                        break;
                    case "3"://我要买楼或整栋
                        binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_xiaoshou);
                        break;
                    default:
                        binding.typeImage.setBackgroundResource(R.drawable.yq_bus_type_goudi);
                        break;
                }
            }
            binding.executePendingBindings();

        } else {
            binding.setFollowState(follow.getIsFollow());
            binding.executePendingBindings();
        }
    }


    /**
     * When follow is "1" it becomes "0", event "0" is posted and request type "1" is sent.
     * Otherwise it becomes "1", with event "1" and request type "0". The request type is always
     * the opposite of the new state. The event goes out before the request is sent, so listeners
     * update without waiting for the server.
     */
    public void cancleFollow(View view) {
        EnterpriseMyFollowManageRequest request = new EnterpriseMyFollowManageRequest();
        request.setProjectType(follow.getProjecttype());
        if (cn.renvetia.support.util.StringUtils.isSame(follow.getIsFollow(), "1")) {
            follow.setIsFollow("0");
            EventBus.getDefault().post(new FollowProjectEvent("0"));
            request.setRequestType("1");
        } else {
            follow.setIsFollow("1");
            EventBus.getDefault().post(new FollowProjectEvent("1"));
            request.setRequestType("0");
        }
        request.setIntentionId(follow.getId());
        sendRequest(request, CommonResponse.class);
    }

}
