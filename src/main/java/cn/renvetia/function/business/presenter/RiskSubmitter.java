/*
 * Builds and uploads a new enterprise-risk record. onFilesPicked stores the local file paths from
 * the picker result. submit then packs those files and the form's fields into a single FileRequest
 * and starts an AttachmentUploader. One random attachment GUID is written both to the file content
 * and to the risk request's attachId, which ties the uploaded files to the record. Upload progress
 * goes to LoadingDialog, failures are only printed, and completion calls form.onSubmitSuccess.
 */
package cn.renvetia.function.business.presenter;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.function.business.contract.RiskContract;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseRiskManageRequest;
import cn.renvetia.support.view.takefile.TakeFileListView;

import com.tencent.bugly.crashreport.inner.InnerAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RiskSubmitter implements RiskContract.ResultListener {
    private RiskContract.RiskFormData form;
    private Context context;
    private BusinessMyFollowVO followVO;
    private TakeFileListView attachments;
    /**
     * Paths of the picked local files. They start empty and are replaced on each pick, so only the
     * latest selection is submitted.
     */
    List<String> localFiles = new ArrayList<>();

    public RiskSubmitter(RiskContract.RiskFormData form, Context context, BusinessMyFollowVO followVO, TakeFileListView attachments) {
        this.form = form;
        this.context = context;
        this.followVO = followVO;
        this.attachments = attachments;
    }

    @Override
    public void onFilesPicked(Intent data) {
        // Replaces the previous list. When the intent lacks this extra the result is null, and
        // submit then sends no files.
        localFiles = data.getStringArrayListExtra("extra_local_file");
    }

    @Override
    public void submit() {
        final FileRequest fileRequest = new FileRequest();
        FileRequestContent content = new FileRequestContent();
        // Generated fresh on every submit, so each call creates a separate attachment group.
        String attachId = UUID.randomUUID().toString();
        // Files are attached only when at least one path exists; otherwise the request carries
        // just the GUID.
        if (localFiles != null && localFiles.size() > 0) {
            content.setFiles(localFiles);
        }
        content.setAttachmentGUID(attachId);
        fileRequest.setFileContent(content);

        EnterpriseRiskManageRequest requestContent = new EnterpriseRiskManageRequest();
        // ADD marks this as a new risk record. The project type and intention id come from the
        // followed item passed to the constructor.
        requestContent.setRequestType(EnterpriseRiskManageRequest.ADD);
        requestContent.setProjectType(followVO.getProjecttype());
        requestContent.setIntentionId(followVO.getId());
        requestContent.setRiskExplain(form.getRiskExplain());
        requestContent.setEffectContent(form.getEffectContent());
        requestContent.setMeasure(form.getMeasure());
        requestContent.setSourceId(form.getSourceId());
        requestContent.setRiskLevel(form.getRiskLevel());
        requestContent.setAttachId(attachId);
        fileRequest.setRequestContent(requestContent);

        AttachmentUploader uploader = new AttachmentUploader(InnerAPI.context, true);
        uploader.setFileRequest(fileRequest)
                .setTransferListener(new HandlerTransferListener() {
                    @Override
                    public void onStarted() {
                        // a key press on the progress dialog cancels the upload
                        LoadingDialog.setKeyListener((keyCode, event) -> uploader.cancel());
                    }

                    @Override
                    public void updateProgress(long bytesRead, long contentLength,
                                               boolean done) {
                        // The long division runs before the float multiply, so the percentage is
                        // truncated. For example, 512 of 2048 bytes gives 51200 / 2048 = 25. A
                        // contentLength of zero throws ArithmeticException.
                        int progress = (int) (bytesRead * 100 / contentLength * 1.0f);
                        LoadingDialog.setProgress(progress);
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        // Only the stack trace is printed, so the form is not notified of the
                        // failure.
                        error.printStackTrace();
                    }
                })
                .setCallback(new ContentCallback<ResponseContent>() {
                    @Override
                    public void onCompleted(ResponseContent responseContent) {
                        // Runs only when the upload reports completion; this is the form's single
                        // success signal.
                        form.onSubmitSuccess();
                    }
                })
                .start();
    }
}
