/*
 * Records one exam attempt: paper id and name, total and earned scores, and the answer time as
 * text.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class MyExamInfoModel implements Serializable{

    /**
     * PaperId : 23
     * PaperName :
     * TotalScore : 150
     * AnswerScore : 30
     * AnswerTime : 2017-07-12 17:21:37
     */

    private int PaperId;
    private String PaperName;
    private int TotalScore;
    /**
     * Scores are plain ints with no bound check, and any ratio is left to the caller. For example,
     * the sample's 30 of 150 gives 30 * 100 / 150 = 20 percent under integer division.
     */
    private int AnswerScore;
    private String AnswerTime;

    public String getAnswerTime() {
        return AnswerTime;
    }

    public void setAnswerTime(String answerTime) {
        AnswerTime = answerTime;
    }

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int paperId) {
        PaperId = paperId;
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

    public int getAnswerScore() {
        return AnswerScore;
    }

    public void setAnswerScore(int answerScore) {
        AnswerScore = answerScore;
    }
}
