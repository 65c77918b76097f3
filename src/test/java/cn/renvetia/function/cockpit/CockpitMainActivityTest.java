package cn.renvetia.function.cockpit;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.support.view.VerticalHistogramView;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.databinding.CockpitMainActivityBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CockpitMainActivityTest {

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    public void dashboard_showsTheServersFigures() throws Exception {
        AppHost.signIn();
        CockpitMainActivity activity = open();

        CockpitMainActivityBinding binding = binding(activity);
        assertEquals("6", binding.busNum1.getText().toString());
        assertEquals("326", binding.parkNum1.getText().toString());
        assertEquals("面积12800㎡", binding.proAir.getText().toString());
        assertEquals("12", binding.projectAllAccount.getText().toString());
    }

    @Test
    public void malformedRate_endsTheRefreshWithoutClosingTheScreen() throws Exception {
        AppHost.signIn(AppHost.dataFile(data -> data.replace("\"lettingRate\": \"85.5%\"", "\"lettingRate\": \"85.5\"")));
        CockpitMainActivity activity = open();

        assertFalse(binding(activity).refreshLayout.isRefreshing());
        assertEquals("", binding(activity).proAir.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void histogramBar_fillsItsRateOfTheView() {
        Bitmap column = drawBar(1);
        assertEquals(Color.RED, column.getPixel(100, 350));
        assertEquals(0, column.getPixel(100, 250));
        Bitmap row = drawBar(0);
        assertEquals(Color.RED, row.getPixel(40, 200));
        assertEquals(0, row.getPixel(100, 200));
    }

    /** A bar of rate 0.25 and the given orientation, 200 wide and 400 high, drawn without animation. */
    private static Bitmap drawBar(int orientation) {
        VerticalHistogramView bar = new VerticalHistogramView(RuntimeEnvironment.getApplication());
        bar.setRate(0.25f);
        bar.setOrientation(orientation);
        bar.setAnim(false);
        bar.setRateBackgroundColor("#FF0000");
        bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 200, 400);
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static CockpitMainActivity open() {
        CockpitMainActivity activity = Robolectric.buildActivity(CockpitMainActivity.class,
                CockpitMainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppHost.until(() -> activity.headData != null);
        AppHost.idle(2);
        return activity;
    }

    private static CockpitMainActivityBinding binding(CockpitMainActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
