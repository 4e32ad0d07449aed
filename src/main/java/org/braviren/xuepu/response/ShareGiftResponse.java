/*
 * Extends BaseResponse with one Info field holding a ShareGiftModel, which stays null until
 * setInfo is called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

import org.braviren.xuepu.model.ShareGiftModel;

public class ShareGiftResponse extends BaseResponse implements Serializable {
    private ShareGiftModel Info;

    public ShareGiftModel getInfo() {
        return Info;
    }

    public void setInfo(ShareGiftModel Info) {
        this.Info = Info;
    }
}
