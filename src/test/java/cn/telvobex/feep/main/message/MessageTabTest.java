package cn.telvobex.feep.main.message;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.main.NewMainMessageItemView;
import cn.telvobex.feep.particular.ParticularActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageTabTest {

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void messageTab_listsTheHeadsAndOpensWhereMessageJumperSends() throws Exception {
        new AppHost().signInOnScreen();
        AppCompatActivity activity = AppHost.show(new MessageFragment());
        LinearLayout messages = (LinearLayout) activity.findViewById(R.id.layoutMessages);
        AppHost.until(() -> messages.getChildCount() == 3);

        NewMainMessageItemView news = (NewMainMessageItemView) messages.getChildAt(0);
        assertEquals(activity.getResources().getStringArray(R.array.extend_modules)[1], ((TextView) news.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("园区年终表彰大会通知", ((TextView) news.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("2", ((TextView) news.findViewById(R.id.badgeView)).getText().toString());

        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        news.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), next.getComponent().getClassName());

        messages.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
