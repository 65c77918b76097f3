package cn.renvetia.function.business;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.MemorandumVO;
import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.notification.NotificationRouter;

import com.google.gson.Gson;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MemorandumDetailBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemorandumTest {

    /** The screens ask for today's notes: the stand-in's notes are moved to today and to another day of this month. */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    private static final String OTHER_DAY = TODAY.endsWith("-14") ? "15" : "14";

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn() {
        @Override
        protected void before() throws IOException {
            AppHost.signIn(AppHost.dataFile(data -> data
                    .replace("\"dateTime\": \"2026-12-17", "\"dateTime\": \"" + TODAY)
                    .replace("\"dateTime\": \"2026-12-21", "\"dateTime\": \"" + TODAY.substring(0, 8) + OTHER_DAY)));
        }
    };

    @Test
    public void theDayListShowsTheNotesOfEveryProjectAndATouchedDayOnlyThatDays() {
        BusinessMemorandumMainActivity activity = Robolectric.buildActivity(BusinessMemorandumMainActivity.class,
                BusinessMemorandumMainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(3, AppHost.rows(activity.notepadListFragment).size());
        RecyclerView list = activity.notepadListFragment.getRecyclerView().getListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View third = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("蓝海生物研发中心", AppHost.find(third, TextView.class).getText().toString());

        AppHost.tap(AppHost.text(activity.getWindow().getDecorView(), OTHER_DAY));
        AppHost.until(() -> AppHost.adapter(activity.notepadListFragment).getItems().size() == 1);
        assertEquals("n4", ((MemorandumVO) AppHost.adapter(activity.notepadListFragment).getItems().get(0)).getMasterKey());
    }

    @Test
    public void aProjectsNotesAreListedAndOneIsDeletedAfterConfirming() throws Exception {
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId("p1");
        project.setProjecttype("1");
        final SingleMemorandumActivity activity = Robolectric.buildActivity(SingleMemorandumActivity.class,
                SingleMemorandumActivity.newIntent(RuntimeEnvironment.getApplication(), project)).setup().get();
        List<?> rows = AppHost.rows(activity.listFragment);
        assertEquals(2, rows.size());

        activity.listFragment.onMemorandumClick((MemorandumVO) rows.get(0));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppHost.until(() -> AppHost.adapter(activity.listFragment).getItems().size() == 1);
        assertEquals("n2", ((MemorandumVO) AppHost.adapter(activity.listFragment).getItems().get(0)).getMasterKey());
    }

    @Test
    @Config(application = FEApplication.class)
    public void aMemoOpenedFromAPushIsEditedAndDeletedFromItsMenu() {
        BusinessMemorandumDetailActivity memo = openPushedMemo("n1");
        memo.menuWindow.getContentView().findViewById(R.id.menu_edit).performClick();
        MemorandumVO edited = shadowOf(memo).getNextStartedActivity().getParcelableExtra("vo");
        assertEquals("回访华东精密", edited.getNotepadTitle());

        BusinessMemorandumDetailActivity again = openPushedMemo("n1");
        again.menuWindow.getContentView().findViewById(R.id.menu_del).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.until(again::isFinishing);

        BusinessMemorandumDetailActivity gone = pushedMemo("n1");
        AppHost.idle(10);
        assertEquals("", shown(gone).notepadTitleText.getText().toString());
    }

    private static BusinessMemorandumDetailActivity openPushedMemo(String id) {
        BusinessMemorandumDetailActivity memo = pushedMemo(id);
        AppHost.until(() -> shown(memo).notepadTitleText.getText().length() > 0);
        return memo;
    }

    private static BusinessMemorandumDetailActivity pushedMemo(String id) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationRouter.dispatchNotification(app, new Gson().fromJson("{\"type\":\"201\",\"id\":\"" + id + "\"}", NotificationMessage.class));
        return AppHost.open(BusinessMemorandumDetailActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private static MemorandumDetailBinding shown(BusinessMemorandumDetailActivity memo) {
        return DataBindingUtil.getBinding(((ViewGroup) memo.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aNewNoteLinksTheProjectWhoseLinkWordIsTouchedAndIsListedWithItsTitle() {
        BusinessMemorandumAddActivity note = Robolectric.buildActivity(BusinessMemorandumAddActivity.class,
                BusinessMemorandumAddActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppHost.tap(note.findViewById(R.id.project_name));
        Intent pick = shadowOf(note).getNextStartedActivityForResult().intent;
        BusinessProjectCenterActivity projects = Robolectric.buildActivity(BusinessProjectCenterActivity.class, pick).setup().get();
        AppHost.until(() -> AppHost.visible(projects, FollowProjectListFragment.class) != null
                && AppHost.text(AppHost.visible(projects, FollowProjectListFragment.class).getView(), "华东精密智能制造项目") != null);
        View page = AppHost.visible(projects, FollowProjectListFragment.class).getView();
        AppHost.tap(AppHost.text(page, projects.getString(R.string.business_link)));

        assertTrue(projects.isFinishing());
        shadowOf(note).receiveResult(pick, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        assertEquals("华东精密智能制造项目", ((TextView) note.findViewById(R.id.project_name)).getText().toString());

        AppHost.find(note.getWindow().getDecorView(), EditText.class).setText("约见华东精密");
        note.findViewById(R.id.toolBarRightTextView).performClick();
        AppHost.until(note::isFinishing);
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId("p1");
        project.setProjecttype("1");
        SingleMemorandumActivity notes = Robolectric.buildActivity(SingleMemorandumActivity.class,
                SingleMemorandumActivity.newIntent(RuntimeEnvironment.getApplication(), project)).setup().get();
        AppHost.until(() -> AppHost.rows(notes.listFragment).size() == 3);
        assertEquals("约见华东精密", ((MemorandumVO) AppHost.rows(notes.listFragment).get(2)).getNotepadTitle());

        BusinessMemorandumMainActivity days = Robolectric.buildActivity(BusinessMemorandumMainActivity.class,
                BusinessMemorandumMainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        MemorandumVO added = null;
        for (Object row : AppHost.rows(days.notepadListFragment)) {
            added = "约见华东精密".equals(((MemorandumVO) row).getNotepadTitle()) ? (MemorandumVO) row : added;
        }
        assertEquals("华东精密智能制造项目", added.getProjectName());
    }
}
