package cn.telvobex.feep.email;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feep.collaboration.StandInOffice;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailTest {

    private StandInOffice office;

    @Before
    public void setUp() throws Exception {
        office = new StandInOffice();
    }

    @After
    public void tearDown() {
        office.stop();
    }

    @Test
    public void anInboxMailIsReadAndAnswered() {
        MailBoxHomeActivity home = office.open(MailBoxHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MailBoxHomeActivity.class));
        ListView folders = home.findViewById(R.id.lvMailFolders);
        folders.performItemClick(null, 0, 0);
        Activity inbox = office.follow(home);
        ExpandableListView mails = inbox.findViewById(R.id.elvMailBox);
        StandInOffice.until(() -> mails.getExpandableListAdapter() != null && mails.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(1, mails.getExpandableListAdapter().getChildrenCount(0));

        View row = mails.getExpandableListAdapter().getChildView(0, 0, true, null, mails);
        row.performClick();
        Activity detail = office.follow(inbox);
        StandInOffice.until(() -> ((TextView) detail.findViewById(R.id.tvMailDetailTitle)).length() > 0);
        assertEquals("十二月例会安排", ((TextView) detail.findViewById(R.id.tvMailDetailTitle)).getText().toString());
        assertEquals(4, ((ListView) detail.findViewById(R.id.lvMailParticipants)).getAdapter().getCount());

        detail.findViewById(R.id.btnMailReply).performClick();
        Activity reply = office.follow(detail);
        StandInOffice.until(() -> ((EditText) reply.findViewById(R.id.etMailTitle)).length() > 0);
        assertEquals("回复：十二月例会安排", ((EditText) reply.findViewById(R.id.etMailTitle)).getText().toString());
        assertEquals("李四", ((TextView) reply.findViewById(R.id.tvMailReceivers)).getText().toString());

        ((FEToolbar) reply.findViewById(R.id.toolBar)).getRightTextView().performClick();
        StandInOffice.until(reply::isFinishing);
        assertEquals(reply.getString(R.string.collaboration_sent), StandInOffice.lastMessage());
    }

    @Test
    public void aNewMailIsNotSentWithoutReceivers() {
        MailWriteActivity write = office.open(MailWriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), MailWriteActivity.class));
        ((EditText) write.findViewById(R.id.etMailTitle)).setText("周报");

        ((FEToolbar) write.findViewById(R.id.toolBar)).getRightTextView().performClick();
        StandInOffice.settle();

        assertEquals(write.getString(R.string.mail_receivers), StandInOffice.lastMessage());
        assertFalse(write.isFinishing());
        assertTrue(((FEToolbar) write.findViewById(R.id.toolBar)).getTitle().toString().length() > 0);
    }
}
