package cn.telvobex.feep.cordova.view;

public class KnowledgeActivity extends CordovaPageActivity {
}
