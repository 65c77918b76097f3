package cn.telvobex.feep.email;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.notification.NotificationRouter;

import com.google.gson.Gson;
import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MailTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void anInboxMailIsReadAndAnswered() {
        MailBoxHomeActivity home = AppHost.open(MailBoxHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MailBoxHomeActivity.class));
        ListView folders = home.findViewById(R.id.lvMailFolders);
        folders.performItemClick(null, 0, 0);
        Activity inbox = AppHost.follow(home);
        ExpandableListView mails = inbox.findViewById(R.id.elvMailBox);
        AppHost.until(() -> mails.getExpandableListAdapter() != null && mails.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(1, mails.getExpandableListAdapter().getChildrenCount(0));

        View row = mails.getExpandableListAdapter().getChildView(0, 0, true, null, mails);
        row.performClick();
        Activity detail = AppHost.follow(inbox);
        AppHost.until(() -> ((TextView) detail.findViewById(R.id.tvMailDetailTitle)).length() > 0);
        assertEquals("十二月例会安排", ((TextView) detail.findViewById(R.id.tvMailDetailTitle)).getText().toString());
        assertEquals(4, ((ListView) detail.findViewById(R.id.lvMailParticipants)).getAdapter().getCount());

        detail.findViewById(R.id.btnMailReply).performClick();
        Activity reply = AppHost.follow(detail);
        AppHost.until(() -> ((EditText) reply.findViewById(R.id.etMailTitle)).length() > 0);
        assertEquals("回复：十二月例会安排", ((EditText) reply.findViewById(R.id.etMailTitle)).getText().toString());
        assertEquals("李四", ((TextView) reply.findViewById(R.id.tvMailReceivers)).getText().toString());

        ((FEToolbar) reply.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.until(reply::isFinishing);
        assertEquals(reply.getString(R.string.collaboration_sent), AppHost.lastMessage());

        detail.findViewById(R.id.btnMailForward).performClick();
        Activity forward = AppHost.follow(detail);
        AppHost.until(() -> ((EditText) forward.findViewById(R.id.etMailTitle)).length() > 0);
        assertEquals("转发：十二月例会安排", ((EditText) forward.findViewById(R.id.etMailTitle)).getText().toString());
        assertEquals("", ((TextView) forward.findViewById(R.id.tvMailReceivers)).getText().toString());
        assertEquals(String.format(forward.getString(R.string.collaboration_has_attachment), 1),
                ((TextView) forward.findViewById(R.id.tvMailAttachments)).getText().toString());

        folders.performItemClick(null, 1, 1);
        Activity sent = AppHost.follow(home);
        ExpandableListView sentMails = sent.findViewById(R.id.elvMailBox);
        AppHost.until(() -> sentMails.getExpandableListAdapter() != null && sentMails.getExpandableListAdapter().getGroupCount() > 0);
        View answer = sentMails.getExpandableListAdapter().getChildView(0, 0, true, null, sentMails);
        assertEquals("回复：十二月例会安排", ((TextView) answer.findViewById(R.id.tvMailTitle)).getText().toString());
        answer.performClick();
        Activity opened = AppHost.follow(sent);
        AppHost.until(() -> ((TextView) opened.findViewById(R.id.tvMailDetailTitle)).length() > 0);
        assertEquals("回复：十二月例会安排", ((TextView) opened.findViewById(R.id.tvMailDetailTitle)).getText().toString());
    }

    @Test
    public void aNewMailIsNotSentWithoutReceivers() {
        MailWriteActivity write = AppHost.open(MailWriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), MailWriteActivity.class));
        ((EditText) write.findViewById(R.id.etMailTitle)).setText("周报");

        ((FEToolbar) write.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.idle(10);

        assertEquals(write.getString(R.string.mail_receivers), AppHost.lastMessage());
        assertFalse(write.isFinishing());
        assertTrue(((FEToolbar) write.findViewById(R.id.toolBar)).getTitle().toString().length() > 0);
    }

    @Test
    @Config(application = FEApplication.class)
    public void aMailPushWithoutAMailOpensTheInbox() {
        NotificationRouter.dispatchNotification(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"type\":\"16\",\"id\":\"0\"}", NotificationMessage.class));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MailBoxActivity inbox = AppHost.open(MailBoxActivity.class, next);
        ExpandableListView mails = inbox.findViewById(R.id.elvMailBox);
        AppHost.until(() -> mails.getExpandableListAdapter().getGroupCount() > 0);

        assertEquals(1, mails.getExpandableListAdapter().getGroupCount());
        assertEquals("收件箱", ((FEToolbar) inbox.findViewById(R.id.toolBar)).getTitle().toString());
    }
}
