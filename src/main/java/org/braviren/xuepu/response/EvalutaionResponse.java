/*
 * BaseResponse that carries one EvaluationInfoModel in Info, next to the inherited Msg flag and
 * Message text.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.EvaluationInfoModel;

public class EvalutaionResponse extends BaseResponse implements Serializable {

    private EvaluationInfoModel Info;

    public EvaluationInfoModel getInfo() {
        return Info;
    }

    public void setInfo(EvaluationInfoModel info) {
        Info = info;
    }

}
