/*
 * Pairs a course detail object with a list of PDF catalog entries. In the sample, each entry
 * carries a resource id, a file name, a courseware id and a type.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class PdfInfoModel implements Serializable {
    /**
     * DetailInfos : {"SourceType":4,"SourcePath":"","VideoLong":null}
     * CatalogInfos : [{"ResID":10367,"Name":"达芬奇的秘密笔记.pdf","CoursewareID":146,"Type":1},{"ResID":10390,"Name":"达芬奇的秘密笔记(1).pdf","CoursewareID":146,"Type":1}]
     */
    private CourseInfoModel DetailInfos;
    /**
     * Shares the DetailInfos type with InfoModel but uses PdfItemInfoModel instead of
     * CatalogInfosBean for catalog entries.
     */
    private List<PdfItemInfoModel> CatalogInfos;

    public CourseInfoModel getDetailInfos() {
        return DetailInfos;
    }

    public void setDetailInfos(CourseInfoModel detailInfos) {
        DetailInfos = detailInfos;
    }

    public List<PdfItemInfoModel> getCatalogInfos() {
        return CatalogInfos;
    }

    public void setCatalogInfos(List<PdfItemInfoModel> catalogInfos) {
        CatalogInfos = catalogInfos;
    }

}
