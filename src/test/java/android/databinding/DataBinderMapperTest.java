package android.databinding;

import android.app.Activity;
import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.renvetia.function.business.BusinessTrackDetailActivity;
import cn.renvetia.function.servicecenter.ActivityDetailActivity;
import cn.renvetia.function.servicecenter.AskOnlineDetailActivity;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.CoreConfig;

import com.renvetia.parksonline.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {

    private static final String WIDE = "layout-w1080dp-h1800dp-mdpi/";
    private static final Map<String, Class<? extends Activity>> HOSTS = new HashMap<>();

    static {
        HOSTS.put("yq_bus_track_detail_activity", BusinessTrackDetailActivity.class);
        HOSTS.put("yq_service_activity_detail_activity", ActivityDetailActivity.class);
        HOSTS.put("yq_service_askonline_detail_activity", AskOnlineDetailActivity.class);
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        CoreConfig.setContext(RuntimeEnvironment.getApplication());
        AppHost.signIn();
        DataBinderMapper mapper = new DataBinderMapper();
        Map<String, Class<?>> standard = inflateAll(mapper, "layout/");
        assertEquals(260, standard.size());
        RuntimeEnvironment.setQualifiers("w1080dp-h1800dp-mdpi");
        Map<String, Class<?>> wide = inflateAll(mapper, WIDE);
        assertEquals(18, wide.size());
        for (Map.Entry<String, Class<?>> variant : wide.entrySet()) {
            assertNotEquals(variant.getKey(), standard.get(variant.getKey()), variant.getValue());
        }
    }

    private Map<String, Class<?>> inflateAll(DataBinderMapper mapper, String folder) throws Exception {
        Map<String, Class<?>> bound = new HashMap<>();
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            if (mapper.getLayoutId(folder + layout.getName() + "_0") != id) {
                continue;
            }
            ViewDataBinding binding;
            if (HOSTS.containsKey(layout.getName())) {
                Activity host = Robolectric.buildActivity(HOSTS.get(layout.getName())).create().get();
                binding = DataBindingUtil.getBinding(((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0));
            } else {
                LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                        Robolectric.buildActivity(Activity.class).setup().get(), R.style.Theme_AppCompat_Light_NoActionBar));
                binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), false);
            }
            assertNotNull(layout.getName(), binding);
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers())
                            || !(View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object view = field.get(binding);
                    if (view == null && Modifier.isAbstract(c.getModifiers())) {
                        continue;
                    }
                    assertNotNull(layout.getName() + "." + field.getName(), view);
                    assertTrue(layout.getName() + "." + field.getName(), field.getType().isInstance(view));
                }
            }
            bound.put(layout.getName(), binding.getClass());
        }
        return bound;
    }
}
