package cn.telvobex.feep.cordova.view;

public class CRMActivity extends CordovaPageActivity {
}
