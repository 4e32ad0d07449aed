/*
 * Overrides the user-id accessors of UserEntity so that they read and write this class's own
 * private UserId field, so calls made through either type see this value.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class UserIdRequest extends UserEntity implements Serializable {

    private int UserId;

    @Override
    public int getUserId() {
        return UserId;
    }

    @Override
    public void setUserId(int userId) {
        UserId = userId;
    }
}
