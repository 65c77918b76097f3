package cn.veltanix.google.zxing;

public class ResultPoint {
}
