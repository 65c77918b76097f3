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
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.media.attachments.AttachmentPickerActivity;
import cn.telvobex.feep.particular.views.RelativeElegantLayout;

import com.google.gson.JsonParser;
import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    public void meetingAttendanceNeedsAReplyAndGoesOutWithItsAttachment() throws Exception {
        ParticularActivity activity = open(3, "mt1");

        activity.findViewById(R.id.btnParticularAttend).performClick();
        activity.findViewById(R.id.btnParticularSend).performClick();
        assertEquals(activity.getString(R.string.form_opinion_empty), AppHost.lastMessage());
        assertFalse(activity.isFinishing());

        File file = File.createTempFile("reply", ".txt");
        Files.write(file.toPath(), "会议材料".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.tvParticularAttachment).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AttachmentPickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_local_file", new ArrayList<>(Collections.singletonList(file.getPath()))));
        assertEquals("附件（1）", ((TextView) activity.findViewById(R.id.tvParticularAttachment)).getText().toString());
        ((EditText) activity.findViewById(R.id.etParticularReply)).setText("准时参加");
        activity.findViewById(R.id.btnParticularSend).performClick();
        AppHost.until(activity::isFinishing);

        assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("status"));
        assertEquals("会议材料", serverFile(file.getName()));
    }

    /** The content of the file of that name that the server stand-in keeps. */
    private static String serverFile(String name) throws Exception {
        OkHttpClient client = NetworkManager.getInstance().getOkHttpClient();
        Request query = new Request.Builder().url(NetworkManager.getInstance().getServerUrl() + "/servlet/mobile/AttachmentListRequest")
                .post(RequestBody.create(NetworkManager.JSON, "{\"name\":\"" + name + "\"}")).build();
        String url;
        try (Response response = client.newCall(query).execute()) {
            url = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("list").get(0)
                    .getAsJsonObject().get("url").getAsString();
        }
        try (Response response = client.newCall(new Request.Builder().url(NetworkManager.getInstance().getServerUrl() + url).build()).execute()) {
            return response.body().string();
        }
    }
}
