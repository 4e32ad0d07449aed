/*
 * Gathers everything for the home screen: a banner list, recommended and hot course lists of
 * HomeCoursesItemModel, and five category sections. All members are plain fields with getter and
 * setter pairs, so any of them reads null until set.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页
 */
public class MainInfoModel implements Serializable {
    /** 轮播图 */
    private List<AdverInfosEntity> BannerInfos;
    /** 推荐课程 */
    private List<HomeCoursesItemModel> RecommendCourse;
    /** 热门课程 */
    private List<HomeCoursesItemModel> HotCourse;
    /** 分类 */
    private HomeCoursemModel IndexClassOne;
    /**
     * The category sections are five separate fields of the same type rather than a list. A sixth
     * section therefore needs a new field with its own accessors, and each section must be
     * null-checked on its own.
     */
    private HomeCoursemModel IndexClassTwo;
    private HomeCoursemModel IndexClassThree;
    private HomeCoursemModel IndexClassFour;
    private HomeCoursemModel IndexClassFive;

    public List<AdverInfosEntity> getBannerInfos() {
        return BannerInfos;
    }

    public void setBannerInfos(List<AdverInfosEntity> bannerInfos) {
        BannerInfos = bannerInfos;
    }

    /**
     * The recommended and hot lists hold the same element type and are set independently. The
     * setter stores the given list reference, so later changes to that list show through the
     * getter.
     */
    public List<HomeCoursesItemModel> getRecommendCourse() {
        return RecommendCourse;
    }

    public void setRecommendCourse(List<HomeCoursesItemModel> recommendCourse) {
        RecommendCourse = recommendCourse;
    }

    public List<HomeCoursesItemModel> getHotCourse() {
        return HotCourse;
    }

    public void setHotCourse(List<HomeCoursesItemModel> hotCourse) {
        HotCourse = hotCourse;
    }

    public HomeCoursemModel getIndexClassOne() {
        return IndexClassOne;
    }

    public void setIndexClassOne(HomeCoursemModel indexClassOne) {
        IndexClassOne = indexClassOne;
    }

    public HomeCoursemModel getIndexClassTwo() {
        return IndexClassTwo;
    }

    public void setIndexClassTwo(HomeCoursemModel indexClassTwo) {
        IndexClassTwo = indexClassTwo;
    }

    public HomeCoursemModel getIndexClassThree() {
        return IndexClassThree;
    }

    public void setIndexClassThree(HomeCoursemModel indexClassThree) {
        IndexClassThree = indexClassThree;
    }

    public HomeCoursemModel getIndexClassFour() {
        return IndexClassFour;
    }

    public void setIndexClassFour(HomeCoursemModel indexClassFour) {
        IndexClassFour = indexClassFour;
    }

    public HomeCoursemModel getIndexClassFive() {
        return IndexClassFive;
    }

    public void setIndexClassFive(HomeCoursemModel indexClassFive) {
        IndexClassFive = indexClassFive;
    }
}
