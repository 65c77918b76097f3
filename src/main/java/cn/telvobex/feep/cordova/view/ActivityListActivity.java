package cn.telvobex.feep.cordova.view;

public class ActivityListActivity extends CordovaPageActivity {
}
