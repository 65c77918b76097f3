package cn.telvobex.feep.notification;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.renvetia.function.business.BusinessProjectPanoramaActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Test
    public void anOpenedProjectPushOpensThePanoramaByItsMessageId() {
        Application app = RuntimeEnvironment.getApplication();
        CoreConfig.setUserSession((UserSession) Proxy.newProxyInstance(UserSession.class.getClassLoader(),
                new Class<?>[]{UserSession.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUserId")) return "u001";
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                }));

        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.addCategory(app.getPackageName());
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"200\",\"id\":\"p2\",\"msgId\":\"msg3\"}");
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BusinessProjectPanoramaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("msg3", opened.getStringExtra("MEGID"));
    }
}
