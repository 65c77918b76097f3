package cn.telvobex.feep.cordova.view;

public class ParticularCordovaActivity extends CordovaPageActivity {
}
