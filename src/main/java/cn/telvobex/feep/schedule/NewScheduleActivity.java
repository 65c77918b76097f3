/*
 * Collects the fields of a new schedule and asks the presenter to save it: title, content, start
 * and end times, reminder, repeat and people to share with. start() launches the form for result
 * with request code 1003 and a default date string. The presenter parses that date into a Calendar
 * that seeds both time pickers. Reminder and repeat choices go to the presenter as list indexes.
 * Share targets pass through DataKeeper, keyed by this activity's hashCode, to and from a
 * ContactPicker opened with request 1006. A successful save sets result 1004 and closes, which the
 * schedule list treats as a signal to reload.
 */
package cn.telvobex.feep.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.addressbook.model.DataKeeper;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.schedule.view.SchedulePreferenceView;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;
import com.renvetia.parksonline.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class NewScheduleActivity extends BaseActivity implements ScheduleSelectContract.ScheduleSelectView {

    private static final String KEY_INTENT_EXTRA_DEFAULT_DATE = "EXTRA_SCHEDULE_DEFAULT_DATE";

    private EditText titleInput;
    private EditText contentInput;
    private SchedulePreferenceView startTimeView;
    private SchedulePreferenceView endTimeView;

    private SchedulePreferenceView promptView;
    private SchedulePreferenceView repeatView;
    private SchedulePreferenceView shareView;

    private ScheduleSelectContract.ScheduleSelectModel presenter;

    private Calendar defaultDate;
    private LoadingDialog loadingDialog;

    public static void start(Activity activity, String defaultDate) {
        Intent intent = new Intent(activity, NewScheduleActivity.class);
        intent.putExtra(KEY_INTENT_EXTRA_DEFAULT_DATE, defaultDate);
        // Request code 1003 is what NativeScheduleActivity matches, together with result 1004, to
        // refresh after a save.
        activity.startActivityForResult(intent, 1003);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new NewSchedulePresenter(this);
        setContentView(R.layout.activity_new_schedule);

        String date = getIntent().getStringExtra(KEY_INTENT_EXTRA_DEFAULT_DATE);
        // The parsed Calendar is kept for showDateTimePicker, which reads its year, month and day.
        defaultDate = presenter.parseDate(date);
    }

    @Override
    protected void toolBar(final FEToolbar toolBar) {
        toolBar.setTitle(R.string.schedule_new_title);
    }

    @Override
    public void bindView() {
        titleInput = (EditText) findViewById(R.id.etScheduleTitle);
        contentInput = (EditText) findViewById(R.id.etScheduleContent);
        startTimeView = (SchedulePreferenceView) findViewById(R.id.scheduleStartTime);
        endTimeView = (SchedulePreferenceView) findViewById(R.id.scheduleEndTime);

        promptView = (SchedulePreferenceView) findViewById(R.id.schedulePromptTime);
        repeatView = (SchedulePreferenceView) findViewById(R.id.scheduleRepeatTime);
        shareView = (SchedulePreferenceView) findViewById(R.id.scheduleSharePerson);
        promptView.setScheduleText(R.string.schedule_detail_lbl_never);
        repeatView.setScheduleText(R.string.schedule_detail_lbl_share_none);
    }

    @Override
    public void bindListener() {
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            String title = titleInput.getText().toString();
            String content = contentInput.getText().toString();
            String startDate = startTimeView.getScheduleText();
            String endDate = endTimeView.getScheduleText();
            // Passes the raw text of both time views. Before any pick or showDateTime call, these
            // hold whatever the views already display.
            presenter.saveSchedule(title, content, startDate, endDate);
        });

        startTimeView.setOnClickListener(v -> showDateTimePicker(v));
        endTimeView.setOnClickListener(v -> showDateTimePicker(v));
        promptView.setOnClickListener(v -> showChoices(v, presenter.getRemindOptions()));
        repeatView.setOnClickListener(v -> showChoices(v, presenter.getRepeatOptions()));
        shareView.setOnClickListener(view -> {

            // hashCode is the DataKeeper key on both sides of the round trip. The click stores the
            // current targets under it, the picker is given the same key, and onActivityResult
            // reads it back. onDestroy removes it.
            final int requestCode = this.hashCode();
            // The current targets are stored only when some exist, so the picker can show them as
            // already selected.
            if (MiscUtils.isCollectionNotEmpty(presenter.getShareTargets())) {
                DataKeeper.getInstance().keepDatas(requestCode, presenter.getShareTargets());
            }
            new ContactPicker(this)
                    .requestCode(1006)
                    .dataKey(requestCode)
                    .multiSelect()
                    .title(MiscUtils.getStringById(R.string.schedule_title_share_other))
                    .showSelected()
                    .start();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1006 is read back, including a cancel, so the presenter gets
        // whatever DataKeeper holds under this activity's key.
        if (requestCode == 1006) {
            List people = (List) DataKeeper.getInstance().getKeepDatas(this.hashCode());
            presenter.setShareTargets(people);
        }
    }

    private void showChoices(View v, final List<String> remindOptions) {
        if (MiscUtils.isCollectionEmpty(remindOptions)) {
            // A null or empty option list shows a toast instead of a dialog. Which message appears
            // depends on whether the reminder view or the repeat view was tapped.
            ToastUtil.showToast(getResources().getString(v == promptView ? R.string.schedule_get_prompt_failed : R.string.schedule_get_repeat_failed));
            return;
        }

        new MessageDialog.Builder(this)
                .setTitleHidden(true)
                .setItems(remindOptions.toArray(new String[0]), (dialog, view, index) -> {
                    ((SchedulePreferenceView) v).setScheduleText(remindOptions.get(index));
                    // The tapped row's index goes to the presenter, so the option lists must keep
                    // the order the presenter expects. Index 0 is the first option.
                    if (v == promptView) {
                        presenter.setRemindType(index);
                    } else {
                        presenter.setRepeatType(index);
                    }
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    private void showDateTimePicker(final View targetView) {

        final DateTimePickerDialog dateTimePicker = new DateTimePickerDialog();
        // Calendar.MONTH stays zero-based here and is passed unchanged. The start view opens at
        // 8:30 and the end view at 17:30 on the default date.
        dateTimePicker.setDateTime(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH), targetView == startTimeView ? 8 : 17, 30);
        dateTimePicker.setTimeLevel(DateTimePickerDialog.TIME_LEVEL_MIN);
        dateTimePicker.setButtonCallBack(new DateTimePickerDialog.ButtonCallBack() {
            @Override
            public void onOkClick(Calendar calendar, DateTimePickerDialog dialog) {
                // Formats in the device's default time zone. For example, day 5 at 8:30 renders as
                // "...-05 08:30", which is the text later passed to saveSchedule.
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
                ((SchedulePreferenceView) targetView).setScheduleText(date);
                dialog.dismiss();
            }

            @Override
            public void onClearClick() {

            }
        });
        // The minimum is the current moment, so earlier dates and times cannot be chosen.
        dateTimePicker.setMinCalendar(Calendar.getInstance());
        dateTimePicker.show(getFragmentManager(), "dateTimePickerDialog");
    }

    @Override
    public void showDateTime(String startDate, String endDate) {
        startTimeView.setScheduleText(startDate);
        endTimeView.setScheduleText(endDate);
        // Also resets the share label to its "none" text.
        shareView.setScheduleText(R.string.schedule_detail_lbl_share_none);
    }

    @Override
    public void showRemindOptions(List<String> remindOptions) {
        if (MiscUtils.isCollectionNotEmpty(remindOptions)) {
            // The first option is shown as the default choice.
            promptView.setScheduleText(remindOptions.get(0));
        } else {
            promptView.setScheduleText(R.string.schedule_detail_lbl_share_none);
            // With no options, the view is made unclickable, so showChoices is not reached for it.
            promptView.setClickable(false);
        }
    }

    @Override
    public void showRepeatOptions(List<String> repeatOptions) {
        if (MiscUtils.isCollectionNotEmpty(repeatOptions)) {
            repeatView.setScheduleText(repeatOptions.get(0));
        } else {
            repeatView.setScheduleText(R.string.schedule_detail_lbl_never);
            repeatView.setClickable(false);
        }
    }

    @Override
    public void onSaveSuccess() {
        ToastUtil.showToast(getResources().getString(R.string.schedule_new_save_success));
        // Result 1004 under request 1003 makes the schedule list refresh and reload the selected
        // date.
        setResult(1004);
        finish();
    }

    @Override
    public void showError(String message) {
        // Null or empty messages are ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void showSharePersons(String names) {
        shareView.setScheduleText(names);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // Unlike the list screen's dialog, this one can be cancelled by the user.
            loadingDialog = new LoadingDialog.Builder(this)
                    .setCancelable(true)
                    .build();
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share-target data stored under this activity's hashCode key.
        DataKeeper.getInstance().removeKeepData(hashCode());
    }
}
