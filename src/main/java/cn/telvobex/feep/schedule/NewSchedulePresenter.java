/*
 * Backs a new-schedule screen, checking its input and then sending it to a ScheduleService as a
 * NewAgendaRequest. parseDate shows a default day range and loads the remind and repeat options
 * into parallel key and value lists in the background. The view shows the values, and each
 * position it picks is turned back into a key that saveSchedule sends. Share contacts are kept as
 * given and turned into a comma-joined name label for display and an id string for the request.
 * Calls to setRemindType or setRepeatType only work after parseDate's option loads have filled the
 * key lists.
 */
package cn.telvobex.feep.schedule;

import android.text.TextUtils;

import cn.telvobex.android.protocol.entity.schedule.NewAgendaRequest;
import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.schedule.data.ScheduleService;

import com.renvetia.parksonline.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewSchedulePresenter implements ScheduleSelectContract.ScheduleSelectModel {
    private ScheduleService scheduleService;
    private ScheduleSelectContract.ScheduleSelectView view;
    private List<ContactInfo2> sharePersons;
    /**
     * remindKeys and remindValues are parallel: the value shown at index i belongs to the key at
     * index i, and the same holds for the repeat pair.
     */
    private List<String> remindKeys = new ArrayList();
    private List<String> remindValues = new ArrayList();
    private List<String> repeatKeys = new ArrayList();
    private List<String> repeatValues = new ArrayList();
    /**
     * promptTime and repeatTime hold the chosen option keys, and they stay "0" in the request when
     * nothing is picked.
     */
    private String promptTime = "0";
    private String repeatTime = "0";

    public NewSchedulePresenter(ScheduleSelectContract.ScheduleSelectView scheduleSelectView) {
        this.view = scheduleSelectView;
        this.scheduleService = new ScheduleService();
    }

    /**
     * Parses a "yyyy.MM.dd" date (or uses today when empty), shows the default
     * 08:30 - 17:30 range for that day and loads the remind and repeat options.
     */
    @Override
    public Calendar parseDate(String date) {
        int year;
        int month;
        int day;
        Calendar instance = Calendar.getInstance();
        if (TextUtils.isEmpty(date)) {
            // MONTH is zero-based, hence the +1 here and the -1 in set().
            year = instance.get(Calendar.YEAR);
            month = instance.get(Calendar.MONTH) + 1;
            day = instance.get(Calendar.DAY_OF_MONTH);
        } else {
            // A non-empty date needs at least three dot-separated parts, or split[2] throws.
            String[] split = date.split("\\.");
            year = MiscUtils.parseIntSafe(split[0]);
            month = MiscUtils.parseIntSafe(split[1]);
            day = MiscUtils.parseIntSafe(split[2]);
            instance.set(year, month - 1, day);
        }
        // Both strings use the view's "yyyy-MM-dd HH:mm" form, which is the form
        // isStartTimeAfterEndTime parses later; for example, month 3 and day 7 become "-03-07
        // 08:30" and "-03-07 17:30".
        this.view.showDateTime(year + "-" + String.format("%02d", new Object[]{Integer.valueOf(month)}) + "-" + String.format("%02d", new Object[]{Integer.valueOf(day)}) + " 08:30", year + "-" + String.format("%02d", new Object[]{Integer.valueOf(month)}) + "-" + String.format("%02d", new Object[]{Integer.valueOf(day)}) + " 17:30");
        // Keys and values are appended, never cleared, so a second parseDate call doubles the
        // options and shifts no indexes of the first set.
        this.scheduleService.getReferenceItems("提醒周期", "").retry(3L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            fillOptions(list, this.remindKeys, this.remindValues);
            this.view.showRemindOptions(this.remindValues);
        }, error -> error.printStackTrace());
        this.scheduleService.getReferenceItems("事件周期", "").retry(3L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            fillOptions(list, this.repeatKeys, this.repeatValues);
            this.view.showRepeatOptions(this.repeatValues);
        }, error -> error.printStackTrace());
        return instance;
    }

    @Override
    public void saveSchedule(String title, String content, String startTime, String endTime) {
        if (TextUtils.isEmpty(title)) {
            this.view.showError(MiscUtils.getStringById(R.string.schedule_new_title_null));
        } else if (TextUtils.isEmpty(content)) {
            this.view.showError(MiscUtils.getStringById(R.string.schedule_new_content_null));
        } else {
            Logger.logVerbose("StartTime = " + startTime);
            Logger.logVerbose("EndTime = " + endTime);
            // The check runs twice, once for the log and once for the decision; it has no side
            // effects, so both runs agree.
            Logger.logVerbose("isEndTimeAfterStartTime = " + isStartTimeAfterEndTime(startTime, endTime));
            // Only a strictly later start is rejected, so a start equal to the end is saved.
            // Unparsable times also pass, because the helper then returns false.
            if (isStartTimeAfterEndTime(startTime, endTime)) {
                this.view.showError(MiscUtils.getStringById(R.string.schedule_new_time_out));
                return;
            }
            this.view.showLoading();
            NewAgendaRequest newAgendaRequest = new NewAgendaRequest();
            newAgendaRequest.title = title;
            // Appending ":00" adds seconds, so "… 08:30" is sent as "… 08:30:00".
            newAgendaRequest.startTime = startTime + ":00";
            newAgendaRequest.endTime = endTime + ":00";
            newAgendaRequest.promptTime = this.promptTime;
            newAgendaRequest.repeatTime = this.repeatTime;
            newAgendaRequest.content = content;
            newAgendaRequest.sharePerson = getSharePersonIds();
            newAgendaRequest.method = "edit";
            this.scheduleService.saveSchedule(newAgendaRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                this.view.dismissLoading();
                // Only a result of exactly "0" counts as success; any other value, null included,
                // shows the save-failed message.
                if (TextUtils.equals(result, "0")) {
                    this.view.onSaveSuccess();
                } else {
                    this.view.showError(MiscUtils.getStringById(R.string.schedule_new_save_failed));
                }
            }, error -> {
                this.view.dismissLoading();
                error.printStackTrace();
                this.view.showError(MiscUtils.getStringById(R.string.schedule_new_save_failed));
            });
        }
    }

    @Override
    public void setShareTargets(List<ContactInfo2> list) {
        this.sharePersons = list;
        // The list is stored by reference and the label is refreshed at once; a null or empty list
        // shows the "none" label.
        this.view.showSharePersons(getSharePersonNames());
    }

    @Override
    public List<ContactInfo2> getShareTargets() {
        return this.sharePersons;
    }

    /**
     * This gives an empty string when there are no contacts. Otherwise the ids are joined with
     * commas and the last one has no trailing comma: ids a, b and c give "a,b,c", and a single
     * contact gives just its id.
     */
    private String getSharePersonIds() {
        if (MiscUtils.isCollectionEmpty(this.sharePersons)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.sharePersons.size() - 1; i++) {
            stringBuilder.append(this.sharePersons.get(i).userId).append(",");
        }
        return stringBuilder.append(this.sharePersons.get(this.sharePersons.size() - 1).userId).toString();
    }

    /**
     * This joins names the same way getSharePersonIds joins ids, so two contacts give
     * "name1,name2".
     */
    public String getSharePersonNames() {
        if (MiscUtils.isCollectionEmpty(this.sharePersons)) {
            return MiscUtils.getStringById(R.string.schedule_detail_lbl_share_none);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.sharePersons.size() - 1; i++) {
            stringBuilder.append(this.sharePersons.get(i).name).append(",");
        }
        return stringBuilder.append(this.sharePersons.get(this.sharePersons.size() - 1).name).toString();
    }

    @Override
    public List<String> getRemindOptions() {
        // This returns the live list, so later loads show up in it without another call.
        return this.remindValues;
    }

    @Override
    public List<String> getRepeatOptions() {
        return this.repeatValues;
    }

    @Override
    public void setRemindType(int position) {
        // The position indexes the keys that the load has already appended; calling this before
        // the remind options arrive throws, because the key list is still empty.
        this.promptTime = this.remindKeys.get(position);
    }

    @Override
    public void setRepeatType(int position) {
        this.repeatTime = this.repeatKeys.get(position);
    }

    private void fillOptions(List<ReferenceItem> list, List<String> keys, List<String> values) {
        // Adding key and value in the same pass is what keeps the two lists the same length and
        // their indexes matched.
        for (ReferenceItem referenceItem : list) {
            keys.add(referenceItem.getKey());
            values.add(referenceItem.getValue());
        }
    }

    private boolean isStartTimeAfterEndTime(String startTime, String endTime) {
        boolean after = false;
        // The pattern has to match the strings built in parseDate; a string that does not match
        // throws ParseException, which is caught, so the method returns false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            after = simpleDateFormat.parse(startTime).after(simpleDateFormat.parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return after;
    }
}
