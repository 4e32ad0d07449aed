/*
 * Holds the outcome of one exam attempt: a title, total and achieved scores, pass flags for this
 * and earlier attempts, whether attempts remain, and points earned. It is Serializable, and values
 * are stored exactly as set.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class ExamResultInfoModel implements Serializable{

    /**
     * IsPass : true
     * HasExamTimes : false
     * ExamTitle : 1/2.27
     * TotalScore : 100
     * Score : 100
     */

    private String ExamTitle;
    private int TotalScore;
    /**
     * Score is not checked against TotalScore, and IsPass is stored rather than computed from
     * them.
     */
    private int Score;
    private boolean IsPass;
    /**
     * HasExamTimes is a boolean, unlike the int attempt counts in ExamNotesListModel.
     */
    private boolean HasExamTimes;
    /**
     * Point : 10
     * IsPassBefore : true
     */

    private int Point;
    /**
     * IsPassBefore is kept apart from IsPass, so a caller can tell a first pass from a repeat
     * pass.
     */
    private boolean IsPassBefore;

    public String getExamTitle() {
        return ExamTitle;
    }

    public void setExamTitle(String ExamTitle) {
        this.ExamTitle = ExamTitle;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public boolean isIsPass() {
        return IsPass;
    }

    public void setIsPass(boolean IsPass) {
        this.IsPass = IsPass;
    }

    public boolean isHasExamTimes() {
        return HasExamTimes;
    }

    public void setHasExamTimes(boolean HasExamTimes) {
        this.HasExamTimes = HasExamTimes;
    }

    /**
     * Point defaults to 0 when unset, which reads the same as zero points earned.
     */
    public int getPoint() {
        return Point;
    }

    public void setPoint(int Point) {
        this.Point = Point;
    }

    public boolean isIsPassBefore() {
        return IsPassBefore;
    }

    public void setIsPassBefore(boolean IsPassBefore) {
        this.IsPassBefore = IsPassBefore;
    }
}
