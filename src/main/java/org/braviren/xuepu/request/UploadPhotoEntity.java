/*
 * Holds a user id, a code string and a photo kept as a String in PhotoStream. The image has to be
 * text already when it is passed to setPhotoStream, because nothing here converts it.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class UploadPhotoEntity implements Serializable {

    private int UserId;
    private String code;
    private String PhotoStream;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhotoStream() {
        return PhotoStream;
    }

    public void setPhotoStream(String photoStream) {
        PhotoStream = photoStream;
    }
}
