/*
 * Lists a project's documents grouped by milestone. onCreate places a MilestoneListFragment for
 * the project's type in content1. When a milestone is chosen, onMilestoneSelected requests that
 * milestone's documents. onResponse turns the returned records into attachments shown by an
 * AttachmentFragment in content2.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.media.attachments.AttachmentFragment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.common.ThumbnailIcons;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.adapter.MilestoneAdapter;
import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.model.entity.business.BusinessMilestoneVO;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseProDocsListRequest;
import cn.renvetia.model.protocol.business.EnterpriseProDocsListResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FileCenterActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class BusinessFileCenterActivity extends BaseYqActivity implements MilestoneAdapter.MilestoneSelectListener {
    FileCenterActivityBinding binding;
    BusinessMyFollowVO followVo;
    /**
     * One request object is reused for every selection; each call overwrites all three fields
     * before sending it again.
     */
    EnterpriseProDocsListRequest docsRequest = new EnterpriseProDocsListRequest();

    public static Intent newIntent(Context context, BusinessMyFollowVO vo) {
        Intent intent = new Intent(context, BusinessFileCenterActivity.class);
        intent.putExtra("vo", vo);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar navigatorBar) {
        super.toolBar(navigatorBar);
        navigatorBar.setTitle(getString(R.string.business_project_data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_file_center_activity);
        // Must be present: its project type is read at once for the milestone list, and its id is
        // used on every selection.
        followVo = getIntent().getParcelableExtra("vo");
        MilestoneListFragment task1Fragment = MilestoneListFragment.newInstance(followVo.getProjecttype());
        // The milestone list goes through the framework fragment manager, while onResponse uses
        // the support one for the attachment view, so the two containers are managed separately.
        getFragmentManager().beginTransaction().replace(R.id.content1, task1Fragment).commit();
    }

    @Override
    public void onMilestoneSelected(BusinessMilestoneVO milestoneVO) {
        docsRequest.setIntentionId(followVo.getId());
        docsRequest.setProjectType(followVo.getProjecttype());
        // The milestone's name, not an id, is sent as the class type that filters the documents.
        docsRequest.setClassType(milestoneVO.getMilestoneName());
        sendRequest(docsRequest, EnterpriseProDocsListResponse.class);
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        if (requestContent instanceof EnterpriseProDocsListRequest) {
            EnterpriseProDocsListResponse response = (EnterpriseProDocsListResponse) responseContent;
            List<NetworkAttachment> files = new ArrayList<>();
            for (BusinessFileVO vo : response.getList()) {
                NetworkAttachment attachment = new NetworkAttachment();
                attachment.setCode(vo.getAttaName());
                // Name and type are joined into the shown file name, e.g. attaName "plan" with
                // attaType "pdf" gives "plan.pdf"; the bare name also becomes the code, and the
                // type picks the thumbnail type code.
                attachment.fileName = vo.getAttaName() + "." + vo.getAttaType();
                attachment.downloadUrl = vo.getAttaUrlPath();
                attachment.contentType = ThumbnailIcons.getTypeCode(vo.getAttaType());
                files.add(attachment);
            }
            AttachmentFragment fragment = AttachmentFragment.newInstance(files, null);
            // replace drops the previous milestone's attachment fragment, so only the latest
            // selection is shown; an empty result still installs a fragment with an empty list.
            getSupportFragmentManager().beginTransaction().replace(R.id.content2, fragment).show(fragment).commit();
        }
    }
}
