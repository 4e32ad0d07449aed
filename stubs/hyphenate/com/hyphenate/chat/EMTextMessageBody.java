// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the text of a chat message.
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
