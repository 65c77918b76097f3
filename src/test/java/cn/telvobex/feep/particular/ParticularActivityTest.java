package cn.telvobex.feep.particular;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.collaboration.activity.TransmitActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.particular.views.RelativeElegantLayout;

import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParticularActivityTest {

    private Activity list;

    @Before
    public void setUp() throws Exception {
        AppHost.signIn();
        list = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    private ParticularActivity open(int type, String id) {
        new ParticularInfo.Builder(list).setParticularType(type).setTargetClass(ParticularActivity.class)
                .setBusinessId(id).build().start();
        ParticularActivity activity = (ParticularActivity) AppHost.follow(list);
        AppHost.until(() -> ((TextView) activity.findViewById(R.id.tvHeadTitle)).length() > 0);
        return activity;
    }

    @Test
    public void newsShowsItsTitleContentAndAttachments() {
        ParticularActivity activity = open(1, "n1");

        assertEquals("园区年终表彰大会通知", ((TextView) activity.findViewById(R.id.tvHeadTitle)).getText().toString());
        assertTrue(shadowOf(activity.<android.webkit.WebView>findViewById(R.id.particularWebView))
                .getLastLoadDataWithBaseURL().data.contains("12月28日"));
        LinearLayout attachments = activity.findViewById(R.id.layoutParticularAttachments);
        assertEquals("议程.pdf", ((TextView) attachments.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutParticularActions).getVisibility());
    }

    @Test
    public void collaborationShowsItsSendersCardAndItsReplyIsListedWithItsFileAndTheItemCanBeForwarded() throws Exception {
        ParticularActivity activity = open(4, "c1");
        AppHost.until(() -> ReflectionHelpers.getField(activity.findViewById(R.id.particularHeadView), "contact") != null);
        AppHost.tap(activity.findViewById(R.id.ivHeadUserIcon));
        assertNotNull(AppHost.text(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "13800000002"));
        RelativeElegantLayout replies = activity.findViewById(R.id.relativeElegantLayout);
        assertEquals(1, replies.getChildCount());

        activity.findViewById(R.id.btnParticularReply).performClick();
        activity.findViewById(R.id.btnParticularSend).performClick();
        assertEquals(activity.getString(R.string.form_opinion_empty), AppHost.lastMessage());
        File file = File.createTempFile("reply", ".txt");
        activity.findViewById(R.id.tvParticularAttachment).performClick();
        AppHost.pickFile(activity, file);
        ((EditText) activity.findViewById(R.id.etParticularReply)).setText("已阅，同意");
        activity.findViewById(R.id.btnParticularSend).performClick();
        AppHost.until(() -> replies.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutParticularReplyBar).getVisibility());
        View reply = replies.getChildAt(1);
        assertEquals("张园区", ((TextView) reply.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("已阅，同意", ((TextView) reply.findViewById(R.id.etReplyContent)).getText().toString());
        assertEquals("附件(1)", ((TextView) reply.findViewById(R.id.tvReplyAttachment)).getText().toString());

        ((FEToolbar) activity.findViewById(R.id.toolBar)).getRightTextView().performClick();
        Intent transmit = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransmitActivity.class.getName(), transmit.getComponent().getClassName());
        assertEquals("c1", transmit.getStringExtra("collaborationId"));
    }

    @Test
    public void meetingAttendanceNeedsAReplyAndHandsBackItsStatusAndTheReplyIsListedWithItsFileThatOpens() throws Exception {
        ParticularActivity activity = open(3, "mt1");

        activity.findViewById(R.id.btnParticularAttend).performClick();
        activity.findViewById(R.id.btnParticularSend).performClick();
        assertEquals(activity.getString(R.string.form_opinion_empty), AppHost.lastMessage());
        assertFalse(activity.isFinishing());

        File file = File.createTempFile("answer", ".txt");
        Files.write(file.toPath(), "准时参加".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.tvParticularAttachment).performClick();
        AppHost.pickFile(activity, file);
        ((EditText) activity.findViewById(R.id.etParticularReply)).setText("准时参加");
        activity.findViewById(R.id.btnParticularSend).performClick();
        AppHost.until(activity::isFinishing);

        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("status"));
        ParticularActivity detail = open(3, "mt1");
        RelativeElegantLayout replies = detail.findViewById(R.id.relativeElegantLayout);
        AppHost.until(() -> replies.getChildCount() == 1);
        assertEquals("准时参加", ((TextView) replies.getChildAt(0).findViewById(R.id.etReplyContent)).getText().toString());
        TextView replyFiles = replies.getChildAt(0).findViewById(R.id.tvReplyAttachment);
        assertEquals("附件(1)", replyFiles.getText().toString());

        replyFiles.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        try (InputStream served = new URL(opened.getDataString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void workPlanReplyThatFailsOnTheNetworkIsToldAndKept() {
        ParticularActivity activity = open(5, "wp1");
        activity.findViewById(R.id.btnParticularReply).performClick();
        ((EditText) activity.findViewById(R.id.etParticularReply)).setText("收到");
        AppHost.stopServer();

        activity.findViewById(R.id.btnParticularSend).performClick();
        AppHost.until(() -> activity.getString(R.string.message_operation_fail).equals(AppHost.lastMessage()));
        assertEquals("收到", ((EditText) activity.findViewById(R.id.etParticularReply)).getText().toString());
    }
}
