package cn.telvobex.feep.core.network.request;

/**
 * Base of every response bean: errorCode "0" is success, errorMessage is the server's text.
 */
public class ResponseContent {
    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
