package cn.telvobex.feep.form;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.FormTypeItem;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.commonality.support.MessageJumper;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.cordova.view.CordovaJsBridge;
import cn.telvobex.feep.form.view.handWritting.FESlate;
import cn.telvobex.feep.form.view.handWritting.SlateConfigView;
import cn.telvobex.feep.main.message.MessageVO;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormTest {

    private StandInServer server;

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    public void aChosenFormIsCheckedBySendAndThenGoesToItsHandlers() throws Exception {
        server = AppHost.signIn();
        FormListActivity forms = AppHost.open(FormListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FormListActivity.class));
        RecyclerView list = ((PullAndLoadMoreRecyclerView) forms.findViewById(R.id.listView)).getRecyclerView();
        AppHost.until(() -> list.getAdapter().getItemCount() > 0);
        AppHost.row(list, 0).performClick();

        NewFormActivity form = (NewFormActivity) AppHost.follow(forms);
        CordovaJsBridge page = form.findViewById(R.id.cordovaView);
        assertEquals("http://" + server.getHost() + ":" + server.getPort() + "/zhyq/form/leave.jsp",
                shadowOf(page).getLastLoadedUrl());

        ((FEToolbar) form.findViewById(R.id.toolBar)).getRightTextView().performClick();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"actionType\":" + FEEnum.JSActionType.JSActionTypeCheck.getValue()));
        CordovaJsBridge bridge = (CordovaJsBridge) shadowOf(page).getJavascriptInterface(CordovaJsBridge.BRIDGE_NAME);
        bridge.postMessage("{\"actionType\":0}");
        AppHost.idle(10);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"actionType\":" + FEEnum.JSActionType.JSActionTypeSend.getValue()));
        bridge.postMessage("{\"actionType\":1,\"formKeyId\":\"fk-9\"}");
        AppHost.idle(10);

        Activity dispose = AppHost.follow(form);
        ((FEToolbar) dispose.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.idle(10);
        assertEquals(dispose.getString(R.string.form_choose_person), AppHost.lastMessage());
        assertFalse(dispose.isFinishing());

        Intent chosen = new Intent().putExtra(FormPersonChooseActivity.EXTRA_USER_IDS, "u002").putExtra(FormPersonChooseActivity.EXTRA_USER_NAMES, "李四");
        dispose.findViewById(R.id.tvFormDisposePersons).performClick();
        shadowOf(dispose).receiveResult(shadowOf(dispose).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        ((EditText) dispose.findViewById(R.id.etFormDisposeOpinion)).setText("请审批");
        ((FEToolbar) dispose.findViewById(R.id.toolBar)).getRightTextView().performClick();
        AppHost.until(dispose::isFinishing);
        assertTrue(dispose.isFinishing());
    }

    @Test
    public void aServiceHallMessageOpensItsFormWhichPassesItsTypeOnWhenSent() throws Exception {
        server = AppHost.signIn();
        Activity messages = Robolectric.buildActivity(Activity.class).setup().get();
        MessageVO message = new Gson().fromJson("{\"type\":\"202\",\"businessID\":\"h1\",\"title\":\"入驻申请表\",\"url\":\"/zhyq/form/settle.jsp\"}", MessageVO.class);
        new MessageJumper(messages, message).jump();

        NewFormActivity form = (NewFormActivity) AppHost.follow(messages);
        CordovaJsBridge page = form.findViewById(R.id.cordovaView);
        assertEquals("http://" + server.getHost() + ":" + server.getPort() + "/zhyq/form/settle.jsp", shadowOf(page).getLastLoadedUrl());
        assertEquals("入驻申请表", ((FEToolbar) form.findViewById(R.id.toolBar)).getTitle().toString());
        ((CordovaJsBridge) shadowOf(page).getJavascriptInterface(CordovaJsBridge.BRIDGE_NAME)).postMessage("{\"actionType\":1,\"formKeyId\":\"fk-1\"}");
        AppHost.idle(10);
        assertEquals("SERVICE_FORM", shadowOf(form).getNextStartedActivity().getStringExtra("yqtype"));
    }

    @Test
    public void aFormIsCirculatedOnlyOnceItsReadersAreChosen() throws Exception {
        AppHost.signIn();
        FormCirculateActivity circulate = AppHost.open(FormCirculateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FormCirculateActivity.class).putExtra("Form_ID", "f-1"));
        circulate.findViewById(R.id.btConfirm).performClick();
        assertEquals(circulate.getString(R.string.circulate_select_person_hint), AppHost.lastMessage());

        AppHost.pickPerson(circulate, 100, "u002", "李四");
        assertEquals("传阅人（1）", ((TextView) circulate.findViewById(R.id.tv_person)).getText().toString());
        circulate.findViewById(R.id.btConfirm).performClick();
        AppHost.until(circulate::isFinishing);
        assertEquals(circulate.getString(R.string.circulate_send_success), AppHost.lastMessage());
    }

    @Test
    public void theHandWritingPanelGetsItsDeleteButtonOnceLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] deleted = {0};
        SlateConfigView panel = new SlateConfigView(activity);
        panel.setSlate(new FESlate(activity) {
            @Override
            public void deleteWord() {
                deleted[0]++;
            }
        });
        RelativeLayout pad = new RelativeLayout(activity);
        pad.addView(panel, new RelativeLayout.LayoutParams(100, 100));
        activity.setContentView(pad);
        AppHost.idle(2);

        Button delete = (Button) panel.getChildAt(0);
        assertEquals(activity.getString(R.string.handwrite_deleteword), delete.getText().toString());
        delete.performClick();
        assertEquals(1, deleted[0]);
    }

    @Test
    public void pagingStopsOnceEveryFormIsLoaded() throws Exception {
        server = AppHost.signIn(AppHost.jsonDataFile(data -> {
            JsonArray forms = data.getAsJsonObject("records").getAsJsonArray("FromType");
            for (int i = forms.size(); i < 25; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("formName", "表单" + i);
                forms.add(item);
            }
        }));

        int[] loads = new int[1];
        FormListPresenter presenter = new FormListPresenter(new Pages() {
            @Override
            public void loadMoreListData(List<FormTypeItem> list) {
                loads[0]++;
            }
        });
        presenter.onStart();
        AppHost.until(() -> presenter.hasMoreData());
        assertTrue(presenter.hasMoreData());
        presenter.loadMoreData();
        AppHost.until(() -> loads[0] == 1);

        assertFalse(presenter.hasMoreData());
    }

    private static class Pages implements FormTypeContract.FormTypePageCallback {
        @Override
        public void finish() {
        }

        @Override
        public void showRefreshLoading(boolean refreshing) {
        }

        @Override
        public void refreshListData(List<FormTypeItem> list) {
        }

        @Override
        public void loadMoreListData(List<FormTypeItem> list) {
        }

        @Override
        public void loadMoreListFail() {
        }

        @Override
        public void setCanPullUp(boolean canPullUp) {
        }

        @Override
        public void setEmptyView() {
        }
    }
}
