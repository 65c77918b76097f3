package cn.renvetia.function.business;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.MemorandumVO;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemorandumTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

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
    public void aNewNoteLinksTheProjectWhoseLinkWordIsTouched() {
        BusinessMemorandumAddActivity note = Robolectric.buildActivity(BusinessMemorandumAddActivity.class,
                BusinessMemorandumAddActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppHost.tap(note.findViewById(R.id.project_name));
        Intent pick = shadowOf(note).getNextStartedActivityForResult().intent;
        BusinessProjectCenterActivity projects = Robolectric.buildActivity(BusinessProjectCenterActivity.class, pick).setup().get();
        View screen = projects.getWindow().getDecorView();
        AppHost.until(() -> AppHost.text(screen, "华东精密智能制造项目") != null);
        AppHost.tap(AppHost.text(screen, projects.getString(R.string.business_link)));

        assertTrue(projects.isFinishing());
        shadowOf(note).receiveResult(pick, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        assertEquals("华东精密智能制造项目", ((TextView) note.findViewById(R.id.project_name)).getText().toString());
    }
}
