/*
 * Extends UserEntity with a teacher id, a live id and an int Type, each stored unchecked through
 * plain accessors.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class LiveVideoRequestEntity extends UserEntity implements Serializable {
    private int TeacherId;
    private int LiveId;
    /**
     * Type is an int code taken as given; unset it reads as 0.
     */
    private int Type;

    public int getType() {
        return this.Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getTeacherId() {
        return this.TeacherId;
    }

    public void setTeacherId(int teacherId) {
        this.TeacherId = teacherId;
    }

    public int getLiveId() {
        return this.LiveId;
    }

    public void setLiveId(int liveId) {
        this.LiveId = liveId;
    }
}
