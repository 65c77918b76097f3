/*
 * Lists a project's files by category: a type-picker fragment fills the first container, and
 * picking a type sends a file-list request for the project in the "id" extra. Each reply is turned
 * into attachment entries and shown in a new AttachmentFragment in the second container, replacing
 * the one shown before.
 */
package cn.renvetia.function.hatch;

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
import cn.renvetia.function.collection.ObjectList;
import cn.renvetia.function.hatch.adapter.FileTypeListAdapter;
import cn.renvetia.model.entity.vo.YQFileVO;
import cn.renvetia.model.protocol.hatch.HatchFileListRequest;
import cn.renvetia.model.protocol.hatch.HatchFileListResponse;
import cn.renvetia.model.protocol.hatch.HatchFileTypeListResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchFileCenterActivityBinding;

import java.util.ArrayList;
import java.util.List;

public class HatchFileCenterActivity extends BaseYqActivity implements FileTypeListAdapter.FileTypeListener {
    HatchFileCenterActivityBinding binding;

    /**
     * Created once and refilled on each type click, so only the latest key, status and search text
     * are sent.
     */
    HatchFileListRequest fileListRequest = new HatchFileListRequest();

    private ObjectList fileCategoryView;

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, HatchFileCenterActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.business_project_data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.yq_hatch_file_center_activity);
        FileTypeFragment typeFragment = FileTypeFragment.newInstance();
        // The type fragment goes through the platform fragment manager, while the attachment list
        // later uses the support manager, each on its own container.
        getFragmentManager().beginTransaction().replace(R.id.content1, typeFragment).commit();

        fileCategoryView = new ObjectList();
    }


    @Override
    public void onItemClick(HatchFileTypeListResponse.ListBean bean) {
        fileListRequest.setMasterKey(getIntent().getStringExtra("id"));
        fileListRequest.setStatusId(bean.getStatusId());
        fileListRequest.setSearchKey("");
        sendRequest(fileListRequest, HatchFileListResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Replies to any other request are ignored here.
        if (request instanceof HatchFileListRequest) {
            HatchFileListResponse hatchFileListResponse = (HatchFileListResponse) responseContent;

            List<NetworkAttachment> items = new ArrayList<>();
            for (YQFileVO fileVO : hatchFileListResponse.getList()) {
                NetworkAttachment networkAttachment = new NetworkAttachment();
                networkAttachment.setCode(fileVO.getAttaName());
                // The file name joins name and type with a dot, so "plan" and "pdf" give
                // "plan.pdf"; the bare name also serves as the code.
                networkAttachment.fileName = fileVO.getAttaName() + "." + fileVO.getAttaType();
                networkAttachment.downloadUrl = fileVO.getAttaUrlPath();
                // The type text is mapped to a content type code by ThumbnailIcons, not copied as
                // is.
                networkAttachment.contentType = ThumbnailIcons.getTypeCode(fileVO.getAttaType());
                items.add(networkAttachment);
            }

            // A new fragment is built for each reply, so an empty list still replaces whatever was
            // shown before.
            AttachmentFragment attachmentFragment = AttachmentFragment.newInstance(items, null);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content2, attachmentFragment).show(attachmentFragment).commit();
        }
    }
}
