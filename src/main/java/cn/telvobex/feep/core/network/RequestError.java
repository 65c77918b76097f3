package cn.telvobex.feep.core.network;

/**
 * Why a request did not produce a response: the error code and message from the server or the
 * transport.
 */
public class RequestError {
    private final String errorCode;
    private final String errorMessage;

    public RequestError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
