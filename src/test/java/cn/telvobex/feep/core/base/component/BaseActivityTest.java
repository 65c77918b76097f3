package cn.telvobex.feep.core.base.component;

import android.app.Application;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.base.views.FEToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    public static class TitledActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            FEToolbar toolbar = new FEToolbar(this);
            toolbar.setId(R.id.toolBar);
            root.addView(toolbar);
            setContentView(root);
        }

        @Override
        protected void toolBar(FEToolbar toolbar) {
            toolbar.setTitle("Settings");
        }
    }

    @Test
    public void opensWithTitleAndBackClosesIt() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.toolBarTitleTextView);
        assertEquals("Settings", title.getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.toolbarNavigation).performClick();

        assertTrue(activity.isFinishing());
    }
}
