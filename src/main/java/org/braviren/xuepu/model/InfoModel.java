/*
 * Pairs a course detail object with its catalog list of CatalogInfosBean. Both are stored and
 * returned by reference, and each reads null until its setter runs.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情的实体类
 */
public class InfoModel implements Serializable{
    /**
     * 详细信息
     */
    private CourseInfoModel DetailInfos;

    public CourseInfoModel getDetailInfos() {
        return DetailInfos;
    }

    public void setDetailInfos(CourseInfoModel detailInfos) {
        DetailInfos = detailInfos;
    }

    /**
     * 目录列表
     */
    private List<CatalogInfosBean> CatalogInfos;

    public List<CatalogInfosBean> getCatalogInfos() {
        return CatalogInfos;
    }

    public void setCatalogInfos(List<CatalogInfosBean> catalogInfos) {
        CatalogInfos = catalogInfos;
    }

}
