package cn.telvobex.feep.particular;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.JsonHelper;

/**
 * What a detail page shows: its type (1 news, 2 notice, 3 meeting, 4 collaboration, 5 work plan)
 * and the ids of the item. Built by the list screens, carried to the page as intent extras.
 */
public class ParticularInfo {

    private static final String EXTRA_TYPE = "particular_type";
    private static final String EXTRA_ID = "particular_id";
    private static final String EXTRA_USER_ID = "particular_user_id";
    private static final String EXTRA_MESSAGE_ID = "particular_message_id";
    private static final String EXTRA_REQUEST_ID = "particular_request_id";
    private static final String EXTRA_LIST_TYPE = "particular_list_type";
    private static final String EXTRA_MEETING_TYPE = "particular_meeting_type";
    private static final String EXTRA_FROM_NOTIFICATION = "particular_from_notification";
    private static final String EXTRA_LIST_ITEM = "particular_list_item";

    private final Context context;
    private int particularType = -1;
    private String id;
    private String userId;
    private String messageId;
    private String requestId;
    private FEEnum.ListRequestType listRequestType;
    private int meetingType = -1;
    private boolean fromNotification;
    private FEListItem listItem;
    private Class<?> targetClass;
    private int requestCode = -1;

    private ParticularInfo(Context context) {
        this.context = context;
    }

    public ParticularInfo(Context context, Intent intent) {
        this.context = context;
        particularType = intent.getIntExtra(EXTRA_TYPE, -1);
        id = intent.getStringExtra(EXTRA_ID);
        userId = intent.getStringExtra(EXTRA_USER_ID);
        messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
        if (intent.hasExtra(EXTRA_LIST_TYPE)) {
            listRequestType = FEEnum.toListRequestType(intent.getIntExtra(EXTRA_LIST_TYPE, 0));
        }
        meetingType = intent.getIntExtra(EXTRA_MEETING_TYPE, -1);
        fromNotification = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
        String item = intent.getStringExtra(EXTRA_LIST_ITEM);
        if (item != null) {
            listItem = JsonHelper.getInstance().fromJson(item, FEListItem.class);
        }
    }

    public int getParticularType() {
        return particularType;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getRequestId() {
        return requestId;
    }

    public FEEnum.ListRequestType getListRequestType() {
        return listRequestType;
    }

    public boolean isFromNotification() {
        return fromNotification;
    }

    public String getFormId() {
        return listItem == null ? null : listItem.getMsgId();
    }

    public String getCategory() {
        return listItem == null ? null : listItem.getCategory();
    }

    /**
     * True when the item was opened from one of the collaboration (work-flow) lists.
     */
    public boolean isCollaboration() {
        if (listRequestType == null) {
            return false;
        }
        int value = listRequestType.getValue();
        return value >= 0 && value <= 4 || value >= 23 && value <= 25;
    }

    public Intent toIntent() {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(EXTRA_TYPE, particularType);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        if (listRequestType != null) {
            intent.putExtra(EXTRA_LIST_TYPE, listRequestType.getValue());
        }
        intent.putExtra(EXTRA_MEETING_TYPE, meetingType);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, fromNotification);
        if (listItem != null) {
            intent.putExtra(EXTRA_LIST_ITEM, JsonHelper.getInstance().toJson(listItem));
        }
        return intent;
    }

    public void start() {
        Intent intent = toIntent();
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void show() {
        start();
    }

    public static class Builder {
        private final ParticularInfo info;

        public Builder(Context context) {
            info = new ParticularInfo(context);
        }

        public Builder setParticularType(int particularType) {
            info.particularType = particularType;
            return this;
        }

        public Builder setType(int type) {
            return setParticularType(type);
        }

        public Builder setTargetClass(Class<?> targetClass) {
            info.targetClass = targetClass;
            return this;
        }

        public Builder setClass(Class<?> targetClass) {
            return setTargetClass(targetClass);
        }

        public Builder setId(String id) {
            info.id = id;
            return this;
        }

        public Builder setBusinessId(String businessId) {
            return setId(businessId);
        }

        public Builder setUserId(String userId) {
            info.userId = userId;
            return this;
        }

        public Builder setMessageId(String messageId) {
            info.messageId = messageId;
            return this;
        }

        public Builder setRequestId(String requestId) {
            info.requestId = requestId;
            return this;
        }

        public Builder setListRequestType(FEEnum.ListRequestType listRequestType) {
            info.listRequestType = listRequestType;
            return this;
        }

        public Builder setListType(FEEnum.ListRequestType listType) {
            return setListRequestType(listType);
        }

        public Builder setMeetingType(int meetingType) {
            info.meetingType = meetingType;
            return this;
        }

        public Builder setFromNotification(boolean fromNotification) {
            info.fromNotification = fromNotification;
            return this;
        }

        public Builder setListItem(FEListItem item) {
            info.listItem = item;
            return this;
        }

        public Builder setListData(FEListItem item) {
            return setListItem(item);
        }

        public Builder setItem(FEListItem item) {
            return setListItem(item);
        }

        public Builder setRequestCode(int requestCode) {
            info.requestCode = requestCode;
            return this;
        }

        public ParticularInfo build() {
            return info;
        }
    }
}
