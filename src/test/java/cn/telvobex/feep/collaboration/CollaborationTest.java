package cn.telvobex.feep.collaboration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.Flow;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.addressbook.ContactPickerActivity;
import cn.telvobex.feep.collaboration.activity.NewCollaborationActivity;
import cn.telvobex.feep.collaboration.activity.TransmitActivity;
import cn.telvobex.feep.collaboration.activity.WaitingSendListActivity;
import cn.telvobex.feep.collaboration.matter.MatterListActivity;
import cn.telvobex.feep.collaboration.matter.model.Matter;
import cn.telvobex.feep.collaboration.view.workflow.WorkFlowConverter;
import cn.telvobex.feep.collaboration.view.workflow.WorkFlowNode;
import cn.telvobex.feep.commonality.ApprovalCollaborationListActivity;
import cn.telvobex.feep.commonality.CommonWordsActivity;
import cn.telvobex.feep.commonality.list.MenuListFragment;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.telvobex.feep.particular.views.RelativeElegantLayout;
import cn.telvobex.feep.utils.ModuleRegister;

import com.google.gson.Gson;
import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollaborationTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The titles that the 待发 list shows, top down. */
    private static List<String> draftTitles() {
        WaitingSendListActivity drafts = AppHost.open(WaitingSendListActivity.class, intent(WaitingSendListActivity.class));
        RecyclerView list = ((PullAndLoadMoreRecyclerView) drafts.findViewById(R.id.listView)).getRecyclerView();
        AppHost.until(() -> list.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) AppHost.row(list, i).findViewById(R.id.tvWaitingSendTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aDraftOfTheListOpensInTheEditorAndKeepsItsEditedTitle() {
        NewCollaborationActivity start = AppHost.open(NewCollaborationActivity.class, intent(NewCollaborationActivity.class));
        start.findViewById(R.id.btnCollaborationDrafts).performClick();
        WaitingSendListActivity drafts = (WaitingSendListActivity) AppHost.follow(start);
        RecyclerView list = ((PullAndLoadMoreRecyclerView) drafts.findViewById(R.id.listView)).getRecyclerView();
        AppHost.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        AppHost.row(list, 0).performClick();
        Activity editor = AppHost.follow(drafts);
        AppHost.until(() -> ((EditText) editor.findViewById(R.id.etCollaborationTitle)).length() > 0);

        assertEquals("差旅报销（草稿）", ((EditText) editor.findViewById(R.id.etCollaborationTitle)).getText().toString());

        ((EditText) editor.findViewById(R.id.etCollaborationTitle)).setText("差旅报销（上海）");
        editor.findViewById(R.id.btnCollaborationDraft).performClick();
        AppHost.until(editor::isFinishing);
        assertEquals("[差旅报销（上海）]", draftTitles().toString());
    }

    @Test
    public void aNewCollaborationNeedsReceiversToBeSentButNotToBeKept() {
        NewCollaborationActivity editor = AppHost.open(NewCollaborationActivity.class, intent(NewCollaborationActivity.class));
        ((EditText) editor.findViewById(R.id.etCollaborationTitle)).setText("办公用品申领");

        ((FEToolbar) editor.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.idle(10);
        assertEquals(editor.getString(R.string.collaboration_add_flow), AppHost.lastMessage());
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.btnCollaborationDraft).performClick();
        AppHost.until(editor::isFinishing);
        assertEquals(editor.getString(R.string.collaboration_draft_saved), AppHost.lastMessage());
        assertEquals(new HashSet<>(Arrays.asList("办公用品申领", "差旅报销（草稿）")), new HashSet<>(draftTitles()));
    }

    @Test
    @Config(application = FEApplication.class)
    public void aSentCollaborationIsListedUnderSent() {
        NewCollaborationActivity editor = AppHost.open(NewCollaborationActivity.class, intent(NewCollaborationActivity.class));
        ((EditText) editor.findViewById(R.id.etCollaborationTitle)).setText("办公用品申领");
        editor.findViewById(R.id.tvCollaborationReceivers).performClick();
        AppHost.pickPerson(editor, 4101, "u002", "李四");
        ((FEToolbar) editor.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.until(editor::isFinishing);

        ModuleRegister.getInstance().init(RuntimeEnvironment.getApplication());
        AppHost.loadModules();
        ApprovalCollaborationListActivity lists = AppHost.open(ApprovalCollaborationListActivity.class,
                intent(ApprovalCollaborationListActivity.class).putExtra("request_type", 4));
        RecyclerView sent = null;
        for (Fragment page : lists.getSupportFragmentManager().getFragments()) {
            if (page instanceof MenuListFragment && ((MenuListFragment) page).getListTypeValue() == 4) {
                sent = page.getView().findViewById(R.id.recyclerView);
            }
        }
        RecyclerView rows = sent;
        AppHost.until(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("办公用品申领", ((TextView) AppHost.row(rows, 0).findViewById(R.id.tvApprovalItemTitle)).getText().toString());
    }

    @Test
    public void forwardingAsksForReceiversFirstThenItsOpinionIsListedInTheDetail() throws InterruptedException {
        Intent start = intent(TransmitActivity.class).putExtra("collaborationId", "c1").putExtra("title", "关于采购办公设备的请示");
        TransmitActivity transmit = AppHost.open(TransmitActivity.class, start);
        assertTrue(((TextView) transmit.findViewById(R.id.tv_title)).getText().toString().endsWith("关于采购办公设备的请示"));

        transmit.findViewById(R.id.btConfirm).performClick();
        AppHost.idle(10);
        assertEquals(transmit.getString(R.string.collaboration_add_flow), AppHost.lastMessage());
        Intent picker = shadowOf(transmit).getNextStartedActivityForResult().intent;
        assertEquals(ContactPickerActivity.class.getName(), picker.getComponent().getClassName());

        ContactInfo2 receiver = new ContactInfo2();
        receiver.userId = "u002";
        receiver.name = "李四";
        List<ContactInfo2> picked = new ArrayList<>();
        picked.add(receiver);
        WeakObjectCache.getInstance().put(4, picked);
        shadowOf(transmit).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals(transmit.getString(R.string.collaboration_flow_yes), ((TextView) transmit.findViewById(R.id.tv_flow)).getText().toString());

        ((EditText) transmit.findViewById(R.id.etContent)).setText("请李四处理");
        Thread.sleep(1100);
        transmit.findViewById(R.id.btConfirm).performClick();
        AppHost.until(transmit::isFinishing);

        new ParticularInfo.Builder(transmit).setParticularType(4).setTargetClass(ParticularActivity.class).setBusinessId("c1").build().start();
        Activity detail = AppHost.follow(transmit);
        RelativeElegantLayout replies = detail.findViewById(R.id.relativeElegantLayout);
        AppHost.until(() -> replies.getChildCount() == 2);
        assertEquals("请李四处理", ((TextView) replies.getChildAt(1).findViewById(R.id.etReplyContent)).getText().toString());
    }

    @Test
    public void aLinkedItemChosenBeforeIsShownChosenAndCanBeDropped() {
        Matter before = new Matter();
        before.id = "c1";
        before.matterType = 1;
        Intent start = intent(MatterListActivity.class).putExtra(MatterListActivity.EXTRA_ASSOCIATIONS, new Matter[]{before});
        MatterListActivity picker = AppHost.open(MatterListActivity.class, start);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        AppHost.until(() -> list.getAdapter().getItemCount() >= 2);

        View row = AppHost.row(list, 0);
        ImageView check = row.findViewById(R.id.ivMatterCheck);
        assertEquals(R.drawable.node_current_icon, shadowOf(check.getDrawable()).getCreatedFromResId());

        row.findViewById(R.id.layoutContent).performClick();
        ((FEToolbar) picker.findViewById(R.id.toolBar)).getRightTextView().performClick();
        assertEquals(0, shadowOf(picker).getResultIntent().getParcelableArrayExtra(MatterListActivity.EXTRA_ASSOCIATIONS).length);
    }

    @Test
    @Config(application = FEApplication.class)
    public void commonPhrasesComeInKeyOrderAndAnEmptyOneIsNotAdded() {
        CommonWordsActivity words = AppHost.open(CommonWordsActivity.class, intent(CommonWordsActivity.class));
        ListView list = words.findViewById(R.id.listView);
        AppHost.until(() -> list.getAdapter().getCount() == 2);
        assertEquals("同意", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvCommonWord)).getText().toString());

        ((FEToolbar) words.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.idle(2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(words.getString(R.string.common_words_empty), AppHost.lastMessage());
    }

    @Test
    public void theWorkFlowIsShownInServerOrderAndSentBackWithItsNodeIds() {
        Flow flow = new Gson().fromJson("{\"nodes\":[{\"GUID\":\"g1\",\"name\":\"张园区\",\"subnode\":[{\"GUID\":\"g2\",\"name\":\"李四\","
                + "\"subnode\":[{\"GUID\":\"g3\",\"name\":\"王五\"}]},{\"GUID\":\"g4\",\"name\":\"赵六\"}]}]}", Flow.class);
        WorkFlowNode head = new WorkFlowNode();
        List<String> names = new ArrayList<>();
        for (WorkFlowNode node : WorkFlowConverter.buildWorkFlowNodes(flow, head, "g2")) {
            names.add(node.getName());
        }
        assertEquals("[张园区, 李四, 王五, 赵六]", names.toString());

        WorkFlowNode added = new WorkFlowNode();
        added.setName("钱七");
        added.setType(FEEnum.AddressBookItemType.AddressBookItemTypePerson);
        added.setItem(new AddressBookItem());
        head.getSubNodes().get(1).getSubNodes().add(added);
        Flow sent = new Flow();
        WorkFlowConverter.convertToFlow(head, sent);
        assertEquals("g3", sent.getNodes().get(0).getSubnode().get(0).getSubnode().get(0).getGUID());
        assertFalse(sent.getNodes().get(0).getSubnode().get(1).getSubnode().get(0).getGUID().startsWith("g"));
    }
}
