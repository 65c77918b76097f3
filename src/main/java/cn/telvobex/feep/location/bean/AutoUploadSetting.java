package cn.telvobex.feep.location.bean;

/**
 * Upload schedule of LocationService: a server time, b window start, c window end (all epoch
 * millis of the server clock), d device time when loaded, e upload interval in millis.
 */
public class AutoUploadSetting {
    public long a;
    public long b;
    public long c;
    public long d;
    public long e;
}
