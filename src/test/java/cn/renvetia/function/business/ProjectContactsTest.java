package cn.renvetia.function.business;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessContactVO;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.view.toolbar.YQToolbar;
import cn.telvobex.android.shared.model.user.UserInfo;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEApplication;

import com.google.gson.Gson;
import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectContactsTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void contactsOfTheProjectAreListedAndOneIsDeletedAfterConfirming() throws Exception {
        final ContactListFragment fragment = AppHost.show(ContactListFragment.onInitError("1", "p1"));
        List<?> rows = AppHost.rows(fragment);
        assertEquals(2, rows.size());
        BusinessContactVO contact = (BusinessContactVO) rows.get(0);
        assertEquals("王经理", contact.getContactName());

        fragment.onContactLongClick(contact);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppHost.until(() -> fragment.adapter.getItems().size() == 1);
        assertEquals("赵助理", fragment.adapter.getItems().get(0).getContactName());
    }

    @Test
    public void followingAProjectFromItsPanoramaListsTheUserAmongItsFollowers() {
        BusinessMyFollowVO project = project("p3", "2");
        project.setZir03("星河商业综合体");
        BusinessProjectPanoramaActivity panorama = AppHost.open(BusinessProjectPanoramaActivity.class,
                BusinessProjectPanoramaActivity.createIntent(RuntimeEnvironment.getApplication(), project));
        AppHost.until(() -> AppHost.text(panorama.getWindow().getDecorView(), "星河商业综合体") != null);
        AppHost.tap(AppHost.text(panorama.getWindow().getDecorView(), "星河商业综合体"));
        BusinessBaseInfoActivity baseInfo = (BusinessBaseInfoActivity) AppHost.follow(panorama);
        AppHost.tap(AppHost.text(baseInfo.getWindow().getDecorView(), baseInfo.getString(R.string.business_follow)));

        android.widget.GridView reopened = AppHost.open(BusinessProjectPanoramaActivity.class,
                BusinessProjectPanoramaActivity.createIntent(RuntimeEnvironment.getApplication(), project)).findViewById(R.id.focus_gridview);
        AppHost.until(() -> reopened.getAdapter().getCount() == 1);
    }

    @Test
    public void aContactWithoutNameIsRefused() throws Exception {
        BusinessMyFollowVO project = project("p1", "1");
        BusinessContactAddActivity activity = Robolectric.buildActivity(BusinessContactAddActivity.class,
                BusinessContactAddActivity.newIntent(RuntimeEnvironment.getApplication(), project)).setup().get();
        activity.binding.mobileInput.setText("13900000003");
        activity.binding.companyNameInput.setText("华东精密");
        TextView save = activity.findViewById(R.id.toolBarRightTextView);

        save.performClick();
        AppHost.idle(8);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void twoAddedContactsAreKeptWhenOneOfThemIsEdited() {
        BusinessMyFollowVO project = project("p1", "1");
        save(AppHost.open(BusinessContactAddActivity.class, BusinessContactAddActivity.newIntent(RuntimeEnvironment.getApplication(), project)), "钱主管");
        save(AppHost.open(BusinessContactAddActivity.class, BusinessContactAddActivity.newIntent(RuntimeEnvironment.getApplication(), project)), "孙秘书");
        ContactListFragment list = AppHost.show(ContactListFragment.onInitError("1", "p1"));
        AppHost.until(() -> AppHost.rows(list).size() == 4);
        list.onContactClick((BusinessContactVO) AppHost.rows(list).stream().filter(r -> "钱主管".equals(((BusinessContactVO) r).getContactName())).findFirst().get());
        save((BusinessContactAddActivity) AppHost.follow(list.getActivity()), "钱总");

        List<?> rows = AppHost.rows(AppHost.show(ContactListFragment.onInitError("1", "p1")));
        assertEquals(new HashSet<>(Arrays.asList("王经理", "赵助理", "钱总", "孙秘书")),
                rows.stream().map(r -> ((BusinessContactVO) r).getContactName()).collect(Collectors.toSet()));
    }

    @Test
    public void aCompetitorAddedFromTheListShowsWhatWasTypedInItsDetail() {
        BusinessBaseWrapActivity competitors = Robolectric.buildActivity(BusinessBaseWrapActivity.class,
                BusinessBaseWrapActivity.newIntentWithVo(RuntimeEnvironment.getApplication(), "competitor", project("p2", "1"))).setup().get();
        AppHost.until(() -> AppHost.text(competitors.getWindow().getDecorView(), "蓝海生物") != null);
        AppHost.tap(competitors.findViewById(R.id.toolBarRightImageView));
        BusinessCompetitorManagerActivity add = (BusinessCompetitorManagerActivity) AppHost.follow(competitors);
        String[] typed = {"合肥高新区", "蓝海生物", "已签意向书", "地价低", "配套少", "加快审批"};
        int[] fields = {R.id.yq_compe_company_manager, R.id.yq_compe_company, R.id.yq_compe_company_current,
                R.id.yq_compe_advantage, R.id.yq_compe_disadvantage, R.id.yq_compe_measure};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) add.findViewById(fields[i])).setText(typed[i]);
        }
        ((YQToolbar) add.findViewById(R.id.yq_toolBar)).getRightTextView().performClick();
        AppHost.until(add::isFinishing);

        String row = add.getString(R.string.business_base_manager) + " : 合肥高新区";
        AppHost.until(() -> AppHost.text(competitors.getWindow().getDecorView(), row) != null);
        AppHost.tap(AppHost.text(competitors.getWindow().getDecorView(), row));
        BusinessCompetitorManagerActivity detail = (BusinessCompetitorManagerActivity) AppHost.follow(competitors);
        AppHost.until(() -> AppHost.text(detail.getWindow().getDecorView(), "合肥高新区") != null);
        for (String value : typed) {
            assertTrue(value, AppHost.text(detail.getWindow().getDecorView(), value).isShown());
        }
    }

    @Test
    @Config(application = FEApplication.class)
    public void aRiskIsSavedWithItsSourceAndLevelPickedByTouchingTheirFields() throws Exception {
        BusinessMyFollowVO project = project("p1", "1");
        BusinessRiskAddActivity activity = Robolectric.buildActivity(BusinessRiskAddActivity.class,
                BusinessRiskAddActivity.createIntent(RuntimeEnvironment.getApplication(), project)).setup().get();
        TextView source = activity.findViewById(R.id.source_des);
        TextView level = activity.findViewById(R.id.level_des);
        assertEquals(activity.getString(R.string.business_risk_source), source.getHint().toString());
        assertEquals(activity.getString(R.string.business_risk_level), level.getHint().toString());
        AppHost.idle(10);

        AppHost.tap(source);
        AppHost.tap(AppHost.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "市场"));
        AppHost.tap(level);
        AppHost.tap(AppHost.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高"));
        ((TextView) activity.findViewById(R.id.risk_describe)).setText("地价竞争");
        assertEquals("市场", source.getText().toString());
        assertEquals("高", level.getText().toString());
        File plan = File.createTempFile("plan", ".pdf");
        Files.write(plan.toPath(), new byte[64]);
        activity.addAttachment(null);
        AppHost.pickFile(activity, plan);

        activity.findViewById(R.id.toolBarRightTextView).performClick();
        AppHost.until(activity::isFinishing);
        ((FEApplication) RuntimeEnvironment.getApplication()).setCurrentUser(new Gson().fromJson("{\"userID\": \"u001\"}", UserInfo.class));
        BusinessBaseWrapActivity risks = AppHost.open(BusinessBaseWrapActivity.class,
                BusinessBaseWrapActivity.newIntentWithVo(RuntimeEnvironment.getApplication(), "risk", project));
        RiskListFragment list = (RiskListFragment) risks.getFragmentManager().findFragmentById(R.id.list_wrap);
        AppHost.until(() -> AppHost.adapter(list).getItems().size() == 2);
        AppHost.idle(3);
        assertNotNull(AppHost.text(list.getView(), risks.getString(R.string.yq_attachment) + "1"));
    }

    /** Fills the contact screen's required fields with the name and saves. */
    private static void save(BusinessContactAddActivity screen, String name) {
        screen.binding.nameInput.setText(name);
        screen.binding.mobileInput.setText("13900000003");
        screen.binding.companyNameInput.setText("华东精密");
        screen.findViewById(R.id.toolBarRightTextView).performClick();
        AppHost.until(screen::isFinishing);
    }

    /** A project as the project lists hand it on: its id and type. */
    private static BusinessMyFollowVO project(String id, String type) {
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId(id);
        project.setProjecttype(type);
        return project;
    }
}
