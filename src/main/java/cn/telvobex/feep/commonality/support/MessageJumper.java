/*
 * Opens the screen that shows a message, built either from a MessageVO or from a RobotListItem.
 * Both constructors copy the ids, title and module type into fields. jump switches on the module
 * type. Workflow, meeting, address book, news, announcement and work plan types open
 * ParticularActivity with different particular types. Vote, activity, schedule and some external
 * types pass a CoreItem serialized to JSON under "cordova_show_info". Mail, salary and business
 * types use their own activities. Types without a case do nothing. The static validateMessage
 * checks a MessageVO before opening it and shows a dialog when the message cannot be opened.
 */
package cn.telvobex.feep.commonality.support;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.cordova.view.ActivityListActivity;
import cn.telvobex.feep.cordova.view.ParticularCordovaActivity;
import cn.telvobex.feep.cordova.view.ScheduleActivity;
import cn.telvobex.feep.cordova.view.VoteActivity;
import cn.telvobex.feep.email.MailBoxActivity;
import cn.telvobex.feep.email.MailDetailActivity;
import cn.telvobex.feep.form.NewFormActivity;
import cn.telvobex.feep.knowledge.util.KnowledgeIntents;
import cn.telvobex.feep.main.message.MessageVO;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.telvobex.feep.robot.list.RobotListItem;
import cn.telvobex.feep.salary.SalaryDetailActivity;
import cn.renvetia.function.business.BusinessMemorandumDetailActivity;
import cn.renvetia.function.business.BusinessProjectPanoramaActivity;

import com.hyphenate.chatui.R;

/**
 * 功能 : 消息处理
 */
public class MessageJumper {
    private Context context;

    private FEEnum.ModuleItemType moduleType;           // 模块
    private String messageId;                           // 信息ID
    private String businessId;                          // 业务ID
    private FEEnum.ListRequestType requestType;         // 请求类型
    private String title;
    /**
     * Set only by the MessageVO constructor; robot items leave it null, so for them the
     * Associates/CRM branch always shows the unsupported toast.
     */
    private String url;

    public MessageJumper(Context context, MessageVO message) {
        this.context = context;
        this.requestType = message.getRequestType();
        this.businessId = message.getBusinessID();
        this.messageId = message.getMessageID();
        this.url = message.getUrl();
        this.title = message.getTitle();
        // The type string is parsed with parseInt, so a non-integer type throws
        // NumberFormatException here; validateMessage tests the same value with
        // MiscUtils.isInteger first.
        this.moduleType = FEEnum.toModuleItemType(Integer.parseInt(message.getType()));
    }

    /**
     * The robot item already carries the module type enum, so no parsing is needed.
     */
    public MessageJumper(Context context, RobotListItem item) {
        this.context = context;
        this.requestType = item.requestType;
        this.businessId = item.businessId;
        this.messageId = item.messageId;
        this.title = item.title;
        this.moduleType = item.moduleType;
    }

    public void jump() {
        // A null module type opens nothing.
        if (moduleType == null) {
            return;
        }

        switch (moduleType) {
            case ModuleItemTypeToDo:
            case ModuleItemTypeDone:
            case ModuleItemTypeTrace:
            case ModuleItemTypeToSend:
            case ModuleItemTypeSended:

                // The five workflow list types share target class and particular type 4; only
                // these and news/announcement also pass the request type.
                new ParticularInfo.Builder(context)
                        .setBusinessId(businessId)              // 业务ID
                        .setListRequestType(requestType)        // 请求类型
                        .setMessageId(messageId)                // 信息ID
                        .setParticularType(4)                   // 模块
                        .setTargetClass(ParticularActivity.class) // 指明跳转Activity类型
                        .build()
                        .start();
                break;
            case ModuleItemTypeMeeting:
            case ModuleItemTypeAddressBook:
                // Meeting and address book share particular type 3 and send no request type.
                new ParticularInfo.Builder(context)
                        .setBusinessId(businessId)              // 业务ID
                        .setMessageId(messageId)                // 信息ID
                        .setParticularType(3)                   // 模块
                        .setTargetClass(ParticularActivity.class) // 指明跳转Activity类型
                        .build()
                        .start();
                break;
            case ModuleItemTypeNews:
            case ModuleItemTypeAnnouncement:
                // 新闻／公告
                FEListItem item = new FEListItem();
                item.setId(businessId);
                // Example: a news message gets particular type 1, and an announcement keeps 2.
                int type = 2;
                if (moduleType == FEEnum.ModuleItemType.ModuleItemTypeNews) {
                    type = 1;
                }
                new ParticularInfo.Builder(context)
                        .setBusinessId(businessId)              // 业务ID
                        .setMessageId(messageId)                // 信息ID
                        .setListData(item)
                        .setListRequestType(requestType)
                        .setParticularType(type)                // 模块
                        .setTargetClass(ParticularActivity.class) // 指明跳转Activity类型
                        .build()
                        .start();
                break;
            case ModuleItemTypeWorkPlan:
                // The work plan request id is always an empty string here.
                String requestId = "";
                new ParticularInfo.Builder(context)
                        .setBusinessId(businessId)              // 业务ID
                        .setMessageId(messageId)                // 信息ID
                        .setRequestId(requestId)                // 请求ID
                        .setParticularType(5)                   // 模块
                        .setTargetClass(ParticularActivity.class) // 指明跳转Activity类型
                        .build()
                        .start();
                break;
            case ModuleItemTypeKnowledge:
                KnowledgeIntents.startKnowledgeActivity(messageId, businessId, context);
                break;
            case ModuleItemTypeVote:
                // Vote, activity and schedule follow the same pattern; only the target class and
                // the module type value written into the CoreItem differ.
                Intent intent = new Intent(context, VoteActivity.class);
                CoreItem coreItem = new CoreItem();
                coreItem.businessId = businessId;
                coreItem.messageId = messageId;
                coreItem.moduleType = FEEnum.ModuleItemType.ModuleItemTypeVote.getValue();
                intent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(coreItem));
                context.startActivity(intent);
                break;
            case ModuleItemTypeActivity:
                Intent activityIntent = new Intent(context, ActivityListActivity.class);
                CoreItem activityItem = new CoreItem();
                activityItem.businessId = businessId;
                activityItem.messageId = messageId;
                activityItem.moduleType = FEEnum.ModuleItemType.ModuleItemTypeActivity.getValue();
                activityIntent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(activityItem));
                context.startActivity(activityIntent);
                break;
            case ModuleItemTypeSchedule:
                Intent scheduleIntent = new Intent(context, ScheduleActivity.class);
                CoreItem scheduleItem = new CoreItem();
                scheduleItem.businessId = businessId;
                scheduleItem.messageId = messageId;
                scheduleItem.moduleType = FEEnum.ModuleItemType.ModuleItemTypeSchedule.getValue();
                scheduleIntent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(scheduleItem));
                context.startActivity(scheduleIntent);
                break;
            case ModuleItemTypeINBOX:
                // A business id of "0" opens the inner inbox list with a localized title; any
                // other id opens that mail's detail.
                if (TextUtils.equals(businessId, "0")) {
                    MailBoxActivity.start(context, MiscUtils.getStringById(R.string.mail_box), "InBox/Inner");
                } else {
                    MailDetailActivity.start(context, "InBox/Inner", businessId);
                }
                break;
            case ModuleItemTypeAssociates:
            case ModuleItemTypeCRM:
                // Both the business id and the url must be non-empty, but only the url, with the
                // default module type, is passed to the Cordova page.
                if (!TextUtils.isEmpty(businessId) && !TextUtils.isEmpty(url)) {

                    Intent cordovaIntent = new Intent(context, ParticularCordovaActivity.class);
                    CoreItem cordovaItem = new CoreItem();
                    cordovaItem.url = url;
                    cordovaItem.moduleType = FEEnum.ModuleItemType.ModuleItemTypeDefault.getValue();
                    cordovaIntent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(cordovaItem));
                    context.startActivity(cordovaIntent);

                } else {
                    ToastUtil.showToast(context.getResources().getString(R.string.phone_does_not_support_message));
                }
                break;
            case ModuleItemTypeSalary:
                Intent salaryIntent = new Intent(context, SalaryDetailActivity.class);
                salaryIntent.putExtra("EXTRA_SHOW_VERIFY", true);
                // The request month is the first 7 characters of the title; a shorter title throws
                // StringIndexOutOfBoundsException, and a null title throws NullPointerException.
                salaryIntent.putExtra("EXTRA_REQUEST_MONTH", title.substring(0, 7));
                context.startActivity(salaryIntent);
                break;
            // The braces scope businessIntent to this case; the break follows the block.
            case YQModuleItemTypeBusimess: {
                Intent businessIntent = BusinessProjectPanoramaActivity.createIntentWithMsgId(context, messageId);
                context.startActivity(businessIntent);
            }
            break;
            case YQModuleItemTypeHall:
                // The hall form gets the title, the url and a fixed yqtype of "SERVICE_FORM".
                Intent hallIntent = new Intent(context, NewFormActivity.class);
                hallIntent.putExtra("TITLE_DATA_KEY", title);
                hallIntent.putExtra("URL_DATA_KEY", url);
                hallIntent.putExtra("yqtype", "SERVICE_FORM");
                context.startActivity(hallIntent);
                break;
            case YQModuleItemTypeBusimessMemorandum:
                // The memorandum detail is opened by business id only.
                Intent memorandumIntent = BusinessMemorandumDetailActivity.createIntent(context, businessId);
                context.startActivity(memorandumIntent);
                break;
        }
    }

    // 校验消息是否可以打开，不能打开时弹出提示
    public static boolean validateMessage(MessageVO message, Context context) {
        // A type that is not an integer becomes -1, so it falls into the unsupported branch below.
        final int messageType = MiscUtils.isInteger(message.getType()) ? Integer.valueOf(message.getType()) : -1;
        boolean valid;
        // Type 23 with a business id of "0" is treated the same as a non-integer type.
        if (messageType < 0
                || (messageType == 23 && "0".equals(message.getBusinessID()))) {
            valid = false;
            // The dialog body is send time, action, a newline, the title, a space and the content.
            // For example, send time "S", action "A", title "T" and content "C" give "SA\nT C".
            String detail = message.getSendTime() +
                    message.getAction() +
                    "\n" +
                    message.getTitle() +
                    " " +
                    message.getContent();

            String msg = context.getString(R.string.phone_does_not_support_message);

            new MessageDialog.Builder(context)
                    .setTitle(msg)
                    .setContent(detail)
                    .setConfirmButton(null, null)
                    .build()
                    .show();

        } else if (messageType == 16 && "0".equals(message.getBusinessID())) {
            // Type 16 with a business id of "0" shows a content-only dialog that uses a string
            // resource from another package.
            String msg = context.getString(com.renvetia.parksonline.R.string.lbl_message_mail_not_exist);
            new MessageDialog.Builder(context)
                    .setTitle(null)
                    .setContent(msg)
                    .setConfirmButton(null, null)
                    .build()
                    .show();
            valid = false;
        } else {
            // Every other type is valid, including types that jump has no case for.
            valid = true;
        }
        return valid;
    }

}
