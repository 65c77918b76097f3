package cn.telvobex.feep.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.Module;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.addressbook.adapter.ContactBaseAdapter;
import cn.telvobex.feep.addressbook.model.CompanyEvent;
import cn.telvobex.feep.addressbook.model.DepartmentNode;
import cn.telvobex.feep.addressbook.processor.AddressBookDownloadServices;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.dbmodul.table.AddressBookTable;
import cn.telvobex.feep.dbmodul.table.AddressBookTable_Table;
import cn.telvobex.feep.main.ContactFragment;
import cn.telvobex.feep.utils.ModuleRegister;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddressBookTest {

    @Before
    public void setUp() throws Exception {
        new AppHost().signInOnScreen();
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the download as the main screen starts it and waits for its end state. */
    private static int downloadAddressBook() {
        Robolectric.buildService(AddressBookDownloadServices.class).create().startCommand(0, 1);
        AppHost.until(() -> CoreConfig.getUserSession().getAddressBookState() >= 2);
        AppHost.idle(5);
        return CoreConfig.getUserSession().getAddressBookState();
    }

    @Test
    public void contactsTab_downloadsTheBookAndOpensTheOrganisation() throws Exception {
        AppCompatActivity activity = AppHost.show(new ContactFragment());
        assertEquals(activity.getString(R.string.contact_loading),
                ((TextView) activity.findViewById(R.id.tvContactLoading)).getText().toString());

        assertEquals(2, downloadAddressBook());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals("示例园区管委会", ((TextView) row(list, 1).itemView.findViewById(R.id.tvContactName)).getText().toString());
        assertEquals("园区管理办", ((TextView) row(list, 2).itemView.findViewById(R.id.tvContactName)).getText().toString());
        File file = new File(CoreConfig.getSessionProvider().getAddressBookPath(), MiscUtils.md5Hex("u001"));
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("招商一组"));

        row(list, 1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrganizationStructureActivity.class.getName(), next.getComponent().getClassName());
        OrganizationStructureActivity organisation = Robolectric.buildActivity(OrganizationStructureActivity.class, next).setup().get();
        AppHost.until(() -> ((ListView) organisation.findViewById(R.id.listViewDepartment)).getAdapter().getCount() > 0);
        ListView departments = (ListView) organisation.findViewById(R.id.listViewDepartment);
        int position = -1;
        for (int i = 0; i < departments.getAdapter().getCount(); i++) {
            if ("招商部".equals(((cn.telvobex.feep.addressbook.model.DepartmentNode) departments.getAdapter().getItem(i)).value.name)) {
                position = i;
            }
        }
        departments.performItemClick(null, position, position);
        RecyclerView persons = (RecyclerView) organisation.findViewById(R.id.listViewPersons);
        AppHost.until(() -> persons.getAdapter().getItemCount() == 2);
        assertEquals(2, persons.getAdapter().getItemCount());
    }

    @Test
    public void organisation_aDepartmentTappedOpensToItsSubDepartments() {
        downloadAddressBook();
        assertEquals("招商一组", departmentOpenedUnderTheSecond());
    }

    @Test
    public void organisation_aDepartmentWithNoMembersOfItsOwnOpensToItsSubDepartments() {
        downloadAddressBook();
        for (AddressBookTable member : SQLite.select().from(AddressBookTable.class)
                .where(AddressBookTable_Table.queenForeignKeyContainer_deptId.eq("d2")).queryList()) {
            member.delete();
        }
        assertEquals("招商一组", departmentOpenedUnderTheSecond());
    }

    /** Opens the organisation screen, taps its second department and names the first one that opens under it. */
    private static String departmentOpenedUnderTheSecond() {
        OrganizationStructureActivity organisation = Robolectric.buildActivity(OrganizationStructureActivity.class).setup().get();
        ListView departments = (ListView) organisation.findViewById(R.id.listViewDepartment);
        AppHost.until(() -> departments.getAdapter().getCount() == 3);

        departments.performItemClick(null, 2, 2);
        AppHost.until(() -> departments.getAdapter().getCount() == 4);
        return ((DepartmentNode) departments.getAdapter().getItem(3)).value.name;
    }

    @Test
    public void contactsTab_underModule31TheBookIsKeptEncodedAndStillLoads() throws Exception {
        AppHost.until(() -> ModuleRegister.getInstance().hasModule(5));
        ModuleRegister.getInstance().updateModules(Collections.singletonList(JsonHelper.getInstance().fromJson("{\"id\":\"31\"}", Module.class)), null);
        try {
            AppCompatActivity activity = AppHost.show(new ContactFragment());
            assertEquals(2, downloadAddressBook());
            File file = new File(CoreConfig.getSessionProvider().getAddressBookPath(), MiscUtils.md5Hex("u001"));
            assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("招商一组"));
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
            assertEquals("示例园区管委会", ((TextView) row(list, 1).itemView.findViewById(R.id.tvContactName)).getText().toString());
        } finally {
            AppHost.loadModules();
        }
    }

    @Test
    public void contactsTab_failedDownloadOffersARetry() {
        AppCompatActivity activity = AppHost.show(new ContactFragment());
        AppHost.stopServer();

        assertEquals(4, downloadAddressBook());
        assertEquals(activity.getString(R.string.contact_download_failed_retry),
                ((TextView) activity.findViewById(R.id.tvContactLoading)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivFailed).getVisibility());
    }

    @Test
    public void contactsTab_openedAfterAFailedDownloadShowsTheBookOnRetry() {
        CoreConfig.getUserSession().setSessionType(4);
        AppCompatActivity activity = AppHost.show(new ContactFragment());
        AppHost.tap(activity.findViewById(R.id.tvContactLoading));
        assertEquals(AddressBookDownloadServices.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        Robolectric.buildService(AddressBookDownloadServices.class).create().startCommand(0, 1);
        AppHost.until(() -> CoreConfig.getUserSession().getAddressBookState() == 2);
        AppHost.idle(5);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("示例园区管委会", ((TextView) row(list, 1).itemView.findViewById(R.id.tvContactName)).getText().toString());
    }

    @Test
    public void search_findsByPinyinAndShowsEmptyForNobody() {
        downloadAddressBook();
        ContactSearchActivity search = Robolectric.buildActivity(ContactSearchActivity.class).setup().get();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        ContactBaseAdapter adapter = (ContactBaseAdapter) list.getAdapter();

        ((EditText) search.findViewById(R.id.etContactSearch)).setText("lisi");
        AppHost.until(() -> adapter.getDataSourceCount() == 1);
        assertEquals(1, adapter.getDataSourceCount());

        ((EditText) search.findViewById(R.id.etContactSearch)).setText("nobody");
        AppHost.until(() -> adapter.getDataSourceCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvContactEmpty).getVisibility());
    }

    @Test
    public void serverSearch_showsTheEmptyStateForANameNobodyHas() {
        AppCompatActivity activity = AppHost.show(new ContactFragment());
        AppHost.tap(activity.findViewById(R.id.layoutContactSearch));
        Activity search = AppHost.follow(activity);

        ((EditText) search.findViewById(R.id.et_Search)).setText("赵无名");
        AppHost.until(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, ((PullAndLoadMoreRecyclerView) search.findViewById(R.id.listView)).getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void picker_filtersByDepartmentPreviewsAndReturnsTheChosen() {
        downloadAddressBook();
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ContactPicker(caller).requestCode(7).dataKey(7).multiSelect().title("通知人员").start();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerView);
        ContactBaseAdapter adapter = (ContactBaseAdapter) list.getAdapter();
        assertEquals(3, adapter.getDataSourceCount());

        cn.telvobex.feep.addressbook.model.Department sales = new cn.telvobex.feep.addressbook.model.Department();
        sales.deptId = "d2";
        sales.name = "招商部";
        EventBus.getDefault().post(new CompanyEvent(sales, true, false));
        assertEquals(2, adapter.getDataSourceCount());

        row(list, 0).itemView.performClick();
        assertEquals(picker.getString(R.string.contact_picker_selected, 1),
                ((TextView) picker.findViewById(R.id.tvSelectResult)).getText().toString());
        picker.findViewById(R.id.tvSelectResult).performClick();
        AppHost.idle(1);
        assertTrue(picker.getSupportFragmentManager().findFragmentByTag("contact_preview") != null);

        picker.findViewById(R.id.btnConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(1, ((List) WeakObjectCache.getInstance().get(7)).size());
    }

    @Test
    public void detail_makesFrequentContactsAndAttention() {
        downloadAddressBook();
        Intent intent = new Intent().putExtra("user_id", "u002");
        AddressBookDetailActivity detail = Robolectric.buildActivity(AddressBookDetailActivity.class, intent).setup().get();
        List<ContactInfo2> frequent = AddressBookManager.getInstance().getFrequentContacts().toBlocking().first();
        assertEquals("u002", frequent.get(0).userId);

        detail.findViewById(R.id.btnAttention).performClick();
        MineAttentionActivity attention = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) attention.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, attention.findViewById(R.id.tvContactEmpty).getVisibility());
    }
}
