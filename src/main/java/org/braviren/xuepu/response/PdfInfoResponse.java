/*
 * Extends BaseResponse with one Info field holding a PdfInfoModel, which stays null until setInfo
 * is called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.PdfInfoModel;

public class PdfInfoResponse extends BaseResponse implements Serializable {
    private PdfInfoModel Info;

    public PdfInfoModel getInfo() {
        return Info;
    }

    public void setInfo(PdfInfoModel Info) {
        this.Info = Info;
    }
}
