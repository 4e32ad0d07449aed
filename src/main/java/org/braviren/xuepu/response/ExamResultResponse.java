/*
 * BaseResponse that carries one ExamResultInfoModel in Info; setInfo keeps the reference it is
 * given, and Info is null until then.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.ExamResultInfoModel;

public class ExamResultResponse extends BaseResponse implements Serializable {

    private ExamResultInfoModel Info;

    public ExamResultInfoModel getInfo() {
        return Info;
    }

    public void setInfo(ExamResultInfoModel info) {
        Info = info;
    }

}
