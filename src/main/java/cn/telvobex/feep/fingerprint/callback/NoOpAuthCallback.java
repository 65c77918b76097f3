/*
 * Implements every AuthCallback method as empty, for callers that must pass a callback but want
 * all results ignored.
 */
package cn.telvobex.feep.fingerprint.callback;

public class NoOpAuthCallback implements AuthCallback {

    @Override
    public void onError(int errorCode, String errorString) {
    }

    @Override
    public void onHelp(int helpCode, String helpString) {
    }

    @Override
    public void onSucceeded() {
    }

    @Override
    public void onFailed() {

    }
}
