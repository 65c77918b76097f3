package cn.telvobex.feep.cordova.view;

public class VoteActivity extends CordovaPageActivity {
}
