package cn.telvobex.feep.main.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.main.NewMainMessageItemView;
import cn.telvobex.feep.main.message.other.SystemMessageActivity;
import cn.telvobex.feep.notification.NotificationRouter;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.telvobex.feep.utils.ModuleRegister;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageTabTest {

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    public void messageTab_listsTheHeadsAndOpensWhereMessageJumperSends() throws Exception {
        new AppHost().signInOnScreen();
        AppCompatActivity activity = AppHost.show(new MessageFragment());
        LinearLayout messages = (LinearLayout) activity.findViewById(R.id.layoutMessages);
        AppHost.until(() -> messages.getChildCount() == 3);

        NewMainMessageItemView news = (NewMainMessageItemView) messages.getChildAt(0);
        assertEquals(activity.getResources().getStringArray(R.array.extend_modules)[1], ((TextView) news.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("园区年终表彰大会通知", ((TextView) news.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("2", ((TextView) news.findViewById(R.id.badgeView)).getText().toString());
        assertEquals("1", ((TextView) messages.getChildAt(2).findViewById(R.id.badgeView)).getText().toString());

        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        news.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), next.getComponent().getClassName());

        messages.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSystemPushListsTheSystemMessagesPageByPageOpensARowThroughMessageJumperAndIsRead() throws Exception {
        AppHost.signIn(AppHost.jsonDataFile(data -> {
            JsonArray rows = data.getAsJsonObject("records").getAsJsonArray("List");
            for (int i = 1; i <= 21; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("id", "sys" + i);
                row.addProperty("requestType", "-2");
                row.addProperty("title", "系统通知" + i);
                rows.add(row);
            }
        }));
        Application app = RuntimeEnvironment.getApplication();
        NotificationRouter.dispatchNotification(app, new Gson().fromJson("{\"type\":\"-2\",\"id\":\"s1\",\"msgId\":\"msg3\"}", NotificationMessage.class));
        Activity screen = AppHost.open(SystemMessageActivity.class, shadowOf(app).getNextStartedActivity());

        ListView list = (ListView) screen.findViewById(R.id.listView);
        AppHost.until(() -> list.getCount() == 20);
        list.setSelection(19);
        AppHost.until(() -> list.getCount() == 21);
        list.performItemClick(null, 20, 20);
        ParticularInfo opened = new ParticularInfo(screen, shadowOf(screen).getNextStartedActivity());
        assertEquals("sys21", opened.getId());
        assertEquals(4, opened.getParticularType());

        ModuleRegister.getInstance().init(app);
        LinearLayout messages = (LinearLayout) AppHost.show(new MessageFragment()).findViewById(R.id.layoutMessages);
        AppHost.until(() -> messages.getChildCount() == 3);
        assertEquals(View.INVISIBLE, messages.getChildAt(2).findViewById(R.id.badgeView).getVisibility());
    }
}
