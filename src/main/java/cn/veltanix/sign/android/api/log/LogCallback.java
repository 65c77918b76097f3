package cn.veltanix.sign.android.api.log;

/**
 * This is a simple logging interface.
 */
public interface LogCallback {
}
