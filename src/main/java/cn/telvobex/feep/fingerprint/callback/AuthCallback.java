/*
 * Receives the outcome of fingerprint identification from a FingerprintStrategy; each strategy
 * sends code 10001 when starting identification throws.
 */
package cn.telvobex.feep.fingerprint.callback;

public interface AuthCallback {

    /**
     * 严重错误回掉
     */
    void onError(int errorCode, String errorString);


    /**
     * 帮助性错误回调
     */
    void onHelp(int helpCode, String helpString);


    /**
     * 指纹成功
     */
    void onSucceeded();

    /**
     * 指纹错误
     */
    void onFailed();

}
