// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the content of a chat message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
