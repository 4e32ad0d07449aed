// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): the help-desk queue a conversation is meant for.
package com.hyphenate.helpdesk.model;

public class QueueIdentityInfo {
    private String queueName;

    public QueueIdentityInfo queueName(String queueName) {
        this.queueName = queueName;
        return this;
    }
}
