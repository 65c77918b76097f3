package cn.renvetia.model.entity.eventbus;

public class FollowProjectEvent {
    private String isFollow;

    public FollowProjectEvent(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsFollow() {
        return isFollow;
    }
}
