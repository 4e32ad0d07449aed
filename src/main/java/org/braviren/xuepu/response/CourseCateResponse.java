/*
 * BaseResponse that carries one CateInfoEntity in Info; it gets Serializable from BaseResponse and
 * does not declare it itself.
 */
package org.braviren.xuepu.response;

import org.braviren.xuepu.model.CateInfoEntity;

public class CourseCateResponse extends BaseResponse {

    private CateInfoEntity Info;

    public CateInfoEntity getInfo() {
        return Info;
    }

    public void setInfo(CateInfoEntity info) {
        Info = info;
    }

}
