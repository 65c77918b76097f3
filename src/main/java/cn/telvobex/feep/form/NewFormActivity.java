/*
 * Shows a new-form web page in the inherited Cordova view and drives its submission. onCreate
 * loads the page from the intent's URL extra, registers the control listener and sets up the title
 * bar. Tapping the title bar's right text asks the page to check the form. When the page reports a
 * check, the activity asks it to send. When it reports a sent form, the activity opens
 * FormSendToDisposeActivity with the returned form key id.
 */
package cn.telvobex.feep.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.commonality.bean.JSControlInfo;
import cn.telvobex.feep.cordova.view.CordovaJsBridge;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.Logger;
import cn.telvobex.feep.form.been.FormSendToJSControlInfo;

import com.renvetia.parksonline.R;

public class NewFormActivity extends FormCordovaActivity {
    private CordovaJsBridge.FormControlListener controlListener = new CordovaJsBridge.FormControlListener() {


        @Override
        public void onFormSent(JSControlInfo controlInfo) {
            Logger.logWarn("newform","---->>>>>controlinfo");
            // Closes any loading dialog still shown before leaving for the next screen.
            if (LoadingDialog.isShowing())
                LoadingDialog.dismiss();
            // When the yqtype extra is present it is forwarded through startWithYqType; all other
            // arguments match the plain start call.
            if(getIntent().getStringExtra("yqtype") != null)
                FormSendToDisposeActivity.startWithYqType(NewFormActivity.this, controlInfo.getFormKeyId(), null, null, FEEnum.FormRequestType.FormRequestTypeNew, FEEnum.FormExitRequestType.FormExitRequestTypeNew, false, true, false,getIntent().getStringExtra("yqtype"));
            else
            FormSendToDisposeActivity.start(NewFormActivity.this, controlInfo.getFormKeyId(), null, null, FEEnum.FormRequestType.FormRequestTypeNew, FEEnum.FormExitRequestType.FormExitRequestTypeNew, false, true, false);
        }

        @Override
        public void onFormLoaded(JSControlInfo controlInfo) {

        }

        @Override
        public void onFormClosed(JSControlInfo controlInfo) {

        }

        @Override
        public void onFormChecked(JSControlInfo controlInfo) {
            // Answers a check by asking the page to send, the second step after the title-bar tap.
            FormSendToJSControlInfo formSendToJSControlInfo = new FormSendToJSControlInfo();
            formSendToJSControlInfo.setActionType(FEEnum.JSActionType.JSActionTypeSend);
            cordovaView.sendToJavascript(formSendToJSControlInfo.getProperties());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String activityTitle = getResources().getString(R.string.approval_from);
        String url = "";
        // Without an intent the URL stays empty and the default approval title is kept.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("URL_DATA_KEY");
            activityTitle = getIntent().getStringExtra("TITLE_DATA_KEY");
            // A missing or empty title extra falls back to the approval string, so the bar never
            // shows a blank title.
            if(TextUtils.isEmpty(activityTitle)) {
                activityTitle = getResources().getString(R.string.approval_from);
            }
        }
        cordovaView.loadFormUrl(CoreConfig.getInstance().getLogger() + url);
        cordovaView.setFormControlListener(controlListener);
        initTitleBar(activityTitle);
    }

    private void initTitleBar(String title) {
        titleBar.setTitle(title);
        titleBar.setRightText(R.string.form_dispose_sendtodo);
        // Only a check action is sent here; the send action follows from onFormChecked.
        titleBar.setRightTextClickListener(view -> {
            FormSendToJSControlInfo formSendToJSControlInfo = new FormSendToJSControlInfo();
            formSendToJSControlInfo.setActionType(FEEnum.JSActionType.JSActionTypeCheck);
            cordovaView.sendToJavascript(formSendToJSControlInfo.getProperties());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from launched activities go to the web view when it exists.
        if (cordovaView != null) {
            cordovaView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
