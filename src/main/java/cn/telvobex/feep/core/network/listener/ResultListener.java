/*
 * Single callback reporting whether an operation succeeded, with a message.
 */
package cn.telvobex.feep.core.network.listener;

public interface ResultListener {
    void onResult(boolean success, String message);
}
