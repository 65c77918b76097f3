package cn.telvobex.feep.location.bean;

/**
 * Upload schedule of LocationService: serverTime, windowStart, windowEnd (all epoch millis of the
 * server clock), deviceTime when loaded, interval of uploads in millis.
 */
public class AutoUploadSetting {
    public long serverTime;
    public long windowStart;
    public long windowEnd;
    public long deviceTime;
    public long interval;
}
