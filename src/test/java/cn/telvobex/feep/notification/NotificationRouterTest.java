package cn.telvobex.feep.notification;

import android.app.Application;
import android.content.Intent;

import cn.telvobex.android.protocol.model.NotificationMessage;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.auth.views.SplashActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.UserSession;
import cn.telvobex.feep.salary.SalaryDetailActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationRouterTest {

    @Test
    public void aSalaryPushOpensItsMonthAndWaitsForLoginWithoutAUser() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage push = new Gson().fromJson(
                "{\"type\":\"48\",\"id\":\"s1\",\"msgId\":\"m1\",\"url\":\"2026-11\"}", NotificationMessage.class);

        signIn("u001");
        assertTrue(NotificationRouter.dispatchNotification(app, push));
        Intent slip = shadowOf(app).getNextStartedActivity();
        assertEquals(SalaryDetailActivity.class.getName(), slip.getComponent().getClassName());
        assertEquals("2026-11", slip.getStringExtra("EXTRA_REQUEST_MONTH"));

        signIn("");
        NotificationRouter.dispatchNotification(app, push);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertSame(push, FEApplication.lastNotification);
    }

    private static void signIn(String userId) {
        CoreConfig.setUserSession((UserSession) Proxy.newProxyInstance(UserSession.class.getClassLoader(),
                new Class<?>[]{UserSession.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUserId")) return userId;
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                }));
    }
}
