package cn.telvobex.feep.cordova.view;

public class DuduActivity extends CordovaPageActivity {
}
