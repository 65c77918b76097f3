package cn.telvobex.feep.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.userinfo.views.CropActivity;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarUploadTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void croppedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropActivity crop = AppHost.open(CropActivity.class, new Intent().putExtra(CropActivity.EXTRA_IMAGE_PATH, picture.getPath()));
        ((FEToolbar) crop.findViewById(R.id.toolBar)).getRightTextView().performClick();

        AppHost.until(crop::isFinishing);
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(701, result.getIntExtra("MODIFY_TYPE", -1));
        assertTrue(CoreConfig.getUserSession().getAvatarUrl().contains("fileGuid="));
        assertEquals(CoreConfig.getUserSession().getAvatarUrl(), result.getStringExtra("MODIFY_CONTENT"));
        try (InputStream stored = new URL(NetworkManager.getInstance().getServerUrl() + CoreConfig.getUserSession().getAvatarUrl()).openStream()) {
            Bitmap avatar = BitmapFactory.decodeStream(stored);
            assertEquals(240, avatar.getWidth());
            assertEquals(240, avatar.getHeight());
        }
    }
}
