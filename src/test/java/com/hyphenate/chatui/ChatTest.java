package com.hyphenate.chatui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatui.ui.ChatActivity;
import com.hyphenate.chatui.ui.GroupsActivity;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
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
        click((RecyclerView) main.getSupportFragmentManager().findFragmentByTag("1004").getView().findViewById(R.id.recyclerView),
                main.getString(R.string.all_contact));
        click((RecyclerView) host.await(ContactPickerActivity.class, 5000).findViewById(R.id.recyclerView), "李四");
        host.await(AddressBookDetailActivity.class, 5000).findViewById(R.id.btnChat).performClick();
        ChatActivity chat = host.await(ChatActivity.class, 5000);

        chat.findViewById(R.id.btnSend).performClick();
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
        assertEquals("下午三点开会", text(messages, 0));
        assertEquals("收到请回复", text(messages, 1));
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
    public void groupsRow_showsTheEmptyGroupList() throws IOException {
        FEMainActivity main = signIn(withChat());
        tab(main, R.string.the_contact_title);
        click((RecyclerView) main.getSupportFragmentManager().findFragmentByTag("1004").getView().findViewById(R.id.recyclerView),
                main.getString(R.string.external_group_chat));
        GroupsActivity groups = host.await(GroupsActivity.class, 5000);
        assertEquals(0, ((ListView) groups.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, groups.findViewById(R.id.emptyView).getVisibility());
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
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(StandInServer.DEFAULT_DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray patches = new JsonArray();
        patches.add(14);
        data.getAsJsonObject("answers").getAsJsonObject("FunctionModuleRequest").add("patches", patches);
        File file = File.createTempFile("chat", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    private void tab(FEMainActivity main, int name) {
        AppHost.tab(main, name).performClick();
        host.step();
    }

    private void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.etContent)).setText(text);
        chat.findViewById(R.id.btnSend).performClick();
    }

    /** Clicks the row of the list that shows the text. */
    private void click(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                host.step();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.message)).getText().toString();
    }
}
