package cn.veltanix.mobile.key.api.view;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;

import cn.veltanix.mobile.key.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordKeyboardTest {

    private static final int[] KEYS = {R.id.key_enter_btn_num0, R.id.key_enter_btn_num1, R.id.key_enter_btn_num2,
            R.id.key_enter_btn_num3, R.id.key_enter_btn_num4, R.id.key_enter_btn_num5, R.id.key_enter_btn_num6,
            R.id.key_enter_btn_num7, R.id.key_enter_btn_num8, R.id.key_enter_btn_num9};

    @Test
    public void shuffledKeysEnterTheDigitsTheyShowAndSixthDigitCompletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordKeyboard keyboard = new PasswordKeyboard(activity);
        AtomicInteger completed = new AtomicInteger();
        keyboard.setOnCompleteResultListener(completed::incrementAndGet);

        int[] shown = new int[10];
        for (int i = 0; i < 10; i++) {
            shown[i] = Integer.parseInt(((Button) keyboard.findViewById(KEYS[i])).getText().toString());
        }
        int[] sorted = shown.clone();
        Arrays.sort(sorted);
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", Arrays.toString(sorted));

        int[] pressed = {3, 1, 4, 1, 5, 9};
        for (int i = 0; i < 5; i++) {
            keyboard.findViewById(KEYS[pressed[i]]).performClick();
        }
        keyboard.findViewById(R.id.key_enter_btn_num10).performClick();
        keyboard.findViewById(KEYS[pressed[4]]).performClick();
        keyboard.findViewById(KEYS[pressed[5]]).performClick();
        keyboard.findViewById(KEYS[0]).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);

        String total = keyboard.getTotalNum();
        assertEquals(23, total.length());
        int[] offsets = {0, 6, 9, 13, 16, 22};
        for (int i = 0; i < 6; i++) {
            assertEquals(Character.forDigit(shown[pressed[i]], 10), total.charAt(offsets[i]));
        }
        assertEquals(6, keyboard.getNumSize());
        assertEquals(1, completed.get());
    }
}
