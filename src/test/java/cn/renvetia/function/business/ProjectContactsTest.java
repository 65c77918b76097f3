package cn.renvetia.function.business;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import cn.renvetia.model.entity.business.BusinessContactVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectContactsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void contactsOfTheProjectAreListedAndOneIsDeletedAfterConfirming() throws Exception {
        final ContactListFragment fragment = StandIn.show(ContactListFragment.onInitError("1", "p1"));
        List<?> rows = StandIn.rows(fragment);
        assertEquals(2, rows.size());
        BusinessContactVO contact = (BusinessContactVO) rows.get(0);
        assertEquals("王经理", contact.getContactName());

        fragment.onContactLongClick(contact);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StandIn.until(() -> fragment.adapter.getItems().size() == 1);
        assertEquals("赵助理", fragment.adapter.getItems().get(0).getContactName());
    }
}
