/*
 * Holds the state of one PDF under a course: where it lives, how far it has been read, how many
 * pages and how much study time remain, whether it is complete, last studied, shown or currently
 * open, and whether video or audio goes with it. Every field is private and reached only through
 * plain getters and setters, with no checks or derived values, and toString prints all twelve
 * fields. It is Serializable with no explicit serialVersionUID, so its serialized form depends on
 * the field set, and adding or renaming fields changes it.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * 课程下的pdf信息实体
 */
public class PdfItemInfoModel implements Serializable {

    private String pdfUrl;
    /**
     * Current reading position. The setter accepts any int, and nothing here keeps it within
     * PdfAllPage.
     */
    private int PdfRecordPage;
    private int PdfAllPage;
    private int RestStudyTime;

    /**
     * Reads the isPlaying field declared further down. Both setIsPlaying and setPlaying write that
     * same field, so either one changes what this returns.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getPdfRecordPage() {
        return PdfRecordPage;
    }

    public void setPdfRecordPage(int pdfRecordPage) {
        PdfRecordPage = pdfRecordPage;
    }

    public int getPdfAllPage() {
        return PdfAllPage;
    }

    public void setPdfAllPage(int pdfAllPage) {
        PdfAllPage = pdfAllPage;
    }

    private int CatalogPdfId;
    private String CatalogPdfName;
    /**
     * 当前pdf是否学习完成
     */
    private boolean IsStudyComplete;
    private boolean IslastStudy;


    /**
     * Writes the same field as setIsStudyComplete, so the two setters are interchangeable.
     */
    public void setStudyComplete(boolean studyComplete) {
        IsStudyComplete = studyComplete;
    }

    /**
     * 是否展示该pdf 0是 1否
     */
    private int IsDisplay;

    public int getIsDisplay() {
        return IsDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        IsDisplay = isDisplay;
    }

    /**
     * 是否有视频 0否 1是
     */
    private int IsHasVideo;
    /**
     * 是否有音频 0否 1是
     */
    private int IsHasAudio;

    /**
     * For IsHasVideo and IsHasAudio, 1 means yes. IsDisplay uses the opposite convention, where 0
     * means shown.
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

    /**
     * 判断当前pdf是否正在阅览
     */
    private boolean isPlaying;

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getRestStudyTime() {
        return RestStudyTime;
    }

    public void setRestStudyTime(int restStudyTime) {
        RestStudyTime = restStudyTime;
    }

    public int getCatalogPdfId() {
        return CatalogPdfId;
    }

    public void setCatalogPdfId(int catalogPdfId) {
        this.CatalogPdfId = catalogPdfId;
    }

    public String getCatalogPdfName() {
        return CatalogPdfName;
    }

    public void setCatalogPdfName(String catalogPdfName) {
        this.CatalogPdfName = catalogPdfName;
    }

    public boolean isIsStudyComplete() {
        return IsStudyComplete;
    }

    public void setIsStudyComplete(boolean isStudyComplete) {
        this.IsStudyComplete = isStudyComplete;
    }

    public boolean islastStudy() {
        return IslastStudy;
    }

    public void setIslastStudy(boolean islastStudy) {
        this.IslastStudy = islastStudy;
    }

    @Override
    public String toString() {
        return "PdfItemInfoModel{" +
                "pdfUrl='" + pdfUrl + '\'' +
                ", PdfRecordPage=" + PdfRecordPage +
                ", PdfAllPage=" + PdfAllPage +
                ", RestStudyTime=" + RestStudyTime +
                ", CatalogPdfId=" + CatalogPdfId +
                ", CatalogPdfName='" + CatalogPdfName + '\'' +
                ", IsStudyComplete=" + IsStudyComplete +
                ", IslastStudy=" + IslastStudy +
                ", IsDisplay=" + IsDisplay +
                ", IsHasVideo=" + IsHasVideo +
                ", IsHasAudio=" + IsHasAudio +
                ", isPlaying=" + isPlaying +
                '}';
    }
}
