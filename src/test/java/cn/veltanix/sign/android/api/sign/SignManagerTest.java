package cn.veltanix.sign.android.api.sign;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.veltanix.sign.android.api.callback.SignCallback;
import cn.veltanix.sign.android.api.domain.SignCardType;
import cn.veltanix.sign.android.api.domain.SignData;
import cn.veltanix.sign.android.api.domain.SignatureType;
import cn.veltanix.sign.android.api.sign.evidence.EvidenceRecord;
import cn.veltanix.sign.android.api.sign.security.codec.SignCodec;
import cn.veltanix.sign.android.api.sign.stroke.SignCanvasView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignManagerTest {

    /** A self-signed X.509 certificate holding a P-256 (EC) key. */
    private static final String EC_CERTIFICATE = "MIIBfDCCASOgAwIBAgIUWDKICGhIHhUMA2DV1d7qCbojJAcwCgYIKoZIzj0EAwIwFDESMBAGA1UEAwwJRUMgc2lnbmVyMB4XDTI2"
            + "MTIxNzE2MzAzM1oXDTM2MTIxNDE2MzAzM1owFDESMBAGA1UEAwwJRUMgc2lnbmVyMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEj/oEsWqII7oRalUq"
            + "bzeggfQXmwUqS0VB3PPl/2SlHcCx/LiqJgkUvgGdKsUV32Guzi29iwLaTWsl3kxlPtoAkKNTMFEwHQYDVR0OBBYEFIhL29tgEjzgQV+QomWZKRbrMp5e"
            + "MB8GA1UdIwQYMBaAFIhL29tgEjzgQV+QomWZKRbrMp5eMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDRwAwRAIgfJbeh0txouj7wsITWRciXzDL"
            + "ak0SlacE6xE0bOg+m9cCIGI2zIS3SXduNY4ylz/SdMVIX8i0FSpHvDQDEChyx65S";

    private Activity activity;
    private SignManager manager;
    private UserSignConfig config;
    private final List<SignData> signed = new ArrayList<>();
    private final List<Integer> cancelled = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new SignManager(activity);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        String cert = Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        assertEquals(0, manager.verify(cert));
        assertEquals(0, manager.signText("0123456789abcdef"));
        config = new UserSignConfig(1, new KeywordRule("Party B", 100, 50, 0),
                new Signer("u100", "Li Si", SignCardType.TYPE_IDENTITY_CARD));
        config.setTitle("Please sign");
        assertEquals(0, manager.startSign(config));
        manager.setCallback(new SignCallback() {
            @Override
            public void onSignResult(int result, SignatureType type) {
                cancelled.add(result);
            }

            @Override
            public void onSignData(SignData result) {
                signed.add(result);
            }
        });
    }

    @Test
    public void drawnSignatureIsReturnedAsPngWithItsDigestKeptAsEvidence() {
        assertEquals(0, manager.getSignStatus(1));
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        SignCanvasView canvas = find(content, SignCanvasView.class, 0);
        stroke(canvas);
        press(find(content, ImageButton.class, 2));
        ShadowLooper.idleMainLooper();

        assertEquals(1, signed.size());
        byte[] png = signed.get(0).getSignature();
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(bitmap);
        EvidenceRecord evidence = config.getTrace().records.get(0);
        assertEquals(4, evidence.evidenceCode);
        SignCodec.init();
        assertEquals(SignCodec.digest(png), evidence.content);
        assertFalse(config.getTrace().text.isEmpty());
    }

    @Test
    public void ecCertificateIsRefusedAndTheDialogStillSignsWithTheEarlierKey() {
        assertEquals(120902, manager.verify(EC_CERTIFICATE));
        assertEquals(0, manager.getSignStatus(1));
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        stroke(find(content, SignCanvasView.class, 0));
        press(find(content, ImageButton.class, 2));
        ShadowLooper.idleMainLooper();

        assertEquals(1, signed.size());
        assertFalse(config.getTrace().text.isEmpty());
    }

    @Test
    public void emptyCanvasIsRefusedAndCancelReportsThePage() {
        assertEquals(0, manager.getSignStatus(1));
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        press(find(content, ImageButton.class, 2));
        assertEquals(0, signed.size());
        assertEquals(120403, manager.getSignStatus(1));

        press(find(content, ImageButton.class, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1, cancelled.get(0).intValue());
        assertEquals(0, manager.getSignStatus(1));
    }

    @Test
    public void errorCodes() {
        assertEquals(120406, manager.getSignStatus(2));
        assertEquals(120201, manager.signText("short"));
        assertEquals(120202, manager.signText(""));
        assertEquals(120901, manager.verify(""));
        assertEquals(120902, manager.verify("bm90IGEga2V5"));
    }

    private static void stroke(View canvas) {
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 5, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170, 70, 0));
    }

    private static void press(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static <T extends View> T find(View view, Class<T> type, int index) {
        List<T> found = new ArrayList<>();
        collect(view, type, found);
        return found.get(index);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
