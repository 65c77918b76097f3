/*
 * Loads one schedule for the detail screen and carries out its delete, share and calendar-sync
 * actions, reporting each outcome to the view. Each request runs on the io scheduler and delivers
 * on the Android main thread. init reads the launch extras and starts the detail load. The stored
 * detail is shared state that shareSchedule, isNotSender and syncCalendar all read, so they must
 * run only after that load has succeeded. loadEventCycle also keeps the repeat label that calendar
 * sync sends.
 */
package cn.telvobex.feep.schedule;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.schedule.AgendaDetailData;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.schedule.ScheduleDetailContract.ScheduleDetailPresenter;
import cn.telvobex.feep.schedule.ScheduleDetailContract.ScheduleDetailView;
import cn.telvobex.feep.schedule.data.ScheduleService;
import cn.telvobex.feep.schedule.utils.ScheduleSyncUtil;

import com.renvetia.parksonline.R;

import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleDetailPresenterImpl implements ScheduleDetailPresenter {

    private ScheduleDetailView view;
    private ScheduleService model;

    /**
     * Set only when the detail load succeeds; null until then.
     */
    private AgendaDetailData detail;
    /**
     * Repeat label from the latest successful loadEventCycle, passed to syncToCalendar; null if
     * that lookup failed or never ran.
     */
    private String eventCycle;

    /**
     * Taken from the launch intent and used for delete, cache removal and sync. It is separate
     * from the source id used to fetch the detail.
     */
    private String scheduleId;
    private String eventSource;

    public ScheduleDetailPresenterImpl(ScheduleDetailView view) {
        this.view = view;
        model = new ScheduleService();
    }

    @Override
    public void init(Intent intent) {
        String eventSourceId = intent.getStringExtra("EXTRA_EVENT_SOURCE_ID");
        scheduleId = intent.getStringExtra("EXTRA_SCHEDULE_ID");
        eventSource = intent.getStringExtra("EXTRA_EVENT_SOURCE");
        // An empty or missing source id fails at once with a NullPointerException, because no
        // detail could be fetched without it.
        if (TextUtils.isEmpty(eventSourceId)) {
            throw new NullPointerException("The fucking event source id is null, please pass the correct id.");
        }

        loadDetail(eventSourceId);
    }

    public void loadDetail(String eventSourceId) {
        view.showLoading();

        // Fetched with the source id plus the eventSource extra read in init.
        model.getScheduleDetail(eventSourceId, eventSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    view.hideLoading();
                    // Stored before showDetail because the view builds its menu there, which calls
                    // isNotSender, which reads this field.
                    this.detail = detail;
                    view.showDetail(detail);
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoading();
                    view.showDetailError(MiscUtils.getStringById(R.string.schedule_lbl_get_schedule_detail_failed));
                });

    }

    @Override
    public void deleteSchedule() {
        view.showLoading();
        model.deleteSchedule(scheduleId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> {
                    view.hideLoading();
                    // The locally cached schedule is removed on every reply, before the error code
                    // is checked. Only code "0" counts as deleted.
                    model.removeCachedSchedule(CoreConfig.getContext(), scheduleId);
                    Logger.logVerbose("DeleteSchedule : " + content.getErrorCode() + " , " + content.getErrorMessage());
                    if (TextUtils.equals(content.getErrorCode(), "0")) {
                        view.onDeleteSuccess(scheduleId);
                    } else {
                        view.showDeleteFailed();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoading();
                    view.showDeleteFailed();
                });
    }

    @Override
    public void loadPromptCycle(String promptTime) {
        // Looks up the reminder-cycle reference entry for the given code and shows the first
        // match's value. On error the view shows the none label, the same resource used for an
        // empty share list.
        model.getReferenceItems("提醒周期", promptTime)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.hideLoading();
                    view.showPromptTime(list.get(0).getValue());
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoading();
                    view.showPromptTime(MiscUtils.getStringById(R.string.schedule_detail_lbl_share_none));
                });
    }

    @Override
    public void loadEventCycle(String repeatTime) {
        // Same lookup in the event-cycle category; the value is also kept for calendar sync.
        model.getReferenceItems("事件周期", repeatTime)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.hideLoading();
                    eventCycle = list.get(0).getValue();
                    view.showRepeatTime(eventCycle);
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoading();
                    view.showRepeatTime(MiscUtils.getStringById(R.string.schedule_detail_lbl_share_none));
                });
    }

    @Override
    public void shareSchedule(String other) {
        view.showLoading();
        final String newOther;
        // Merges the picked ids into the existing comma list. Old ids keep their order, new ones
        // are appended unless already present, and the trailing comma is cut. Existing "a,b" plus
        // picked "b,c" gives "a,b,c".
        if (!TextUtils.isEmpty(detail.shareOther)) {
            StringBuilder all = new StringBuilder();
            List<String> origin = Arrays.asList(detail.shareOther.split(","));
            List<String> add = Arrays.asList(other.split(","));
            for (String id : origin) {
                all.append(id).append(",");
            }

            for (String id : add) {
                if (!origin.contains(id)) {
                    all.append(id).append(",");
                }
            }
            newOther = all.substring(0, all.length() - 1);
        } else {
            // With no existing targets, the picked list is used as it is.
            newOther = other;
        }

        // Written into the stored detail, which is sent whole to updateSchedule. The field keeps
        // the merged value whatever the reply.
        detail.shareOther = newOther;

        model.updateSchedule(detail)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.hideLoading();
                    // The update reply counts as success only when it equals "0".
                    if (TextUtils.equals(result, "0")) {
                        view.onShareSuccess();
                    } else {
                        view.onShareFailed();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoading();
                    view.onShareFailed();
                });
    }

    @Override
    public boolean isNotSender() {
        // True when the signed-in user's id differs from the detail's sender id; two nulls count
        // as equal.
        return !TextUtils.equals(CoreConfig.getUserSession().getUserId(), detail.sendUserId);
    }

    @Override
    public void syncCalendar(Context context) {
        view.showLoading();
        // Sends the title, the content with HTML stripped, the prompt code, the start and end
        // times, the stored repeat label and the schedule id. A status of 200 means the sync
        // worked.
        model.syncToCalendar(context, detail.title, ScheduleSyncUtil.stripHtml(detail.content), detail.promptTime,
                detail.startTime, detail.endTime, eventCycle, scheduleId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    view.hideLoading();
                    if (status == 200) {
                        view.onSyncSuccess();
                    } else {
                        view.onSyncFailed();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoading();
                    view.onSyncFailed();
                });
    }

}
