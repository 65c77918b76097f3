/*
 * Shows and edits one user's chat alert preferences (receive, notify, sound, vibrate, silence
 * window, speaker, delete on leaving a group) and links to the blacklist screen. bindView caches
 * the widgets, bindData loads the MessageSetting row for the IM user id into them, and
 * bindListener routes every switch change and click to handlers. Each handler changes the shared
 * messageSetting object and persists it through saveSetting, which inserts the row the first time
 * and updates it afterwards. bindData must run before any handler, since they all dereference
 * messageSetting.
 */
package cn.telvobex.feep.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.common.util.MiscUtils;

import com.borax12.materialdaterangepicker.DateTimePickerDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.db.MessageSettingManager;
import com.hyphenate.chatui.domain.MessageSetting;
import com.hyphenate.chatui.ui.BlacklistActivity;
import com.hyphenate.chatui.utils.IMHuanXinHelper;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 新消息通知
 */

public class ChatSettingActivity extends BaseActivity {

    private UISwitchButton receiveMsgSwitch;
    private UISwitchButton notifySwitch;
    private UISwitchButton soundSwitch;
    private UISwitchButton vibrateSwitch;
    private UISwitchButton silenceSwitch;
    private UISwitchButton deleteMsgSwitch;
    private UISwitchButton speakerSwitch;
    private View notificationLayout;
    private View silenceLayout;
    private View silenceStartLayout;
    private View silenceEndLayout;
    private View blackListLayout;
    private TextView silenceStartText;
    private TextView silenceEndText;

    private String userId;
    private MessageSetting messageSetting;
    private MessageSettingManager messageSettingManager;

    /**
     * Created once with the activity; only its year, month and day are read, to give the time
     * picker a date part.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Pads to at least two digits, so 9 becomes "09" and 0 becomes "00".
     */
    private final DecimalFormat timeFormat = new DecimalFormat("00");

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.em_setting_chat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvetia.parksonline.R.layout.activity_chat_setting);
    }

    @Override
    public void bindView() {
        receiveMsgSwitch = (UISwitchButton) this.findViewById(com.renvetia.parksonline.R.id.switchReceiveNewMsg);
        notifySwitch = (UISwitchButton) this.findViewById(com.renvetia.parksonline.R.id.switchShowNotification);
        soundSwitch = (UISwitchButton) this.findViewById(com.renvetia.parksonline.R.id.switchMsgSound);
        vibrateSwitch = (UISwitchButton) this.findViewById(com.renvetia.parksonline.R.id.switchMsgVibrate);
        silenceSwitch = (UISwitchButton) this.findViewById(com.renvetia.parksonline.R.id.switchSilenceMode);
        deleteMsgSwitch = (UISwitchButton) this.findViewById(com.renvetia.parksonline.R.id.switchDeleteMsgWhenExist);
        speakerSwitch = (UISwitchButton) this.findViewById(com.renvetia.parksonline.R.id.switchSpeakerOn);
        notificationLayout = this.findViewById(com.renvetia.parksonline.R.id.layoutNotificationSetting);
        silenceLayout = this.findViewById(com.renvetia.parksonline.R.id.layoutSilenceMode);
        silenceStartLayout = this.findViewById(com.renvetia.parksonline.R.id.layoutSilenceStartTime);
        silenceEndLayout = this.findViewById(com.renvetia.parksonline.R.id.layoutSilenceEndTime);
        blackListLayout = this.findViewById(com.renvetia.parksonline.R.id.layoutBlackList);
        silenceStartText = (TextView) this.findViewById(com.renvetia.parksonline.R.id.tvSilenceStartTime);
        silenceEndText = (TextView) this.findViewById(com.renvetia.parksonline.R.id.tvSilenceEndTime);
    }

    @Override
    public void bindData() {
        EMOptions options = EMClient.getInstance().getOptions();
        deleteMsgSwitch.setChecked(options.isDeleteMessagesAsExitGroup());

        // The app user id is mapped to the IM user id, which is the key for the query and is
        // written into the row on its first insert.
        userId = CoreConfig.getInstance().getUserId();
        userId = IMHuanXinHelper.getImUserId(userId);

        messageSettingManager = new MessageSettingManager();
        // The result is dereferenced straight away, so query must return an object even when
        // nothing is stored yet.
        messageSetting = messageSettingManager.query(userId);
        receiveMsgSwitch.setChecked(messageSetting.receiveMsg);
        notifySwitch.setChecked(messageSetting.notify);
        soundSwitch.setChecked(messageSetting.sound);
        vibrateSwitch.setChecked(messageSetting.vibrate);
        silenceSwitch.setChecked(messageSetting.silence);
        speakerSwitch.setChecked(messageSetting.speakerOn);
        silenceStartText.setText(formatTimeString(messageSetting.silenceST));
        silenceEndText.setText(formatTimeString(messageSetting.silenceET));
        // Each section is visible only while its flag is set; the switch handlers keep the same
        // rule.
        notificationLayout.setVisibility(messageSetting.receiveMsg ? View.VISIBLE : View.GONE);
        silenceLayout.setVisibility(messageSetting.silence ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindListener() {
        // The switches share one handler, which tells them apart by reference comparison with the
        // fields.
        deleteMsgSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchCheckedChanged(button, checked));
        receiveMsgSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchCheckedChanged(button, checked));
        notifySwitch.setOnCheckedChangeListener((button, checked) -> onSwitchCheckedChanged(button, checked));
        silenceSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchCheckedChanged(button, checked));
        soundSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchCheckedChanged(button, checked));
        vibrateSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchCheckedChanged(button, checked));
        speakerSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchCheckedChanged(button, checked));
        silenceStartLayout.setOnClickListener(view -> onSilenceTimeClick(view));
        silenceEndLayout.setOnClickListener(view -> onSilenceTimeClick(view));
        // Opens the blacklist screen directly; no preference is changed here.
        blackListLayout.setOnClickListener(view -> startActivity(new Intent(this, BlacklistActivity.class)));
    }

    private void onSwitchCheckedChanged(CompoundButton button, boolean checked) {
        if (button == receiveMsgSwitch) {
            messageSetting.receiveMsg = checked;
            // Receiving is meant to go with at least one alert kind switched on; otherwise
            // disableReceiveIfNoAlert would switch receiving off again.
            if (checked) {
                notificationLayout.setVisibility(View.VISIBLE);
                // When all three alerts are off, notify is turned on so the rule above holds.
                if (!messageSetting.notify && !messageSetting.sound && !messageSetting.vibrate) {
                    notifySwitch.setChecked(messageSetting.notify = true);
                }
            } else {
                // Turning receiving off also clears silence and every alert flag and hides both
                // dependent sections, so the stored row has no alerts left enabled.
                silenceSwitch.setChecked(messageSetting.silence = false);
                notifySwitch.setChecked(messageSetting.notify = false);
                soundSwitch.setChecked(messageSetting.sound = false);
                vibrateSwitch.setChecked( messageSetting.vibrate = false);
                silenceLayout.setVisibility(View.GONE);
                notificationLayout.setVisibility(View.GONE);
            }
            saveSetting();
        } else if (button == silenceSwitch) {
            messageSetting.silence = checked;
            silenceLayout.setVisibility(messageSetting.silence ? View.VISIBLE : View.GONE);
            saveSetting();
        } else if (button == notifySwitch) {
            messageSetting.notify = checked;
            saveSetting();
            // Example: only notify was on and the user turns it off, so notify, sound and vibrate
            // are all false and receiving is switched off as well; the row is saved twice.
            disableReceiveIfNoAlert();
        } else if (button == soundSwitch) {
            messageSetting.sound = checked;
            saveSetting();
            disableReceiveIfNoAlert();
        } else if (button == vibrateSwitch) {
            messageSetting.vibrate = checked;
            saveSetting();
            disableReceiveIfNoAlert();
        } else if (button == deleteMsgSwitch) {
            // Stored both in the SDK options and in the row; bindData reads this switch back from
            // the SDK options, not from the row.
            EMClient.getInstance().getOptions().setDeleteMessagesAsExitGroup(checked);
            messageSetting.deleteMsg = checked;
            saveSetting();
        } else if (button == speakerSwitch) {
            messageSetting.speakerOn = checked;
            saveSetting();
        }
    }

    private void onSilenceTimeClick(View view) {
        // The clicked layout decides whether the start or the end of the silence window is edited.
        String timeStr = view == silenceStartLayout ? messageSetting.silenceST : messageSetting.silenceET;
        // The stored value must contain a colon, because the second element is read without a
        // check.
        String[] dates = timeStr.split(":");
        final int hour = MiscUtils.parseIntSafe(dates[0]);
        final int min = MiscUtils.parseIntSafe(dates[1]);
        final DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog();
        // The picker is preset to today's date with the stored hour and minute.
        dateTimePickerDialog.setDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), hour, min);
        dateTimePickerDialog.setButtonCallBack(new DateTimePickerDialog.ButtonCallBack() {

            @Override
            public void onOkClick(Calendar calendar, DateTimePickerDialog dialog) {
                final int h = calendar.get(Calendar.HOUR_OF_DAY);
                final int m = calendar.get(Calendar.MINUTE);
                // Stored unpadded, so 9:05 is saved as "9:5"; formatTimeString parses the parts
                // back into numbers, so padded and unpadded strings display the same.
                String newTime = h + ":" + m;
                // view is captured from the enclosing call and selects which field this
                // confirmation writes.
                if (view == silenceStartLayout) {
                    // Saving is skipped when the chosen time equals the stored one.
                    if (!TextUtils.equals(messageSetting.silenceST, newTime)) {
                        messageSetting.silenceST = newTime;
                        silenceStartText.setText(formatTimeText(h, m));
                        saveSetting();
                    }
                } else {
                    if (!TextUtils.equals(messageSetting.silenceET, newTime)) {
                        messageSetting.silenceET = newTime;
                        silenceEndText.setText(formatTimeText(h, m));
                        saveSetting();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onClearClick() {

            }
        });
        // The picker is set up with the current moment as its minimum, minute-level steps and
        // time-only mode before it is shown.
        dateTimePickerDialog.setMinCalendar(Calendar.getInstance());
        dateTimePickerDialog.setTimeLevel(DateTimePickerDialog.TIME_LEVEL_MIN);
        dateTimePickerDialog.setOnlyTime(true);
        dateTimePickerDialog.show(getFragmentManager(), "dateTimePickerDialog");
    }

    private void disableReceiveIfNoAlert() {
        // When notify, sound and vibrate are all off, receiving is switched off and its section
        // hidden.
        if (!messageSetting.notify && !messageSetting.sound && !messageSetting.vibrate) {
            receiveMsgSwitch.setChecked(messageSetting.receiveMsg = false);
            notificationLayout.setVisibility(View.GONE);
            saveSetting();
        }
    }

    private void saveSetting() {
        // An empty userId on the row marks it as not yet stored: the first save assigns the IM
        // user id and inserts, and each later save updates.
        if (TextUtils.isEmpty(messageSetting.userId)) {
            messageSetting.userId = userId;
            messageSettingManager.insert(messageSetting);
        } else {
            messageSettingManager.update(messageSetting);
        }
    }

    /**
     * Splits "HH:mm" or "H:m" on the colon and formats the two numbers for display.
     */
    private String formatTimeString(String timeStr) { // 00:10
        String[] values = timeStr.split(":");
        return formatTimeText(MiscUtils.parseIntSafe(values[0]),
                MiscUtils.parseIntSafe(values[1]));
    }

    /**
     * Picks a period label by hour: 0–5 weehours, 6–11 noon, 12 nooning, 13–17 afternoon, and any
     * other hour evening.
     */
    private String formatTimeText(int hour, int min) {
        String am_pm;
        if (hour >= 0 && hour < 6) {
            am_pm = getString(com.renvetia.parksonline.R.string.weehours);
        } else if (hour >= 6 && hour < 12) {
            am_pm = getString(com.renvetia.parksonline.R.string.noon);
        } else if (hour == 12) {
            am_pm = getString(com.renvetia.parksonline.R.string.nooning);
        } else if (hour > 12 && hour < 18) {
            am_pm = getString(com.renvetia.parksonline.R.string.afternoon);
        } else {
            am_pm = getString(com.renvetia.parksonline.R.string.evening);
        }
        // Only hours above 12 are shifted, so 12 stays "12" and 0 is shown as "00".
        if (hour > 12) {
            hour = hour - 12;
        }
        // Example: hour 14, minute 5 gives the afternoon label followed by "02:05".
        return am_pm + timeFormat.format(hour) + ":" + timeFormat.format(min);
    }

    @Override
    protected void onDestroy() {
        // Saves once more on exit, so a row is inserted even when the user changed nothing on the
        // first visit.
        saveSetting();
        super.onDestroy();
    }

}
