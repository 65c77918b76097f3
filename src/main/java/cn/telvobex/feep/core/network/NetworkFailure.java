package cn.telvobex.feep.core.network;

/**
 * A failure of the transport itself: no connection, an HTTP error status or an unreadable answer.
 */
public class NetworkFailure extends RequestError {
    private final Throwable cause;

    public NetworkFailure(String errorMessage, Throwable cause) {
        super(NetworkManager.ERROR_NETWORK, errorMessage);
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
