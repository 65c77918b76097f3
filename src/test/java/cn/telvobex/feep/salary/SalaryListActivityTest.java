package cn.telvobex.feep.salary;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.salary.model.SalaryItem;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SalaryListActivityTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    private SalaryListActivity openList() {
        return AppHost.open(SalaryListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SalaryListActivity.class));
    }

    @Test
    public void monthsAfterThePasswordThenTheTappedMonthsSlip() throws Exception {
        SalaryListActivity list = openList();
        list.verify("123456");
        ListView months = (ListView) list.findViewById(R.id.listView);
        AppHost.until(() -> months.getAdapter().getCount() == 3);

        assertEquals(3, months.getAdapter().getCount());
        View first = months.getAdapter().getView(0, null, months);
        assertEquals("11月", ((TextView) first.findViewById(R.id.tvSalaryMonth)).getText().toString());
        assertEquals("8,650.00", ((TextView) first.findViewById(R.id.tvSalaryValue)).getText().toString());
        View second = months.getAdapter().getView(1, null, months);
        assertEquals(View.GONE, second.findViewById(R.id.tvSalaryYear).getVisibility());
        assertEquals(View.VISIBLE, months.getAdapter().getView(2, null, months).findViewById(R.id.tvSalaryYear).getVisibility());

        months.performItemClick(first, 0, 0);
        SalaryDetailActivity detail = (SalaryDetailActivity) AppHost.follow(list);
        ListView items = (ListView) detail.findViewById(R.id.listView);
        AppHost.until(() -> items.getAdapter().getCount() == 4);

        assertEquals("2026-11", ((TextView) detail.findViewById(R.id.tvSalaryMonth)).getText().toString());
        SalaryItem tax = (SalaryItem) items.getAdapter().getItem(2);
        assertEquals("个人所得税", tax.key);
        assertEquals(2, tax.type);
        assertEquals("含交通补贴", ((SalaryItem) items.getAdapter().getItem(3)).value);
    }

    @Test
    public void aWrongPasswordLoadsNoMonths() {
        SalaryListActivity list = openList();
        list.verify("000000");
        AppHost.idle(10);

        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(cn.telvobex.feep.core.R.id.toast_hint);
        assertEquals(list.getString(R.string.salary_verify_failed), toast.getText().toString());
        assertEquals(0, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
    }
}
