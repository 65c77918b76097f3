package cn.telvobex.feep.collaboration.model;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * A new collaboration, sent to its receivers (CollaborationAddRequest) or kept as a draft
 * (CollaborationSaveRequest, keyed by the draft id).
 */
public class CollaborationSubmitRequest extends RequestContent {
    private final transient boolean draft;
    private String id;
    private String title;
    private String content;
    private String userIds;
    private String userNames;
    private String attachmentGUID;
    private String associationIds;

    public CollaborationSubmitRequest(boolean draft, String id, String title, String content, String userIds,
                                      String userNames, String attachmentGUID, String associationIds) {
        this.draft = draft;
        this.id = id;
        this.title = title;
        this.content = content;
        this.userIds = userIds;
        this.userNames = userNames;
        this.attachmentGUID = attachmentGUID;
        this.associationIds = associationIds;
    }

    @Override
    public String getNameSpace() {
        return draft ? "CollaborationSaveRequest" : "CollaborationAddRequest";
    }
}
