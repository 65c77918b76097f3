// Stand-in for the Hyphenate chat SDK's EMTextMessageBody (com.hyphenate.chat): a text message body.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
