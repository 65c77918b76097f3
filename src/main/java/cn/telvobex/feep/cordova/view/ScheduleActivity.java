package cn.telvobex.feep.cordova.view;

public class ScheduleActivity extends CordovaPageActivity {
}
