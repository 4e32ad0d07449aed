/*
 * Holds two ints, a type and a remaining count, each exposed by one getter and setter with no
 * checks; the class is Serializable.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class GiftListBean implements Serializable{
    private int Type;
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
