package cn.telvobex.feep.core.network;

/**
 * Another name under which callers reach the one NetworkManager.
 */
public final class NetworkClient {
    private NetworkClient() {
    }

    public static NetworkManager getInstance() {
        return NetworkManager.getInstance();
    }
}
