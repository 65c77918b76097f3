package cn.telvobex.feep.cordova.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.android.protocol.model.Module;
import cn.telvobex.feep.commonality.bean.JSControlInfo;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.data.model.CoreItem;
import cn.telvobex.feep.form.FormCordovaActivity;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

/**
 * A web module of the server (vote, schedule, activities, knowledge, CRM …). The page comes from
 * the CoreItem under "cordova_show_info": its own url (extra or url), else the url of the module
 * it names (menuId, else status or moduleType) with the business and message ids as parameters.
 */
public class CordovaPageActivity extends FormCordovaActivity {

    public static final String EXTRA_SHOW_INFO = "cordova_show_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EXTRA_SHOW_INFO);
        CoreItem item = json == null ? new CoreItem() : JsonHelper.getInstance().fromJson(json, CoreItem.class);
        String url = pageUrl(item);
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(R.string.not_open_Interface);
            finish();
            return;
        }
        cordovaView.setFormControlListener(new CordovaJsBridge.FormControlListener() {
            @Override
            public void onFormSent(JSControlInfo controlInfo) {
            }

            @Override
            public void onFormLoaded(JSControlInfo controlInfo) {
                if (TextUtils.isEmpty(titleBar.getTitle()) && !TextUtils.isEmpty(cordovaView.getTitle())) {
                    titleBar.setTitle(cordovaView.getTitle());
                }
            }

            @Override
            public void onFormClosed(JSControlInfo controlInfo) {
                finish();
            }

            @Override
            public void onFormChecked(JSControlInfo controlInfo) {
            }
        });
        cordovaView.loadFormUrl(url);
    }

    String pageUrl(CoreItem item) {
        String url = !TextUtils.isEmpty(item.extra) ? item.extra : item.url;
        if (TextUtils.isEmpty(url)) {
            int moduleId = item.menuId > 0 ? item.menuId : item.status > 0 ? item.status : item.moduleType;
            Module module = ModuleRegister.getInstance().getModule(moduleId);
            if (module == null || TextUtils.isEmpty(module.getUrl())) {
                return null;
            }
            titleBar.setTitle(module.name);
            Uri.Builder builder = Uri.parse(module.getUrl()).buildUpon();
            String businessId = !TextUtils.isEmpty(item.businessId) ? item.businessId : item.path;
            String messageId = !TextUtils.isEmpty(item.messageId) ? item.messageId : item.name;
            if (!TextUtils.isEmpty(businessId)) {
                builder.appendQueryParameter("businessId", businessId);
            }
            if (!TextUtils.isEmpty(messageId)) {
                builder.appendQueryParameter("messageId", messageId);
            }
            url = builder.build().toString();
        }
        return url.startsWith("http") ? url : CoreConfig.getInstance().getServerAddress() + url;
    }
}
