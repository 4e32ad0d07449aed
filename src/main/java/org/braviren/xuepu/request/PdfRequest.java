/*
 * Adds a PDF id to the members inherited from UserEntity.
 */
package org.braviren.xuepu.request;

public class PdfRequest extends UserEntity {
    private int PdfId;

    public int getPdfId() {
        return this.PdfId;
    }

    public void setPdfId(int pdfId) {
        this.PdfId = pdfId;
    }
}
