/*
 * Pairs a type code with a remaining count.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class SendFlaworEntity implements Serializable {
    private int Type;//类型 1：专业测评，2：商务礼仪，3：精彩课程
    /**
     * Stored as given. The setter does not reject negative counts.
     */
    private int RemainCount;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getRemainCount() {
        return RemainCount;
    }

    public void setRemainCount(int remainCount) {
        RemainCount = remainCount;
    }

}
