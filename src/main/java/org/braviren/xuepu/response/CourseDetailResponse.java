/*
 * BaseResponse that carries one CourseInfoEntity in Info; setInfo keeps the reference it is given,
 * and Info is null until then.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.CourseInfoEntity;

public class CourseDetailResponse extends BaseResponse implements Serializable {

    private CourseInfoEntity Info;

    public CourseInfoEntity getInfo() {
        return Info;
    }

    public void setInfo(CourseInfoEntity info) {
        Info = info;
    }

}
