package cn.renvetia.function.business;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.MemorandumVO;
import cn.telvobex.feep.AppHost;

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
}
