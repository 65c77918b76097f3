package com.hyphenate.chatui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEMainActivity;
import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.telvobex.feep.addressbook.ContactPickerActivity;
import cn.telvobex.feep.auth.views.LoginActivity;
import cn.telvobex.feep.more.ChatSettingActivity;
import cn.telvobex.feep.more.SettingActivity;

import com.google.gson.JsonArray;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatui.ui.ChatActivity;
import com.hyphenate.chatui.ui.GroupsActivity;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public class ChatTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stopServices();
        AppHost.stopServer();
    }

    @Test
    public void contactsChatButton_sendsTextsThatTheMessageTabListsAndReopens() throws IOException {
        FEMainActivity main = signIn(null);
        tab(main, R.string.the_contact_title);
        AppHost.tap(AppHost.text(main.getWindow().getDecorView(), main.getString(R.string.all_contact)));
        AppHost.tap(AppHost.text(host.await(ContactPickerActivity.class, 5000).getWindow().getDecorView(), "李四"));
        host.await(AddressBookDetailActivity.class, 5000).findViewById(R.id.btnChat).performClick();
        ChatActivity chat = host.await(ChatActivity.class, 5000);

        send(chat, "   ");
        assertNull(EMClient.getInstance().chatManager().getConversation("u002"));
        send(chat, "下午三点开会");
        send(chat, "收到请回复");
        while (!(host.top() instanceof FEMainActivity)) {
            host.top().onBackPressed();
            host.step();
        }
        tab(main, R.string.message_title);
        LinearLayout conversations = (LinearLayout) main.findViewById(R.id.layoutConversations);
        AppHost.until(() -> conversations.getChildCount() == 1);
        assertEquals("收到请回复", ((TextView) conversations.getChildAt(0).findViewById(R.id.tvMessage)).getText().toString());

        conversations.getChildAt(0).performClick();
        RecyclerView messages = (RecyclerView) host.await(ChatActivity.class, 5000).findViewById(R.id.recyclerView);
        assertNotNull(AppHost.text(messages.getChildAt(0), "下午三点开会"));
        assertNotNull(AppHost.text(messages.getChildAt(1), "收到请回复"));
    }

    @Test
    public void chatUser_findsTheChatSettingsInSettings() throws IOException {
        FEMainActivity main = signIn(withChat());
        assertEquals("u001", EMClient.getInstance().getCurrentUser());
        tab(main, R.string.personal_title);
        main.findViewById(R.id.mine_settings).performClick();
        View chatSettings = host.await(SettingActivity.class, 5000).findViewById(R.id.setting_im);
        assertEquals(View.VISIBLE, chatSettings.getVisibility());
        chatSettings.performClick();
        host.await(ChatSettingActivity.class, 5000);
    }

    @Test
    public void logout_signsOutOfTheChatClient() throws IOException {
        FEMainActivity main = signIn(null);
        tab(main, R.string.personal_title);
        main.findViewById(R.id.mine_settings).performClick();
        host.await(SettingActivity.class, 5000).findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        host.await(LoginActivity.class, 10000);
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void groupsRow_listsTheGroupsOfTheChatUser() throws IOException {
        FEMainActivity main = signIn(withChat());
        tab(main, R.string.the_contact_title);
        AppHost.tap(AppHost.text(main.getWindow().getDecorView(), main.getString(R.string.external_group_chat)));
        ListView groups = (ListView) host.await(GroupsActivity.class, 5000).findViewById(R.id.listView);
        assertEquals(2, groups.getAdapter().getCount());
        assertNotNull(AppHost.text(groups, "园区管理群"));
        assertNotNull(AppHost.text(groups, "招商工作群"));
    }

    private FEMainActivity signIn(String dataFile) throws IOException {
        host.launch();
        host.setServer(StandInServer.start(0, dataFile));
        host.login("admin", "admin123");
        FEMainActivity main = host.await(FEMainActivity.class, 10000);
        host.settle(2000);
        return main;
    }

    /** The default data with filter 14 (chat) among the user's module patches. */
    private static String withChat() throws IOException {
        return AppHost.jsonDataFile(data -> {
            JsonArray patches = new JsonArray();
            patches.add(14);
            data.getAsJsonObject("answers").getAsJsonObject("FunctionModuleRequest").add("patches", patches);
        });
    }

    private void tab(FEMainActivity main, int name) {
        AppHost.tab(main, name).performClick();
        host.step();
    }

    private void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.etContent)).setText(text);
        chat.findViewById(R.id.btnSend).performClick();
    }
}
