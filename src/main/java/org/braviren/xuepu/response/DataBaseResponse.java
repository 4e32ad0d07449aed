/*
 * BaseResponse that wraps one MaterialsModel in Info; setInfo keeps the reference it is given and
 * does not copy the object.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.MaterialsModel;

public class DataBaseResponse extends BaseResponse implements Serializable {

    private MaterialsModel Info;

    public MaterialsModel getInfo() {
        return Info;
    }

    public void setInfo(MaterialsModel info) {
        Info = info;
    }

}
