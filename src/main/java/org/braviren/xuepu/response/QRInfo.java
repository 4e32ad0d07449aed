/*
 * Holds the three string values QRCode, QRCodeId and QRCodeNum, which QRResponse uses as its Info
 * payload, and each is null until its setter runs.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class QRInfo implements Serializable {
    private String QRCode;
    private String QRCodeId;
    /**
     * Stored as a String, so no numeric parsing happens here.
     */
    private String QRCodeNum;

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getQRCodeId() {
        return QRCodeId;
    }

    public void setQRCodeId(String QRCodeId) {
        this.QRCodeId = QRCodeId;
    }

    public String getQRCodeNum() {
        return QRCodeNum;
    }

    public void setQRCodeNum(String QRCodeNum) {
        this.QRCodeNum = QRCodeNum;
    }
}
