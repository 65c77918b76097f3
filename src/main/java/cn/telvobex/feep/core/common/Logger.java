/*
 * Gives call sites tagged and untagged verbose, debug, info and warn entry points with empty
 * bodies. Any argument a caller builds, such as a concatenated message, is still evaluated before
 * the call and then ignored.
 */
package cn.telvobex.feep.core.common;

// Logging is disabled: every method here does nothing.
public class Logger {
    public static void logVerbose(String tag, Object msg) {
    }

    public static void logDebug(String tag, Object msg) {
    }

    public static void logInfo(String tag, Object msg) {
    }

    public static void logWarn(String tag, Object msg) {
    }

    public static void logVerbose(String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logInfo(String msg) {
    }
}
