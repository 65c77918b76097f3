package cn.renvetia.function.business;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
    public void contactsOfTheProjectAreListed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final ContactListFragment fragment = ContactListFragment.onInitError("1", "p1");
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        StandIn.until(() -> !fragment.adapter.getItems().isEmpty());
        assertEquals("王经理", fragment.adapter.getItems().get(0).getContactName());
    }
}
