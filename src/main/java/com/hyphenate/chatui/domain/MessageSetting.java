package com.hyphenate.chatui.domain;

public class MessageSetting {

    public String userId;
    public boolean receiveMsg;
    public boolean notify;
    public boolean sound;
    public boolean vibrate;
    public boolean silence;
    public String silenceST;
    public String silenceET;
    public boolean deleteMsg;
    public boolean speakerOn;

    public static MessageSetting defaultSetting() {
        MessageSetting setting = new MessageSetting();
        setting.receiveMsg = true;
        setting.notify = true;
        setting.sound = true;
        setting.vibrate = true;
        setting.silence = false;
        setting.silenceST = "22:0";
        setting.silenceET = "8:0";
        setting.deleteMsg = true;
        setting.speakerOn = true;
        return setting;
    }
}
