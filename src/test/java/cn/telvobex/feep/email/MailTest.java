package cn.telvobex.feep.email;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.Mail;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
        ExpandableListView mails = box(0);
        Activity inbox = (Activity) mails.getContext();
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
    }

    @Test
    public void aForwardCarriesTheTitleNoReceiversAndTheAttachment() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MailDetailActivity.class)
                .putExtra("extra_box_name", "InBox/Inner").putExtra("extra_mail_id", "ml1");
        MailDetailActivity detail = AppHost.open(MailDetailActivity.class, start);
        detail.findViewById(R.id.btnMailForward).performClick();
        Activity forward = AppHost.follow(detail);
        AppHost.until(() -> ((EditText) forward.findViewById(R.id.etMailTitle)).length() > 0);

        assertEquals("转发：十二月例会安排", ((EditText) forward.findViewById(R.id.etMailTitle)).getText().toString());
        assertEquals("", ((TextView) forward.findViewById(R.id.tvMailReceivers)).getText().toString());
        assertEquals(String.format(forward.getString(R.string.collaboration_has_attachment), 1),
                ((TextView) forward.findViewById(R.id.tvMailAttachments)).getText().toString());
    }

    @Test
    public void aSentMailListsItsAttachmentInItsDetail() throws Exception {
        MailWriteActivity write = AppHost.open(MailWriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), MailWriteActivity.class));
        ((EditText) write.findViewById(R.id.etMailTitle)).setText("周报");
        write.findViewById(R.id.tvMailReceivers).performClick();
        AppHost.pickPerson(write, 4601, "u002", "李四");
        File file = File.createTempFile("weekly", ".txt");
        write.findViewById(R.id.tvMailAttachments).performClick();
        AppHost.pickFile(write, file);
        ((FEToolbar) write.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.until(write::isFinishing);

        ExpandableListView mails = box(1);
        mails.getExpandableListAdapter().getChildView(0, 0, true, null, mails).performClick();
        Activity detail = AppHost.follow((Activity) mails.getContext());
        LinearLayout attachments = detail.findViewById(R.id.layoutMailAttachments);
        AppHost.until(() -> attachments.getChildCount() > 0);
        assertEquals(file.getName(), ((TextView) attachments.getChildAt(0)).getText().toString());
    }

    @Test
    public void aDraftSentFromTheDraftsIsInTheSentBoxAndNoLongerADraft() {
        ExpandableListView drafts = box(2);
        drafts.getExpandableListAdapter().getChildView(0, 0, true, null, drafts).performClick();
        Activity write = AppHost.follow((Activity) drafts.getContext());
        AppHost.until(() -> ((EditText) write.findViewById(R.id.etMailTitle)).length() > 0);
        ((FEToolbar) write.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.until(write::isFinishing);

        ExpandableListView sent = box(1);
        List<String> titles = new ArrayList<>();
        for (int group = 0; group < sent.getExpandableListAdapter().getGroupCount(); group++) {
            for (int child = 0; child < sent.getExpandableListAdapter().getChildrenCount(group); child++) {
                titles.add(((Mail) sent.getExpandableListAdapter().getChild(group, child)).title);
            }
        }
        assertTrue(titles.toString(), titles.contains("年会节目征集"));
        ExpandableListView draftsAgain = box(2);
        assertEquals(0, draftsAgain.getExpandableListAdapter().getGroupCount());
    }

    private static ExpandableListView box(int folder) {
        MailBoxHomeActivity home = AppHost.open(MailBoxHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MailBoxHomeActivity.class));
        ((ListView) home.findViewById(R.id.lvMailFolders)).performItemClick(null, folder, folder);
        ExpandableListView mails = AppHost.follow(home).findViewById(R.id.elvMailBox);
        View empty = ((View) mails.getParent()).findViewById(R.id.tvMailBoxEmpty);
        AppHost.until(() -> mails.getExpandableListAdapter().getGroupCount() > 0 || empty.getVisibility() == View.VISIBLE);
        return mails;
    }

    @Test
    public void aNewMailIsNotSentWithoutReceiversButIsSavedAsADraft() {
        MailWriteActivity write = AppHost.open(MailWriteActivity.class, new Intent(RuntimeEnvironment.getApplication(), MailWriteActivity.class));
        ((EditText) write.findViewById(R.id.etMailTitle)).setText("周报");

        ((FEToolbar) write.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.idle(10);

        assertEquals(write.getString(R.string.mail_receivers), AppHost.lastMessage());
        assertFalse(write.isFinishing());
        assertTrue(((FEToolbar) write.findViewById(R.id.toolBar)).getTitle().toString().length() > 0);

        write.findViewById(R.id.btnMailSaveDraft).performClick();
        AppHost.until(write::isFinishing);
        assertEquals(write.getString(R.string.collaboration_draft_saved), AppHost.lastMessage());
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
