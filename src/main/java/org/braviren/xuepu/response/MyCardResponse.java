/*
 * Extends BaseResponse with one Info field that holds a MyCardModel, which stays null until
 * setInfo is called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.MyCardModel;

public class MyCardResponse extends BaseResponse implements Serializable {
    private MyCardModel Info;

    public MyCardModel getInfo() {
        return Info;
    }

    public void setInfo(MyCardModel Info) {
        this.Info = Info;
    }
}
