/*
 * Extends BaseResponse with an Info field holding a TransactionResultModel, which is null until
 * setInfo runs.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class TransactionResultResponse extends BaseResponse implements Serializable{
    private TransactionResultModel Info;

    public TransactionResultModel getInfo() {
        return Info;
    }

    public void setInfo(TransactionResultModel Info) {
        this.Info = Info;
    }
}
