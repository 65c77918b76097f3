package cn.telvobex.feep.collaboration.model;

import cn.telvobex.feep.core.network.request.RequestContent;

/**
 * Forwards a collaboration item to the chosen persons with the forwarder's option.
 */
public class CollaborationTransmitRequest extends RequestContent {
    private String id;
    private String option;
    private String isChangeIdea;
    private String userIds;
    private String userNames;
    private String attachmentGUID;
    private String associationIds;

    public CollaborationTransmitRequest(Collaboration collaboration, String userIds, String userNames,
                                        String attachmentGUID, String associationIds) {
        this.id = collaboration.id;
        this.option = collaboration.getOption();
        this.isChangeIdea = collaboration.isChangeIdea;
        this.userIds = userIds;
        this.userNames = userNames;
        this.attachmentGUID = attachmentGUID;
        this.associationIds = associationIds;
    }
}
