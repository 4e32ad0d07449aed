/*
 * Extends BaseResponse with an Info field holding a QRInfo.
 */
package org.braviren.xuepu.response;

public class QRResponse extends BaseResponse {
    private QRInfo Info;

    public QRInfo getInfo() {
        return Info;
    }

    public void setInfo(QRInfo info) {
        Info = info;
    }
}
