package org.braviren.xuepu.request;

/**
 * Changes one item of the user's profile: Type 1 nickname, 2 sex; Content is the new value.
 */
public class UserInfoRequest extends UserEntity {
    private int Type;
    private String Content;

    public int getType() {
        return this.Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public String getContent() {
        return this.Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }
}
