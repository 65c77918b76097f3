package cn.telvobex.feep.cordova.plugin;

import cn.telvobex.feep.cordova.view.CordovaPageActivity;

public class DefaultWebViewActivity extends CordovaPageActivity {
}
