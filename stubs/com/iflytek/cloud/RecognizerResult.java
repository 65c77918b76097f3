// Stand-in for the iFlytek speech SDK's RecognizerResult (com.iflytek.cloud): the recogniser's JSON text.
package com.iflytek.cloud;

public class RecognizerResult {
    private String resultString;

    public String getResultString() {
        return resultString;
    }
}
