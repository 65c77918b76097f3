/*
 * Defines the contract between a screen that hosts a Cordova web view and the presenter that
 * drives it. The host view exposes its context, activity, handler and web view, and shows, hides,
 * updates or enables controls described by JSControlInfo. The presenter handles attachments,
 * messages sent to JavaScript, activity results, touches and back presses.
 */
package cn.telvobex.feep.cordova;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import cn.telvobex.feep.commonality.bean.JSControlInfo;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.media.attachments.bean.Attachment;

import java.util.List;

import org.apache.cordova.CordovaWebView;

public interface CordovaContract {

    interface CordovaHostView {

        Context getContext();

        void setUiControlType(FEEnum.FormUiControlType uiControlType);

        void updateControl(JSControlInfo controlInfo);

        void showControl(JSControlInfo controlInfo);

        void hideControl(JSControlInfo controlInfo);

        void enableControl(JSControlInfo controlInfo);

        void openAttachment(Attachment attachment, String version);

        CordovaWebView getWebView();

        FragmentActivity getActivity();

        Handler getHandler();

        void finishPage();

        void clearCache();

        void showProgress();

        void hideProgress();

        void setLoading(boolean loading);

        void startIntent(Intent intent);
    }

    interface CordovaPresenter {

        void addAttachment();

        void sendToJavascript(Object message);

        List<String> getPaths();

        /**
         * Takes the same parameters as an activity's result callback, so a host can pass its
         * results straight through.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void handleTouch(MotionEvent event);

        boolean handleBack(boolean mOnKeyDown);

    }
}
