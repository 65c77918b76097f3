package cn.telvobex.feep.commonality;

/**
 * A screen that reacts when the session ends and the user has to sign in again.
 */
public interface ReLoginListener {
    void onReLogin();
}
