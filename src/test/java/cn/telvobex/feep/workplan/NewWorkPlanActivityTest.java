package cn.telvobex.feep.workplan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.collaboration.utility.RichTextContentKeeper;
import cn.telvobex.feep.commonality.MainMenuRecyclerViewActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.services.ServerProfileRepository;
import cn.telvobex.feep.core.services.model.ContactInfo2;

import jp.wasabeef.richeditor.RichEditor;

import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewWorkPlanActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.signIn();
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPlanNeedsContentThenGoesOutWithItsReceiverAndAttachmentAndIsListedAboveOthersPlans() throws Exception {
        NewWorkPlanActivity plan = AppHost.open(NewWorkPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewWorkPlanActivity.class));
        plan.findViewById(R.id.submit).performClick();
        assertEquals(plan.getString(R.string.wrokplan_input_content), AppHost.lastMessage());

        AppHost.tap(AppHost.text(plan.findViewById(R.id.layoutRichContent), plan.getString(R.string.lbl_content_hint)));
        Activity editor = AppHost.follow(plan);
        ((RichEditor) editor.findViewById(R.id.richEditor)).setHtml("<p>走访企业十家</p>");
        editor.findViewById(R.id.toolBarRightTextView).performClick();
        shadowOf(plan).receiveResult(shadowOf(plan).getNextStartedActivityForResult().intent, shadowOf(editor).getResultCode(), null);
        assertEquals("<p>走访企业十家</p>", RichTextContentKeeper.getInstance().getContent());

        plan.findViewById(R.id.receiveUsers_flow_layout).performClick();
        AppHost.pickPerson(plan, 4001, "u002", "李四");
        File file = File.createTempFile("plan", ".txt");
        Files.write(file.toPath(), "附件".getBytes("UTF-8"));
        plan.findViewById(R.id.imagetextbuton_attac).performClick();
        AppHost.pickFile(plan, file);
        assertEquals("附件（1个）", ((TextView) plan.findViewById(R.id.imagetextbuton_attac)).getText().toString());

        NewWorkPlanActivity.isPlanSaved = false;
        Thread.sleep(1000); // the send button takes one click a second
        plan.findViewById(R.id.submit).performClick();
        AppHost.until(plan::isFinishing);
        assertTrue(NewWorkPlanActivity.isPlanSaved);
        assertEquals(plan.getString(R.string.message_operation_alert), AppHost.lastMessage());

        WorkPlanListActivity list = AppHost.open(WorkPlanListActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorkPlanListActivity.class));
        RecyclerView rows = ((PullAndLoadMoreRecyclerView) list.findViewById(R.id.listView)).getRecyclerView();
        AppHost.until(() -> rows.getAdapter().getItemCount() >= 3);
        assertEquals("张园区", ((TextView) AppHost.row(rows, 0).findViewById(R.id.fe_list_item_name)).getText().toString());
        View others = AppHost.row(rows, 1);
        assertEquals("李四", ((TextView) others.findViewById(R.id.fe_list_item_name)).getText().toString());
        assertEquals(View.VISIBLE, others.findViewById(R.id.read_state).getVisibility());
        assertEquals(View.INVISIBLE, AppHost.row(rows, 2).findViewById(R.id.read_state).getVisibility());
    }

    @Test
    public void aPageThatFailedToLoadIsLoadedOnTheNextScroll() throws Exception {
        AppHost.stopServer();
        AppHost.signIn(AppHost.jsonDataFile(data -> {
            for (int i = 1; i <= 11; i++) {
                data.getAsJsonObject("records").getAsJsonArray("List").add(JsonParser.parseString(
                        "{\"id\": \"wpx" + i + "\", \"requestType\": \"14\", \"sendUserId\": \"u002\", \"title\": \"计划" + i + "\"}"));
            }
            // the first ask for page 2 is answered with an error, later ones as usual
            data.getAsJsonObject("writes").add("ListRequest", JsonParser.parseString("[{\"when\": {\"requestType\": \"14\", \"page\": \"2\"}, "
                    + "\"unless\": {\"page\": \"{user:planPageFailed}\"}, \"user\": {\"planPageFailed\": \"2\"}, \"answer\": {\"errorCode\": \"1\"}}, {}]"));
        }));
        WorkPlanListActivity list = AppHost.open(WorkPlanListActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorkPlanListActivity.class));
        RecyclerView rows = ((PullAndLoadMoreRecyclerView) list.findViewById(R.id.listView)).getRecyclerView();
        AppHost.until(() -> rows.getAdapter().getItemCount() == 10);

        rows.scrollBy(0, 10000);
        AppHost.awaitCalls();
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 10000);
        AppHost.until(() -> rows.getAdapter().getItemCount() == 13);
    }

    @Test
    public void aColleagueWithoutAContactShowsThePlanIconNotTheAvatarOfTheRowBefore() {
        ServerProfileRepository contacts = CoreConfig.getAccountProvider();
        CoreConfig.setAccountProvider(new ServerProfileRepository() {
            @Override
            public String resolveAddress(String relative) {
                return contacts.resolveAddress(relative);
            }

            @Override
            public ContactInfo2 getProfile(String userId) {
                if (!"u002".equals(userId)) {
                    return null;
                }
                ContactInfo2 contact = new ContactInfo2();
                contact.userId = userId;
                contact.name = "李四";
                contact.imageHref = "/photo/u002.png";
                return contact;
            }

            @Override
            public List<ContactInfo2> getProfiles(List<String> ids) {
                return contacts.getProfiles(ids);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMenuRecyclerViewActivity.class)
                .putExtra("menu_dialog_type", "workplan_dialog_menu")
                .putExtra("workplan_users", "[{\"id\": \"u002\", \"name\": \"李四\"}, {\"id\": \"u009\", \"name\": \"王五\"}]");
        RecyclerView grid = (RecyclerView) AppHost.open(MainMenuRecyclerViewActivity.class, intent).findViewById(R.id.recyclerView);

        // one holder shows the colleague with an avatar and is then reused for the one without a contact
        RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(holder, 0);
        grid.getAdapter().bindViewHolder(holder, 1);
        AppHost.idle(20);
        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.item_img);
        assertEquals(R.drawable.work_activity_wrokplan, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingAfterWritingTheContentAsksFirst() {
        NewWorkPlanActivity plan = AppHost.open(NewWorkPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewWorkPlanActivity.class));
        RichTextContentKeeper.getInstance().setContent("<p>走访企业十家</p>");

        plan.findViewById(R.id.toolbarNavigation).performClick();
        assertFalse(plan.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
