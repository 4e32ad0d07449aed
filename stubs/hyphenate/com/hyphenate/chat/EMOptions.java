// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the chat client's options (kept; the in-memory service sends no invitations).
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }
}
