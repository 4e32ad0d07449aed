/*
 * Adds a free-text description to the members of UserEntity; it is stored as given, null included.
 */
package org.braviren.xuepu.request;

public class FeedBackRequset extends UserEntity {
    private String Description;

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }
}
