package org.braviren.xuepu.request;

/**
 * A request carrying only the user's UserId and Code (from BaseRequest); the base of the
 * requests that add their own fields.
 */
public class UserEntity extends BaseRequest {
}
