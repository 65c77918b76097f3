/*
 * Drives the compose and reply mail screen: it picks the screen title, loads the original message
 * for a reply or resend, gathers local files and server attachments, and sends the mail through
 * NetworkManager. Sending follows one chain: sendMailAs first asks the server for a GUID. Then,
 * when any files or attachments are held, buildFileRequest feeds AttachmentUploader and only its
 * success calls sendDirect; otherwise sendDirect runs at once. Every step reports to the
 * EmailReplyView and pairs showLoading with hideLoading. The fileNames and attachments lists are
 * state shared by the send path, getFileCount and the attachment edit methods.
 */
package cn.telvobex.feep.email.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.AttachmentUpdateRequest;
import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.android.protocol.entity.EmailReplyRequest;
import cn.telvobex.android.protocol.entity.EmailReplyResponse;
import cn.telvobex.android.protocol.entity.EmailSendDoRequest;
import cn.telvobex.android.protocol.model.Accessory;
import cn.telvobex.feep.commonality.bean.SelectedPerson;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.email.task.AttachmentDeleter;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.common.ThumbnailIcons;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class EmailPresenter {

    /**
     * Sent as bTransmit in the reply request, and together with the folder it chooses the title:
     * "3" picks the reply title and "1" the copy-to title.
     */
    private String replyType;

    private String folder;
    /**
     * Null marks a new mail, in which case showTitle skips loading an original message.
     */
    private String mailGuid;
    private String mailName;

    private EmailReplyView view;
    /**
     * Local file names to upload. setFileNames replaces the contents in place, so this list keeps
     * its identity once created.
     */
    private List<String> fileNames;
    /**
     * Attachments already on the server. Their presence alone is enough for buildFileRequest to
     * create an upload request.
     */
    private List<NetworkAttachment> attachments;

    /**
     * True when the constructor rewrote folder, so that getFolder can still report plain "InBox".
     */
    private boolean hasSubFolder;

    public EmailPresenter(String mailGuid, String folder, String replyType, String mailName, EmailReplyView view) {
        this.mailGuid = mailGuid;
        this.folder = folder;
        this.replyType = replyType;
        this.mailName = mailName;

        this.view = view;

        // An inbox of a specific mail account is addressed as "InBox/<account>"
        if (!TextUtils.isEmpty(mailName) && TextUtils.equals(this.folder, "InBox")) {
            // For example, mailName "work" with folder "InBox" gives "InBox/work". Any other
            // folder, or an empty mailName, leaves folder unchanged.
            this.folder = this.folder + "/" + mailName;
            hasSubFolder = true;
        }
    }

    /**
     * For an existing mail the title precedence is: Sent folder first, then replyType "3", then
     * "1", then Draft, else the new-mail title. Sent and Draft never match a rewritten inbox
     * folder. A new mail gets the new-mail title and no server request; every other case then
     * calls requestReply to load the original.
     */
    public void showTitle() {
        if (isNewMail()) {
            view.showTitle(MiscUtils.getStringById(R.string.lbl_message_title_new_mail));
        } else {
            if (TextUtils.equals(folder, "Sent")) {
                view.showTitle(MiscUtils.getStringById(R.string.lbl_message_title_send_again));
            } else if (TextUtils.equals(replyType, "3")) {
                view.showTitle(MiscUtils.getStringById(R.string.lbl_message_title_reply_mail));
            } else if (TextUtils.equals(replyType, "1")) {
                view.showTitle(MiscUtils.getStringById(R.string.lbl_message_title_copyto_mail));
            } else {
                if (TextUtils.equals(folder, "Draft")) {
                    view.showTitle(MiscUtils.getStringById(R.string.lbl_message_title_edit_mail));
                } else {
                    view.showTitle(MiscUtils.getStringById(R.string.lbl_message_title_new_mail));
                }
            }

            requestReply();
        }
    }

    /**
     * Loads the message being answered or edited. Both onCompleted overloads cast to
     * EmailReplyResponse and hand it to showReplyResult, failures go to showError, and each path
     * calls hideLoading first.
     */
    private void requestReply() {
        view.showLoading();

        EmailReplyRequest request = new EmailReplyRequest(folder, mailGuid);
        request.bTransmit = replyType;
        // mailname is sent only when it contains "@". folder already carries the inbox suffix
        // added by the constructor.
        if (!TextUtils.isEmpty(mailName) && mailName.contains("@")) request.mailname = mailName;
        NetworkManager.getInstance().send(request, new ContentCallback(view) {
            @Override
            public void onCompleted(ResponseContent response) {
                handleReplyResponse((EmailReplyResponse) response);
            }

            @Override
            public void onCompleted(Object info) {
                handleReplyResponse((EmailReplyResponse) info);
            }

            void handleReplyResponse(EmailReplyResponse response) {
                view.hideLoading();
                view.showReplyResult(response);
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    /**
     * Two-step send: a request whose operator is "getGUID" obtains an identifier first. That
     * identifier is written into the caller's doRequest as sa01, together with the caller's
     * operator, before the real send.
     */
    public void sendMailAs(EmailSendDoRequest doRequest, String operator) {
        view.showLoading();

        EmailSendDoRequest request = new EmailSendDoRequest();
        request.operator = "getGUID";
        NetworkManager.getInstance().send(request, new ContentCallback(view) {
            @Override
            public void onCompleted(ResponseContent response) {
                handleCommonResponse((CommonResponse) response);
            }

            @Override
            public void onCompleted(Object info) {
                handleCommonResponse((CommonResponse) info);
            }

            void handleCommonResponse(CommonResponse response) {
                String attachmentGUID = response.guid;
                // An empty guid ends the chain with a send-failed message, and nothing is uploaded
                // or sent.
                if (TextUtils.isEmpty(attachmentGUID)) {
                    view.hideLoading();
                    view.showMessage(MiscUtils.getStringById(R.string.lbl_text_mail_send_failed));
                    return;
                }
                doRequest.sa01 = attachmentGUID;
                doRequest.operator = operator;
                FileRequest fileRequest = buildFileRequest(attachmentGUID);

                // Loading is hidden before the upload because the uploader's onStarted shows it
                // again. Without files, sendDirect runs while the indicator is still shown.
                if (fileRequest != null) {
                    view.hideLoading();
                    uploadAttachments(fileRequest, doRequest);
                } else {
                    sendDirect(doRequest);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                // GUID failures report type 1 while sendDirect failures report type 3, so the view
                // can tell the two stages apart.
                view.showFailure(error, 1);
            }
        });
    }

    /**
     * Uses the sa01 already on the request as the attachment GUID instead of asking the server for
     * one.
     */
    public void sendMail(final EmailSendDoRequest mailSendRequest) {
        view.showLoading();
        FileRequest fileRequest = buildFileRequest(mailSendRequest.sa01);
        if (fileRequest != null) {
            view.hideLoading();
            uploadAttachments(fileRequest, mailSendRequest);
        } else {
            sendDirect(mailSendRequest);
        }
    }

    private void uploadAttachments(FileRequest fileRequest, final EmailSendDoRequest doRequest) {
        // view is cast to Activity, so this path requires the EmailReplyView implementation to be
        // an Activity. The mail is sent only after the upload completes; an upload failure ends
        // with showLoadError and no send.
        new AttachmentUploader((Activity) view).
                setFileRequest(fileRequest).
                setTransferListener(new HandlerTransferListener() {
                    @Override
                    public void onStarted() {
                        view.showLoading();
                    }

                    @Override
                    public void updateProgress(long currentSize, long totalSize, boolean done) {
                        // The long division runs before the float multiply, so 250 of 1000 bytes
                        // gives 250*100/1000 = 25, and any fraction is dropped.
                        float result = currentSize * 100 / totalSize * 1.0f;
                        int resultInt = (int) result;

                        view.setProgress(resultInt);
                    }
                }).
                setCallback(new ContentCallback<ResponseContent>() {
                    @Override
                    public void onCompleted(ResponseContent content) {
                        view.showLoading();
                        sendDirect(doRequest);
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        view.hideLoading();
                        view.showLoadError(error);
                    }
                }).start();
    }

    /**
     * Final step of both send paths. It does not show loading itself and relies on the caller
     * having done so, then hides it on either outcome.
     */
    private void sendDirect(EmailSendDoRequest doRequest) {
        NetworkManager.getInstance().send(doRequest, new ContentCallback(view) {
            @Override
            public void onCompleted(ResponseContent response) {
                handleCommonResponse((CommonResponse) response);
            }

            @Override
            public void onCompleted(Object info) {
                handleCommonResponse((CommonResponse) info);
            }

            void handleCommonResponse(CommonResponse response) {
                view.hideLoading();
                view.showSendResult(response);
            }

            @Override
            public void onFailure(RequestError error) {
                view.hideLoading();
                view.showFailure(error, 3);
            }
        });
    }


    /**
     * Returns null when both fileNames and attachments are empty, which callers read as no upload
     * needed. Otherwise the request content and the file content carry the same GUID and the
     * update type "mail", and only fileNames are attached as files.
     */
    private FileRequest buildFileRequest(String attachmentGUID) {
        FileRequest fileRequest = null;
        if (!MiscUtils.isCollectionEmpty(fileNames) || !MiscUtils.isCollectionEmpty(attachments)) {
            fileRequest = new FileRequest();
            AttachmentUpdateRequest request = new AttachmentUpdateRequest();
            request.attachmentGUID = attachmentGUID;
            request.UpdateType = "mail";
            fileRequest.setRequestContent(request);

            FileRequestContent fileContent = new FileRequestContent();
            fileContent.setAttachmentGUID(attachmentGUID);
            fileContent.setUpdateType("mail");
            fileContent.setFiles(fileNames);
            fileRequest.setFileContent(fileContent);
        }

        return fileRequest;
    }

    public String getFolder() {
        // Undoes the constructor's rewrite, so "InBox/work" is reported as "InBox".
        return hasSubFolder ? "InBox" : folder;
    }

    public boolean isNewMail() {
        // Only null counts as new; an empty GUID is treated as an existing mail.
        return this.mailGuid == null;
    }

    public boolean isDraft() {
        return TextUtils.equals(folder, "Draft");
    }

    public boolean isSent() {
        return TextUtils.equals(folder, "Sent");
    }

    /**
     * Appends the server attachments of the mail being answered, creating the list on first use;
     * duplicates are not filtered.
     */
    public void addAccessories(List<Accessory> list) {
        if (attachments == null) {
            attachments = new ArrayList<>(list.size());
        }

        for (Accessory accessory : list) {
            NetworkAttachment attachment = new NetworkAttachment();
            attachment.fileName = accessory.title;
            // The server data carries no size, so 0 is recorded.
            attachment.contentLength = 0L;
            attachment.previewUrl = accessory.attachPK;
            attachment.thumbUrl = accessory.SA00;
            // The download address is the session's getLogger value followed by the servlet path
            // and the attachment key.
            attachment.downloadUrl = CoreConfig.getUserSession().getLogger() + "/servlet/mobileAttachmentServlet?mailAttachment=1&attachPK=" + accessory.attachPK;

            // The code is mailGuid and accid joined by "_", e.g. "g1_7"; for a new mail the prefix
            // is the text "null".
            attachment.setCode(mailGuid + "_" + accessory.accid);
            attachment.contentType = ThumbnailIcons.getTypeCode(accessory.title);

            attachments.add(attachment);
        }
    }

    /**
     * Returns null rather than an empty list when no primary recipients parse. Each SelectedPerson
     * is copied to a ContactInfo2 by id and name only.
     */
    public List<ContactInfo2> getRecipients(String userIds, String names, List<SelectedPerson> secondRecipients) {
        List<SelectedPerson> result = mergeRecipients(userIds, names, secondRecipients);

        if (MiscUtils.isCollectionEmpty(result)) return null;

        List<ContactInfo2> persons = new ArrayList<>();
        for (SelectedPerson person : result) {
            ContactInfo2 contactInfo = new ContactInfo2();
            contactInfo.userId = person.userId;
            contactInfo.name = person.userName;

            persons.add(contactInfo);
        }

        return persons;
    }

    /**
     * secondRecipients are appended only when the parsed list is non-empty. With no primary ids or
     * names the result is null, even if secondRecipients has entries.
     */
    private List<SelectedPerson> mergeRecipients(String userIds, String names, List<SelectedPerson> secondRecipients) {
        List<SelectedPerson> firstRecipients = parsePersons(userIds, names);

        if (MiscUtils.isCollectionEmpty(firstRecipients)) {
            firstRecipients = null;
        } else if (!MiscUtils.isCollectionEmpty(secondRecipients)) {
            firstRecipients.addAll(secondRecipients);
        }

        return firstRecipients;
    }


    /**
     * Ids and names are comma-separated and paired by position, so ids "1,2" with names "A,B" give
     * two persons. The loop runs over the id count, so names needs at least as many entries.
     * Returns null if either string is null or empty.
     */
    public static ArrayList<SelectedPerson> parsePersons(String ids, String names) {
        if (TextUtils.isEmpty(ids) || TextUtils.isEmpty(names)) return null;

        ArrayList<SelectedPerson> persons = new ArrayList<>();
        String[] addresseeID = ids.split(",");
        String[] addresseeNames = names.split(",");

        int length = addresseeID.length;
        for (int i = 0; i < length; i++) {
            SelectedPerson person = new SelectedPerson();
            person.userId = addresseeID[i];
            person.userName = addresseeNames[i];
            persons.add(person);
        }

        return persons;
    }

    /**
     * Replaces the contents rather than the list, so a list previously returned by getFileNames
     * sees the new names.
     */
    public void setFileNames(List<String> names) {
        if (fileNames == null) {
            fileNames = new ArrayList<>();
        }

        fileNames.clear();
        fileNames.addAll(names);
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    /**
     * On the first call the list is filled from result. Later calls remove every held attachment
     * that result no longer contains, deleting it on the server through AttachmentDeleter before
     * dropping it locally. contains relies on NetworkAttachment's equality.
     */
    public void updateAttachments(List<NetworkAttachment> result) {
        if (attachments == null) {
            this.attachments = new ArrayList<>();
            this.attachments.addAll(result);
        } else {
            List<NetworkAttachment> deleteAttachments = new ArrayList<>();
            for (NetworkAttachment item : attachments) {
                if (!result.contains(item)) {
                    deleteAttachments.add(item);
                }
            }

            if (!deleteAttachments.isEmpty()) {
                new AttachmentDeleter(deleteAttachments).delete(CoreConfig.getUserSession().getLogger());
                attachments.removeAll(deleteAttachments);
            }
        }
    }

    public List<NetworkAttachment> getAttachments() {
        return attachments;
    }

    /**
     * Counts local files plus server attachments. A null list adds nothing, so the result is 0
     * before either is set.
     */
    public int getFileCount() {
        int fileCount = 0;
        if (MiscUtils.isCollectionNotEmpty(fileNames)) {
            fileCount += fileNames.size();
        }

        if (MiscUtils.isCollectionNotEmpty(attachments)) {
            fileCount += attachments.size();
        }

        return fileCount;
    }
}
