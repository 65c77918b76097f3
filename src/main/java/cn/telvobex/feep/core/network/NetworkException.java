package cn.telvobex.feep.core.network;

public class NetworkException extends Exception {
    private final RequestError error;

    public NetworkException(RequestError error) {
        super(error == null ? null : error.getErrorMessage());
        this.error = error;
    }

    public RequestError getError() {
        return error;
    }
}
