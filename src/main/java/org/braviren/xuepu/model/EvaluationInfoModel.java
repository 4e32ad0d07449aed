/*
 * Holds a course's overall rating: an integer score, an integer grade and the list of individual
 * EvaluationItemModel entries. It is Serializable.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class EvaluationInfoModel implements Serializable {

    /**
     * RemarkScore : 80
     * RemarkGrade : 3
     * RemarkInfos : []
     */

    private int RemarkScore;
    /**
     * RemarkGrade and RemarkScore are separate values; neither is computed from the other or from
     * RemarkInfos.
     */
    private int RemarkGrade;
    private List<EvaluationItemModel> RemarkInfos;

    public int getRemarkScore() {
        return RemarkScore;
    }

    public void setRemarkScore(int RemarkScore) {
        this.RemarkScore = RemarkScore;
    }

    public int getRemarkGrade() {
        return RemarkGrade;
    }

    public void setRemarkGrade(int RemarkGrade) {
        this.RemarkGrade = RemarkGrade;
    }

    /**
     * Returned by reference and null until set. The sample comment shows it can also arrive as an
     * empty list.
     */
    public List<EvaluationItemModel> getRemarkInfos() {
        return RemarkInfos;
    }

    public void setRemarkInfos(List<EvaluationItemModel> RemarkInfos) {
        this.RemarkInfos = RemarkInfos;
    }
}
