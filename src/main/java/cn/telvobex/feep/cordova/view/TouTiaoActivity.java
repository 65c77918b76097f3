package cn.telvobex.feep.cordova.view;

public class TouTiaoActivity extends CordovaPageActivity {
}
