/*
 * Describes one catalog entry of a course, such as a lesson: its id, name and video link, viewing
 * and remaining-study counters, and study-state flags. Study progress is held as booleans, while
 * display and media availability are held as int codes. It is Serializable and does no validation,
 * so each getter returns exactly what was last set, or the type default.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class CatalogInfosBean implements Serializable{
    /**
     * CatalogId : 12
     * CatalogName : 第1次课：ONE系统及重点模块介绍（上）
     * IsStudyComplete : true
     * IslastStudy : true
     * ViewLong : 150
     */
    private int ViewLong;
    /**
     * CatalogId has no doc comment of its own; the sample values in the comment above cover it
     * along with ViewLong.
     */
    private int CatalogId;
    private String CatalogName;
    private String VideoUrl;
    private boolean IsStudyComplete;
    private boolean IslastStudy;
    /**
     * IsDisplay and the three IsHas fields are ints, not booleans, so callers compare them against
     * specific values. Nothing in this class defines which value means yes.
     */
    private int IsDisplay;
    /**
     * RestStudyTime is a bare int with no unit given here. It defaults to 0 until set.
     */
    private int RestStudyTime;
    private int IsHasVideo;
    private int IsHasAudio;
    private int IsHasPdf;

    public int getViewLong() {
        return ViewLong;
    }

    public void setViewLong(int viewLong) {
        ViewLong = viewLong;
    }
    public int getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(int CatalogId) {
        this.CatalogId = CatalogId;
    }

    /**
     * VideoUrl is null until set; it is not among the keys in the sample comment.
     */
    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public int getRestStudyTime() {
        return RestStudyTime;
    }

    public void setRestStudyTime(int restStudyTime) {
        RestStudyTime = restStudyTime;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String CatalogName) {
        this.CatalogName = CatalogName;
    }

    /**
     * Boolean getters keep the field's Is prefix, which gives the doubled names isIsStudyComplete
     * and isIslastStudy.
     */
    public boolean isIsStudyComplete() {
        return IsStudyComplete;
    }

    public void setIsStudyComplete(boolean IsStudyComplete) {
        this.IsStudyComplete = IsStudyComplete;
    }

    /**
     * IslastStudy is a boolean here but an int in CourseInfoModel, so code that moves it between
     * the two must convert.
     */
    public boolean isIslastStudy() {
        return IslastStudy;
    }

    public void setIslastStudy(boolean islastStudy) {
        IslastStudy = islastStudy;
    }

    public int getIsDisplay() {
        return IsDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        IsDisplay = isDisplay;
    }

    /**
     * Availability flags are read one by one; the class has no combined check that covers video,
     * audio and pdf together.
     */
    public int getIsHasVideo() {
        return IsHasVideo;
    }

    public void setIsHasVideo(int isHasVideo) {
        IsHasVideo = isHasVideo;
    }

    public int getIsHasAudio() {
        return IsHasAudio;
    }

    public void setIsHasAudio(int isHasAudio) {
        IsHasAudio = isHasAudio;
    }

    public int getIsHasPdf() {
        return IsHasPdf;
    }

    public void setIsHasPdf(int isHasPdf) {
        IsHasPdf = isHasPdf;
    }
}
