/*
 * Serializable wrapper around a list of GiftListBean entries.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class FlowerModel implements Serializable{

    /**
     * GiftId : 3
     * GiftName : 玫瑰花
     * GiftIntegral : 666
     */

    private List<GiftListBean> GiftList;

    /**
     * Returns the stored list itself, which is null until setGiftList is called.
     */
    public List<GiftListBean> getGiftList() {
        return GiftList;
    }

    public void setGiftList(List<GiftListBean> GiftList) {
        this.GiftList = GiftList;
    }
}
