/*
 * Extends UserEntity with a course PDF id, a catalog PDF id, a rest study time and a recorded
 * page, all ints with plain accessors.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class PdfScheduleRequest extends UserEntity implements Serializable {
    private int CoursePdfID;
    private int CatalogPdfID;
    /**
     * No unit is fixed for RestStudyTime in this class; it is stored as given and defaults to 0.
     */
    private int RestStudyTime;
    /**
     * The recorded page is not checked against any page count here, so 0, a negative value or an
     * out-of-range page is stored unchanged.
     */
    private int CoursePdfRecordPage;

    public int getCoursePdfID() {
        return this.CoursePdfID;
    }

    public void setCoursePdfID(int coursePdfID) {
        this.CoursePdfID = coursePdfID;
    }

    public int getCatalogPdfID() {
        return this.CatalogPdfID;
    }

    public void setCatalogPdfID(int catalogPdfID) {
        this.CatalogPdfID = catalogPdfID;
    }

    public int getRestStudyTime() {
        return this.RestStudyTime;
    }

    public void setRestStudyTime(int restStudyTime) {
        this.RestStudyTime = restStudyTime;
    }

    public int getCoursePdfRecordPage() {
        return this.CoursePdfRecordPage;
    }

    public void setCoursePdfRecordPage(int coursePdfRecordPage) {
        this.CoursePdfRecordPage = coursePdfRecordPage;
    }
}
