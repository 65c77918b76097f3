package cn.renvetia.model.entity.eventbus;

public class ScanResultEvent {
    private String result;

    public ScanResultEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
