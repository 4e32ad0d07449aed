/*
 * Extends BaseResponse with an Info field holding an InfoModel, which is null until setInfo is
 * called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.InfoModel;

public class VideoInfoResponse extends BaseResponse implements Serializable {
    private InfoModel Info;

    public InfoModel getInfo() {
        return Info;
    }

    public void setInfo(InfoModel Info) {
        this.Info = Info;
    }
}
