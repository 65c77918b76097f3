package cn.renvetia.project.fd;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.fd.FdStaffVO;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FdAddressBookFragmentTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void addressBook_showsTheUsersDepartmentAndEachPickedCompanyOrDepartmentsStaff() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FdAddressBookFragment book = new FdAddressBookFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, book).commitNow();
        BaseRecyclerViewFragment staff = (BaseRecyclerViewFragment) host.getFragmentManager().findFragmentById(R.id.fd_staff_list);
        TextView company = (TextView) book.getView().findViewById(R.id.staff_comp);
        TextView dept = (TextView) book.getView().findViewById(R.id.staff_dept);
        AppHost.until(() -> "示例园区管理公司".equals(company.getText().toString()));
        assertEquals("园区管理办", dept.getText().toString());
        assertEquals(Arrays.asList("张园区"), names(staff));

        book.getView().findViewById(R.id.staff_comp_wrap).performClick();
        RecyclerView companies = (RecyclerView) popup().getContentView().findViewById(R.id.popup_company_list);
        assertEquals(2, companies.getAdapter().getItemCount());
        row(companies, 1).performClick();
        AppHost.until(() -> Arrays.asList("赵六").equals(names(staff)));
        assertEquals("示例孵化器公司", company.getText().toString());
        assertEquals("全部", dept.getText().toString());

        book.getView().findViewById(R.id.staff_comp_wrap).performClick();
        row(companies, 0).performClick();
        AppHost.until(() -> names(staff).size() == 3);
        book.getView().findViewById(R.id.staff_dept_wrap).performClick();
        RecyclerView depts = (RecyclerView) popup().getContentView().findViewById(R.id.popup_dept_list);
        AppHost.until(() -> depts.getAdapter().getItemCount() == 2);
        row(depts, 1).performClick();
        AppHost.until(() -> Arrays.asList("李四", "王五").equals(names(staff)));
        assertEquals("招商部", dept.getText().toString());
    }

    private static PopupWindow popup() {
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static List<String> names(BaseRecyclerViewFragment staff) {
        List<String> names = new ArrayList<>();
        for (Object row : AppHost.adapter(staff).getItems()) {
            names.add(((FdStaffVO) row).getRealname());
        }
        return names;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
