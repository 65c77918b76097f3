package cn.renvetia.model.entity.watchdog;

public class WatchDogUserVO {
    private String username;
    private String password;

    public WatchDogUserVO(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
