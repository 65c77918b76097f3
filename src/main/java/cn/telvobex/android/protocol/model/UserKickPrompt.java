package cn.telvobex.android.protocol.model;

public class UserKickPrompt {
    private String message;
    private boolean kicked;

    public UserKickPrompt(String message, boolean kicked) {
        this.message = message;
        this.kicked = kicked;
    }

    public String getMessage() {
        return message;
    }
}
