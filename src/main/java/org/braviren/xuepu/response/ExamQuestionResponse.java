/*
 * BaseResponse that carries one ExamQuestionModel in Info; it gets Serializable from BaseResponse.
 */
package org.braviren.xuepu.response;

import org.braviren.xuepu.model.ExamQuestionModel;

public class ExamQuestionResponse extends BaseResponse {

    private ExamQuestionModel Info;

    public ExamQuestionModel getInfo() {
        return Info;
    }

    public void setInfo(ExamQuestionModel info) {
        Info = info;
    }
}
