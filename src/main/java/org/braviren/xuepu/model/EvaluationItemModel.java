/*
 * Holds one user review: score, reviewer name and image link, a count, the review text and its
 * time. It is Serializable and does no validation.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class EvaluationItemModel implements Serializable {

    /**
     * RemarkScore : 100
     * PersonImgUrl :
     * RemarkNum : 106
     * RemarkContent : 无
     * RemarkTime : 2017/5/25
     */

    private String RemarkScore;
    /**
     * PersonName has no sample value in the comment above; it stays null until set.
     */
    private String PersonName;
    private String PersonImgUrl;
    /**
     * RemarkNum is the only int field here; every other value is a String.
     */
    private int RemarkNum;
    private String RemarkContent;
    private String RemarkTime;

    /**
     * RemarkScore is a String here but an int in EvaluationInfoModel, so comparing the two needs a
     * parse, which fails on non-numeric text.
     */
    public String getRemarkScore() {
        return RemarkScore;
    }

    public void setRemarkScore(String RemarkScore) {
        this.RemarkScore = RemarkScore;
    }

    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String PersonName) {
        this.PersonName = PersonName;
    }

    public String getPersonImgUrl() {
        return PersonImgUrl;
    }

    public void setPersonImgUrl(String PersonImgUrl) {
        this.PersonImgUrl = PersonImgUrl;
    }

    public int getRemarkNum() {
        return RemarkNum;
    }

    public void setRemarkNum(int RemarkNum) {
        this.RemarkNum = RemarkNum;
    }

    public String getRemarkContent() {
        return RemarkContent;
    }

    public void setRemarkContent(String RemarkContent) {
        this.RemarkContent = RemarkContent;
    }

    /**
     * RemarkTime is returned as the raw String; no parsing is done.
     */
    public String getRemarkTime() {
        return RemarkTime;
    }

    public void setRemarkTime(String RemarkTime) {
        this.RemarkTime = RemarkTime;
    }
}
