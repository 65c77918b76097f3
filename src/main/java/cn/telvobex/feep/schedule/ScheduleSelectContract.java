package cn.telvobex.feep.schedule;

import cn.telvobex.feep.core.services.model.ContactInfo2;

import java.util.Calendar;
import java.util.List;

public interface ScheduleSelectContract {

    interface ScheduleSelectView {

        void showDateTime(String startDate, String endDate);

        void showSharePersons(String names);

        void showError(String message);

        void onSaveSuccess();

        void showRepeatOptions(List<String> options);

        void showRemindOptions(List<String> options);

        void showLoading();

        void dismissLoading();

    }

    /**
     * Model side of schedule selection. It holds share targets and repeat and remind choices, and
     * saves a schedule from its title, content, start time and end time.
     */
    interface ScheduleSelectModel {

        Calendar parseDate(String date);

        void saveSchedule(String title, String content, String startTime, String endTime);

        List<ContactInfo2> getShareTargets();

        void setShareTargets(List<ContactInfo2> targets);

        List<String> getRepeatOptions();

        void setRepeatType(int type);

        List<String> getRemindOptions();

        void setRemindType(int type);
    }

}
