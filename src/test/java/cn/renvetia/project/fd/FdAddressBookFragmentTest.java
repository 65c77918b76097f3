package cn.renvetia.project.fd;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.renvetia.model.entity.fd.FdCompanyVO;
import cn.telvobex.feep.AppHost;

import com.google.gson.Gson;
import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FdAddressBookFragmentTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void addressBook_showsTheUsersCompanyAndFiltersByAnother() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FdAddressBookFragment book = new FdAddressBookFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, book).commitNow();
        TextView company = (TextView) book.getView().findViewById(R.id.staff_comp);
        TextView dept = (TextView) book.getView().findViewById(R.id.staff_dept);
        AppHost.until(() -> "示例园区管理公司".equals(company.getText().toString()));
        assertEquals("招商部", dept.getText().toString());

        book.getView().findViewById(R.id.staff_comp_wrap).performClick();
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(2, ((RecyclerView) popup.getContentView().findViewById(R.id.popup_company_list)).getAdapter().getItemCount());

        book.onCompanyClick(new Gson().fromJson("{\"id\":\"fd-c2\",\"companyName\":\"示例孵化器公司\"}", FdCompanyVO.class));
        AppHost.idle(5);
        assertEquals("示例孵化器公司", company.getText().toString());
        assertEquals("全部", dept.getText().toString());
    }
}
