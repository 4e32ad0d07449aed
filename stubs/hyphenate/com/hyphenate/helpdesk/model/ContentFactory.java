// Stand-in for the Hyphenate chat SDK com.hyphenate (not served by any registry here): makes the help-desk message contents.
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    public static QueueIdentityInfo createQueueIdentityInfo(String queueName) {
        return new QueueIdentityInfo().queueName(queueName);
    }
}
