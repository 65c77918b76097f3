package cn.telvobex.feep.location;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.location.bean.LocusPersonLists;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationLocusActivityTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void todaysTrackIsDrawnWithItsPeople() {
        LocationLocusActivity activity = Robolectric.buildActivity(LocationLocusActivity.class).create().start().get();
        Button person = activity.findViewById(R.id.personselect);
        AppHost.until(() -> "张园区".equals(person.getText().toString()));

        assertEquals("张园区", person.getText().toString());
        assertTrue(hasText(activity.getWindow().getDecorView(), "科技园路1号\n2026-12-17 09:01:00"));

        person.performClick();
        ListView people = activity.findViewById(R.id.location_select_listview);
        assertEquals(2, people.getAdapter().getCount());
        assertEquals("L", ((LocusPersonLists) people.getAdapter().getItem(0)).getIsChar());
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
