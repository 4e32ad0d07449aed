/*
 * Holds the notice screen data for an exam paper: paper name, notice sections, score thresholds,
 * attempt counts, time limit in minutes and points gained. It is Serializable, and fields are set
 * and read directly with no derived values.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class ExamNotesListModel implements Serializable{

    private String PaperName;
    private List<ExamNotesInfoModel> ExamNotices;
    /**
     * TotalScore and PassScore are stored as given. Whether a score passes is not decided in this
     * class.
     */
    private int TotalScore;
    private int PassScore;
    /**
     * TotalTimes and RemainingTimes are independent ints; no method here decrements RemainingTimes
     * or checks it against TotalTimes.
     */
    private int TotalTimes;
    private int RemainingTimes;
    private int ExamMinutes;

    /**
     * The field is named GetPoint, so its accessors come out as getGetPoint and setGetPoint.
     */
    private int GetPoint;

    public int getGetPoint() {
        return GetPoint;
    }

    public void setGetPoint(int getPoint) {
        GetPoint = getPoint;
    }

    /**
     * With no other constructors, this empty one acts like the default constructor. It also keeps
     * a no-argument form if other constructors are added.
     */
    public ExamNotesListModel() {
    }

    /**
     * Returns the notice list itself, which is null until set.
     */
    public List<ExamNotesInfoModel> getExamNotices() {
        return ExamNotices;
    }

    public void setExamNotices(List<ExamNotesInfoModel> examNotices) {
        ExamNotices = examNotices;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String paperName) {
        PaperName = paperName;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int totalScore) {
        TotalScore = totalScore;
    }

    public int getPassScore() {
        return PassScore;
    }

    public void setPassScore(int passScore) {
        PassScore = passScore;
    }

    public int getTotalTimes() {
        return TotalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        TotalTimes = totalTimes;
    }

    public int getRemainingTimes() {
        return RemainingTimes;
    }

    public void setRemainingTimes(int remainingTimes) {
        RemainingTimes = remainingTimes;
    }

    public int getExamMinutes() {
        return ExamMinutes;
    }

    public void setExamMinutes(int examMinutes) {
        ExamMinutes = examMinutes;
    }
}
