/*
 * Turns a push NotificationMessage into the screen that shows it. dispatchNotification first
 * checks the user session: with no logged-in user it keeps the message on
 * FEApplication.lastNotification and brings forward a login or splash screen, picking whichever
 * login screen isActivityRunning finds as a task's base activity. With a user, it maps the numeric
 * type to a ModuleItemType, lowers the app badge count, and, per type, builds a ParticularInfo or
 * an explicit Intent launched through startActivitySafely. markNoticeRead sends a request flagging
 * one message id as read. isActivityRunning reads the static appContext that dispatchNotification
 * sets, so it depends on a prior dispatch call.
 */
package cn.telvobex.feep.notification;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.auth.views.SplashActivity;
import cn.telvobex.feep.auth.views.gesture.GestureLoginActivity;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.cordova.view.ActivityListActivity;
import cn.telvobex.feep.cordova.view.ParticularCordovaActivity;
import cn.telvobex.feep.cordova.view.ScheduleActivity;
import cn.telvobex.feep.cordova.view.VoteActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.FEEnum.ModuleItemType;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.request.NoticesManageRequest;
import cn.telvobex.feep.email.MailBoxActivity;
import cn.telvobex.feep.email.MailDetailActivity;
import cn.telvobex.feep.knowledge.util.KnowledgeIntents;
import cn.telvobex.feep.main.message.other.SystemMessageActivity;
import cn.telvobex.feep.main.message.toberead.ToBeReadMessageActivity;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.telvobex.feep.salary.SalaryDetailActivity;
import cn.renvetia.function.business.BusinessMemorandumDetailActivity;
import cn.renvetia.function.business.BusinessProjectPanoramaActivity;

import com.dk.view.badge.BadgeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据推送消息类型打开对应的页面
 */
public class NotificationRouter {

    /**
     * Overwritten at the start of every dispatchNotification call; it holds whatever context was
     * last passed in, which is not necessarily the application context.
     */
    private static Context appContext;
    /**
     * Returns false only for a type with no mapping or one that falls to the default branch; the
     * logged-out path returns true even though it shows only a login or splash screen.
     */
    public static boolean dispatchNotification(Context context, NotificationMessage notification) {
        appContext = context;
        boolean receivedMessage = true;

        Intent intent = new Intent();

        UserSession userSession = CoreConfig.getUserSession();
        // A missing session or an empty user id counts as logged out; on this path no badge change
        // or read-marking happens.
        if (userSession == null || TextUtils.isEmpty(userSession.getUserId())) {
            FEApplication.lastNotification = notification;
            // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target screen and
            // removes the activities above it rather than stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // LoginActivity is checked before GestureLoginActivity, and SplashActivity is the
            // fallback when neither is the base of a running task.
            if (isActivityRunning(LoginActivity.class)) {
                intent.setClass(context, LoginActivity.class);
                startActivitySafely(context, intent);
            } else if (isActivityRunning(GestureLoginActivity.class)) {
                intent.setClass(context, GestureLoginActivity.class);
                startActivitySafely(context, intent);
            } else {
                intent.setClass(context, SplashActivity.class);
                startActivitySafely(context, intent);
            }
        } else {
            // parseInt throws NumberFormatException for a non-numeric type string, and nothing
            // here catches it; the null check below covers numbers that toModuleItemType does not
            // map.
            ModuleItemType moduleItemType = FEEnum.toModuleItemType(Integer.parseInt(notification.getType()));

            // 不是合法的推送消息。
            if (moduleItemType == null) {
                return false;
            }

            // The count is lowered before the switch with no floor, so every mapped type, even one
            // that reaches default, takes one off; for example, a count of 0 becomes -1 on both
            // the launcher badge and FEApplication.
            FEApplication fea = (FEApplication) context.getApplicationContext();
            int badgeCount = fea.getBadgeCount();
            badgeCount -= 1;
            BadgeUtil.setBadgeCount(context, badgeCount);
            fea.setBadgeCount(badgeCount);

            switch (moduleItemType) {
                case ModuleItemTypeToDo:
                case ModuleItemTypeDone:
                case ModuleItemTypeTrace:
                case ModuleItemTypeToSend:
                // All five flow types share particular type 4, and the list request type is
                // derived from the same numeric type string, so each one opens its matching list
                // context.
                case ModuleItemTypeSended: {
                    //待办，已办，传阅，拟办，已发
                    ParticularInfo particularInfo = new ParticularInfo.Builder(context)
                            .setTargetClass(ParticularActivity.class)
                            .setParticularType(4)
                            .setFromNotification(true)
                            .setBusinessId(notification.getId())
                            .setMessageId(notification.getMsgId())
                            .setListRequestType(FEEnum.toListRequestType(Integer.parseInt(notification.getType())))
                            .build();
                    particularInfo.start();
                }
                break;
                case ModuleItemTypeNews:
                case ModuleItemTypeAnnouncement: {
                    //新闻，公告
                    String id = notification.getId();
                    FEListItem item = new FEListItem();
                    item.setId(id);

                    // A type value of 5 gives particular type 1, and the other type in this case
                    // gives 2; unlike the flow branch, no message id is passed.
                    int moduleType = (moduleItemType.getValue() == 5) ? 1 : 2;

                    new ParticularInfo.Builder(context)
                            .setTargetClass(ParticularActivity.class)
                            .setParticularType(moduleType)
                            .setFromNotification(true)
                            .setBusinessId(id)
                            .setListItem(item)
                            .setListRequestType(FEEnum.toListRequestType(moduleItemType.getValue()))
                            .build()
                            .start();
                }
                break;
                // Meeting uses particular type 3 and sets no list request type.
                case ModuleItemTypeMeeting: {
                    //会议
                    ParticularInfo particularInfo = new ParticularInfo.Builder(context)
                            .setTargetClass(ParticularActivity.class)
                            .setParticularType(3)
                            .setFromNotification(true)
                            .setBusinessId(notification.getId())
                            .setMessageId(notification.getMsgId())
                            .build();
                    particularInfo.start();
                }
                break;
                // Work plan uses particular type 5 with an empty user id.
                case ModuleItemTypeWorkPlan: {
                    //总结
                    ParticularInfo particularInfo = new ParticularInfo.Builder(context)
                            .setTargetClass(ParticularActivity.class)
                            .setParticularType(5)
                            .setFromNotification(true)
                            .setBusinessId(notification.getId())
                            .setMessageId(notification.getMsgId())
                            .setUserId("")
                            .build();
                    particularInfo.start();
                }
                break;
                case ModuleItemTypeINBOX: {
                    //邮件
                    String id = notification.getId();
                    // An id of "0" opens the inbox list instead of a single mail, and only the
                    // single-mail path marks the notice read.
                    if (TextUtils.equals(id, "0")) {
                        intent.setClass(context, MailBoxActivity.class);
                        intent.putExtra("extra_type", "收件箱");
                        intent.putExtra("extra_box_name", "InBox/Inner");
                    } else {
                        markNoticeRead(context, notification.getMsgId());
                        intent.putExtra("extra_mail_id", notification.getId());
                        intent.putExtra("extra_box_name", "InBox/Inner");
                        intent.setClass(context, MailDetailActivity.class);
                    }
                    startActivitySafely(context, intent);
                }
                break;
                case ModuleItemTypeActivity: {
                    //活动
                    CoreItem particularActivityInfo = new CoreItem();
                    // CoreItem fields carry the push data: path gets the business id, name gets
                    // the message id and status gets the module value, all serialized to JSON
                    // under "cordova_show_info"; the vote and schedule branches follow the same
                    // pattern.
                    particularActivityInfo.path = notification.getId();
                    particularActivityInfo.name = notification.getMsgId();
                    particularActivityInfo.status = ModuleItemType.ModuleItemTypeActivity.getValue();
                    intent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(particularActivityInfo));
                    intent.setClass(context, ActivityListActivity.class);
                    startActivitySafely(context, intent);
                }
                break;
                case ModuleItemTypeKnowledge://知识
                    // KnowledgeIntents receives the message id first and the business id second.
                    Intent knowledge_intent = KnowledgeIntents.createKnowledgeIntent(notification.getMsgId(), notification.getId(), context);
                    startActivitySafely(context, knowledge_intent);
                    break;
                case ModuleItemTypeVote:
                    //投票
                    CoreItem moduleVoteInfo = new CoreItem();
                    moduleVoteInfo.path = notification.getId();
                    moduleVoteInfo.name = notification.getMsgId();
                    moduleVoteInfo.status = ModuleItemType.ModuleItemTypeVote.getValue();
                    intent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(moduleVoteInfo));
                    intent.setClass(context, VoteActivity.class);
                    startActivitySafely(context, intent);
                    break;

                case ModuleItemTypeSchedule:
                    //日程
                    CoreItem scheduleInfo = new CoreItem();
                    scheduleInfo.path = notification.getId();
                    scheduleInfo.name = notification.getMsgId();
                    scheduleInfo.status = ModuleItemType.ModuleItemTypeSchedule.getValue();
                    intent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(scheduleInfo));
                    intent.setClass(context, ScheduleActivity.class);
                    startActivitySafely(context, intent);
                    break;
                case ModuleItemTypeSystem:
                    //系统消息
                    SystemMessageActivity.start(context, "4", notification);
                    break;
                case ModuleItemTypeAssociates:
                case ModuleItemTypeCRM:
                    //CRM 项

                    if (TextUtils.isEmpty(notification.getUrl())) {
                        if (moduleItemType == ModuleItemType.ModuleItemTypeAssociates) {
                            SystemMessageActivity.start(context, "4", notification);

                            // This break is inside the if but still exits the whole switch, so the
                            // CRM steps below are skipped.
                            break;
                        }

                        intent.setClass(context, ToBeReadMessageActivity.class);
                        startActivitySafely(context, intent);

                        break;
                    }

                    intent.setClass(context, ParticularCordovaActivity.class);
                    CoreItem item = new CoreItem();
                    item.extra = notification.getUrl();
                    item.status = ModuleItemType.ModuleItemTypeDefault.getValue();
                    intent.putExtra("cordova_show_info", JsonHelper.getInstance().toJson(item));
                    startActivitySafely(context, intent);

                    break;
                case ModuleItemTypeSalary: {
                    //工资
                    intent.setClass(context, SalaryDetailActivity.class);
                    // The notification's URL field carries the requested month for the salary
                    // screen.
                    intent.putExtra("EXTRA_REQUEST_MONTH", notification.getUrl());
                    intent.putExtra("EXTRA_SHOW_VERIFY", true);
                    startActivitySafely(context, intent);
                    break;
                }
                case YQModuleItemTypeBusimess: {
                    // The business panorama gets the message id under "MEGID", while the
                    // memorandum branch below passes the business id under "id".
                    intent.putExtra("MEGID", notification.getMsgId());
                    intent.setClass(context, BusinessProjectPanoramaActivity.class);
                    startActivitySafely(context, intent);
                    break;
                }
                case YQModuleItemTypeBusimessMemorandum:{
                    intent.putExtra("id", notification.getId());
                    intent.setClass(context, BusinessMemorandumDetailActivity.class);
                    startActivitySafely(context, intent);
                    break;
                }

                // Mapped types without their own case open nothing and return false, but a
                // non-empty message id is still marked read, and the badge was already lowered
                // above.
                default: {
                    receivedMessage = false;
                    if (TextUtils.isEmpty(notification.getMsgId())) {
                        break;
                    }
                    markNoticeRead(context, notification.getMsgId());
                }
                break;
            }
        }
        return receivedMessage;
    }

    @SuppressWarnings("deprecation")
    private static boolean isActivityRunning(Class<?> cls) {
        Intent activityIntent = new Intent(appContext, cls);
        ComponentName componentName = activityIntent.resolveActivity(appContext.getPackageManager());
        if (componentName != null) {
            ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskinfo = activityManager.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo task : taskinfo) {
                if (task.baseActivity.equals(componentName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null or empty msgId does nothing. The session is dereferenced without a check, so callers
     * need a logged-in session; within this class it is reached only after that check.
     */
    public static void markNoticeRead(Context context, String msgId) {
        if (!TextUtils.isEmpty(msgId)) {
            List<String> messageIds = new ArrayList<>();
            NoticesManageRequest noticesManagerRequset = new NoticesManageRequest();
            messageIds.add(msgId);
            noticesManagerRequset.setMsgIds(messageIds);
            noticesManagerRequset.setUserId(CoreConfig.getUserSession().getUserId());
            // Passing a null callback means the response is not handled here.
            NetworkManager.getInstance().send(noticesManagerRequset, null);
        }
    }

    /**
     * 开启Activity处理，如果context不是Activity则为其添加一个新的Task
     */
    public static void startActivitySafely(Context context, Intent intent) {
        // An Activity context starts the screen in its own task without extra flags.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            // Outside an Activity, NEW_TASK is required to start an activity. It is added to any
            // flags already set on the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
