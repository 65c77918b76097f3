package cn.telvobex.feep.collaboration.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.collaboration.activity.TransmitActivity;
import cn.telvobex.feep.collaboration.matter.MatterListActivity;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.collaboration.model.Collaboration;
import cn.telvobex.feep.collaboration.model.CollaborationTransmitRequest;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.media.common.FilePicker;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Forwarding of one collaboration item: the receivers (the flow), attachments and associated
 * matters are picked on other screens; submit sends them with the option in one upload.
 */
public class TransmitPresenter {

    public static final String EXTRA_ID = "collaborationId";
    public static final String EXTRA_TITLE = "title";

    private static final int REQUEST_ATTACHMENT = 5;
    private static final int REQUEST_ASSOCIATION = 6;

    private final TransmitView view;
    private final boolean fromForm;
    private final Collaboration collaboration = new Collaboration();
    private int flowRequestCode = -1;
    private List<ContactInfo2> flowPersons;
    private ArrayList<String> attachmentPaths = new ArrayList<>();
    private List<Matter> matters = new ArrayList<>();

    public TransmitPresenter(TransmitView view, boolean fromForm) {
        this.view = view;
        this.fromForm = fromForm;
    }

    public void handleIntent(Intent intent) {
        collaboration.id = intent.getStringExtra(EXTRA_ID);
        collaboration.title = intent.getStringExtra(EXTRA_TITLE);
        view.showTitle(collaboration);
        view.showFlowState(false);
        view.showAttachmentCount(0);
        view.showMattersCount(0);
    }

    public Collaboration getCollaboration() {
        return collaboration;
    }

    public boolean hasFlow() {
        return MiscUtils.isCollectionNotEmpty(flowPersons);
    }

    public boolean hasAttachment() {
        return !attachmentPaths.isEmpty();
    }

    public void openFlowSelector(TransmitActivity activity, int requestCode) {
        flowRequestCode = requestCode;
        if (hasFlow()) {
            WeakObjectCache.getInstance().put(requestCode, flowPersons);
        }
        new ContactPicker(activity)
                .requestCode(requestCode)
                .dataKey(requestCode)
                .setMultiSelect()
                .setTitle(activity.getString(R.string.transmit))
                .build().show();
    }

    public void openAttachmentSelector(TransmitActivity activity) {
        FilePicker.start(activity, attachmentPaths, null, REQUEST_ATTACHMENT);
    }

    public void openAssociationSelector(TransmitActivity activity) {
        Intent intent = new Intent(activity, MatterListActivity.class);
        intent.putExtra(MatterListActivity.EXTRA_ASSOCIATIONS, matters.toArray(new Matter[0]));
        activity.startActivityForResult(intent, REQUEST_ASSOCIATION);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == flowRequestCode) {
            flowPersons = (List<ContactInfo2>) WeakObjectCache.getInstance().get(requestCode);
            view.showFlowState(hasFlow());
            if (hasFlow()) {
                String[] names = new String[flowPersons.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = flowPersons.get(i).name;
                }
                view.showRecipients(names);
            }
        } else if (requestCode == REQUEST_ATTACHMENT && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("extra_local_file");
            attachmentPaths = paths == null ? new ArrayList<String>() : paths;
            view.showAttachmentCount(attachmentPaths.size());
        } else if (requestCode == REQUEST_ASSOCIATION && resultCode == Activity.RESULT_OK && data != null) {
            matters = new ArrayList<>();
            Parcelable[] selected = data.getParcelableArrayExtra(MatterListActivity.EXTRA_ASSOCIATIONS);
            if (selected != null) {
                for (Parcelable parcelable : selected) {
                    matters.add((Matter) parcelable);
                }
            }
            view.showMattersCount(matters.size());
        }
    }

    public void submit(TransmitActivity activity) {
        String attachmentGuid = UUID.randomUUID().toString();
        FileRequest fileRequest = new FileRequest();
        if (hasAttachment()) {
            FileRequestContent fileContent = new FileRequestContent();
            fileContent.setAttachmentGUID(attachmentGuid);
            fileContent.setFiles(attachmentPaths);
            fileRequest.setFileContent(fileContent);
        }
        fileRequest.setRequestContent(new CollaborationTransmitRequest(collaboration,
                join(flowPersons, true), join(flowPersons, false), attachmentGuid, joinMatters()));

        new AttachmentUploader(activity)
                .setFileRequest(fileRequest)
                .setTransferListener(new HandlerTransferListener() {
                    @Override
                    public void onStarted() {
                        view.showLoading();
                    }

                    @Override
                    public void updateProgress(long transferred, long total, boolean done) {
                        view.setLoadingProgress((int) (100L * transferred / total));
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        view.dismissLoading();
                        view.showMessage(activity.getString(R.string.message_operation_fail));
                    }
                })
                .setCallback(new ContentCallback<ResponseContent>(activity) {
                    @Override
                    public void onCompleted(ResponseContent response) {
                        view.dismissLoading();
                        if (!"0".equals(response.getErrorCode())) {
                            view.showMessage(TextUtils.isEmpty(response.getErrorMessage())
                                    ? activity.getString(R.string.message_operation_fail) : response.getErrorMessage());
                        } else {
                            view.finish();
                        }
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        view.dismissLoading();
                        view.showMessage(activity.getString(R.string.message_operation_fail));
                    }
                })
                .start();
    }

    private static String join(List<ContactInfo2> persons, boolean ids) {
        StringBuilder builder = new StringBuilder();
        for (ContactInfo2 person : persons) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(ids ? person.userId : person.name);
        }
        return builder.toString();
    }

    private String joinMatters() {
        StringBuilder builder = new StringBuilder();
        for (Matter matter : matters) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(matter.id);
        }
        return builder.toString();
    }
}
