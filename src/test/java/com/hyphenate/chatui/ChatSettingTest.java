package com.hyphenate.chatui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.UISwitchButton;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.more.ChatSettingActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatui.adapter.ChatRecordSearchAdapter;
import com.hyphenate.chatui.db.MessageSettingManager;
import com.hyphenate.chatui.domain.MessageSetting;
import com.hyphenate.chatui.ui.BlacklistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatSettingTest {

    @Before
    public void setUp() {
        CoreConfig.setContext(RuntimeEnvironment.getApplication());
        CoreConfig.setUserSession((UserSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{UserSession.class},
                (proxy, method, args) -> method.getName().equals("getUserId") ? "U100" : null));
        new MessageSettingManager().delete("u100");
    }

    @Test
    public void settingsAreStoredPerImUserAndReceiveNeedsAnAlert() {
        ChatSettingActivity activity = Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
        UISwitchButton silence = (UISwitchButton) activity.findViewById(com.renvetia.parksonline.R.id.switchSilenceMode);
        View silenceTimes = activity.findViewById(com.renvetia.parksonline.R.id.layoutSilenceMode);
        assertEquals(View.GONE, silenceTimes.getVisibility());

        silence.setChecked(true);
        assertEquals(View.VISIBLE, silenceTimes.getVisibility());
        assertTrue(new MessageSettingManager().query("u100").silence);

        ((UISwitchButton) activity.findViewById(com.renvetia.parksonline.R.id.switchShowNotification)).setChecked(false);
        ((UISwitchButton) activity.findViewById(com.renvetia.parksonline.R.id.switchMsgSound)).setChecked(false);
        assertTrue(new MessageSettingManager().query("u100").receiveMsg);
        ((UISwitchButton) activity.findViewById(com.renvetia.parksonline.R.id.switchMsgVibrate)).setChecked(false);

        MessageSetting stored = new MessageSettingManager().query("u100");
        assertFalse(stored.receiveMsg);
        assertFalse(((UISwitchButton) activity.findViewById(com.renvetia.parksonline.R.id.switchReceiveNewMsg)).isChecked());
        assertEquals(View.GONE, activity.findViewById(com.renvetia.parksonline.R.id.layoutNotificationSetting).getVisibility());

        ((UISwitchButton) activity.findViewById(com.renvetia.parksonline.R.id.switchSpeakerOn)).setChecked(false);
        ((UISwitchButton) activity.findViewById(com.renvetia.parksonline.R.id.switchDeleteMsgWhenExist)).setChecked(false);
        stored = new MessageSettingManager().query("u100");
        assertFalse(stored.speakerOn);
        assertFalse(stored.deleteMsg);
        assertFalse(EMClient.getInstance().getOptions().isDeleteMessagesAsExitGroup());

        activity.findViewById(com.renvetia.parksonline.R.id.layoutBlackList).performClick();
        assertEquals(BlacklistActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void silenceStartTimeIsPickedAndStoredAsHourColonMinute() throws Exception {
        ChatSettingActivity activity = Robolectric.buildActivity(ChatSettingActivity.class).setup().get();
        activity.findViewById(com.renvetia.parksonline.R.id.layoutSilenceStartTime).performClick();
        ShadowLooper.idleMainLooper();

        View dialogView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        spin(findFirst(dialogView, NumberPicker.class), 23);
        dialogView.findViewById(com.renvetia.parksonline.R.id.ok).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("23:0", new MessageSettingManager().query("u100").silenceST);
        assertTrue(((TextView) activity.findViewById(com.renvetia.parksonline.R.id.tvSilenceStartTime))
                .getText().toString().endsWith("11:00"));
    }

    @Test
    public void blacklistedUserIsRemovedAfterConfirmation() {
        EMClient.getInstance().contactManager().addUserToBlackList("zhangsan", false);
        BlacklistActivity activity = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(com.renvetia.parksonline.R.id.listView);
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, list.getAdapter().getCount());
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().isEmpty());
    }

    @Test
    public void searchHitShowsSenderTimeAndEmoticonText() {
        ChatRecordSearchAdapter adapter = new ChatRecordSearchAdapter(RuntimeEnvironment.getApplication());
        adapter.setDataList(Arrays.asList(new EMMessage("lisi", 0L, new EMTextMessageBody("ok [):]"))));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("lisi", ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("ok \uD83D\uDE0A", ((TextView) holder.itemView.findViewById(R.id.message)).getText().toString());
    }

    private static void spin(NumberPicker picker, int value) throws Exception {
        java.lang.reflect.Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        setValue.invoke(picker, value, true);
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
