/*
 * Pairs the detail screen's view and presenter. The presenter starts from the launch intent and
 * runs load, delete, share and sync. The view receives each outcome through a matching success or
 * failure callback, plus label updates for prompt and repeat times and calls to show and hide
 * loading.
 */
package cn.telvobex.feep.schedule;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.android.protocol.entity.schedule.AgendaDetailData;

/**
 * 日程明细页面的MVP契约接口。
 */
public interface ScheduleDetailContract {

    interface ScheduleDetailView {
        void showDetail(AgendaDetailData detail);

        void showDetailError(String errorInfo);

        void showPromptTime(String time);

        void onDeleteSuccess(String scheduleId);

        void showDeleteFailed();

        void showRepeatTime(String time);

        void onShareSuccess();

        void onShareFailed();

        void onSyncSuccess();

        void onSyncFailed();

        void showLoading();

        void hideLoading();
    }

    interface ScheduleDetailPresenter {
        void init(Intent intent);

        void loadPromptCycle(String promptTime);

        void loadEventCycle(String repeatTime);

        void deleteSchedule();

        void shareSchedule(String userIdsStr);

        boolean isNotSender();

        void syncCalendar(Context context);
    }
}
