package cn.telvobex.feep.robot.model;

import java.util.List;

public class TrainInfo {
    public String trainNo;
    public String trainType;
    public String startStation;
    public String endStation;
    public String originStation;
    public String terminalStation;
    public String startTime;
    public String endTime;
    public String arrivalTime;
    public String runTime;
    public String allTime;
    public List<KeyValue> prices;
}
