package cn.telvobex.feep.location;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.view.ListPageView;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.location.bean.SignInfo;
import cn.telvobex.feep.location.views.OnSiteSignActivity;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnSiteSignActivityTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aSignWithItsPhotoShowsInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        SignInfo info = new SignInfo();
        info.latitude = "22.5401";
        info.longitude = "113.9345";
        info.title = "园区服务中心";
        Intent start = new Intent(app, OnSiteSignActivity.class).putExtra("LOCATION_PHOTO_ITEM", JsonHelper.getInstance().toJson(info));
        OnSiteSignActivity sign = AppHost.open(OnSiteSignActivity.class, start);
        ((EditText) sign.findViewById(R.id.onsite_input_edit)).setText("巡检配电房");

        sign.findViewById(R.id.add_custom_tv).performClick();
        assertEquals(sign.getString(R.string.onsite_sign_nophoto_toast), AppHost.lastMessage());
        assertNull(shadowOf(app).peekNextStartedActivity());

        sign.findViewById(R.id.onsite_sign_takePhoto).performClick();
        Intent camera = shadowOf(sign).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(app).clearNextStartedActivities();
        sign.findViewById(R.id.add_custom_tv).performClick();
        AppHost.until(() -> shadowOf(app).peekNextStartedActivity() != null);

        LocationHistoryActivity history = AppHost.open(LocationHistoryActivity.class, new Intent(app, LocationHistoryActivity.class));
        ListPageView list = history.findViewById(R.id.location_history_listview);
        AppHost.until(() -> list.getAdapter().getCount() > 0);
        FEListItem row = (FEListItem) list.getAdapter().getItem(1);
        assertEquals("巡检配电房", row.getName());
        assertEquals(8, row.getTime().length());
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月共签到1次", ((TextView) history.findViewById(R.id.location_times)).getText().toString());
    }
}
