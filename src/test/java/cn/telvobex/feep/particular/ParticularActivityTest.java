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
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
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
        StandInServer.stop();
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
    public void collaborationReplyIsSentAndTheItemCanBeForwarded() {
        ParticularActivity activity = open(4, "c1");
        assertEquals(1, ((RelativeElegantLayout) activity.findViewById(R.id.relativeElegantLayout)).getChildCount());

        activity.findViewById(R.id.btnParticularReply).performClick();
        activity.findViewById(R.id.btnParticularSend).performClick();
        assertEquals(activity.getString(R.string.form_opinion_empty), AppHost.lastMessage());
        ((EditText) activity.findViewById(R.id.etParticularReply)).setText("已阅，同意");
        activity.findViewById(R.id.btnParticularSend).performClick();
        AppHost.until(() -> activity.findViewById(R.id.layoutParticularReplyBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.layoutParticularReplyBar).getVisibility());

        ((FEToolbar) activity.findViewById(R.id.toolBar)).getRightTextView().performClick();
        Intent transmit = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransmitActivity.class.getName(), transmit.getComponent().getClassName());
        assertEquals("c1", transmit.getStringExtra("collaborationId"));
    }

    @Test
    public void meetingAttendanceIsSentAndHandedBack() {
        ParticularActivity activity = open(3, "mt1");

        activity.findViewById(R.id.btnParticularAttend).performClick();
        activity.findViewById(R.id.btnParticularSend).performClick();
        AppHost.until(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("status"));
    }
}
