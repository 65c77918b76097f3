package cn.renvetia.model.entity.vo;

public class ViewDate {
    private String taskId;
    private String requestType;

    public String getTaskId() {
        return taskId;
    }

    public String getRequestType() {
        return requestType;
    }
}
