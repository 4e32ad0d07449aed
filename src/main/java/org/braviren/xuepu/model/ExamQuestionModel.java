/*
 * Holds one exam paper: its number, id, name, question count, time limit and the list of
 * QuestionTypeListBean entries. It is Serializable and has no logic beyond accessors.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class ExamQuestionModel implements Serializable{
    /**
     * PaperId : 6
     * PaperName : 财务管理基础客观题考试二
     * PaperTotalCount : 25
     * TotalTime : 40
     * QuestionTypeList : []
     */

    private int PaperNum;
    /**
     * PaperId, PaperTotalCount and TotalTime match keys in the sample comment above; PaperNum does
     * not appear there.
     */
    private int PaperId;
    private String PaperName;
    private int PaperTotalCount;
    /**
     * TotalTime is a bare int whose unit this class does not state.
     */
    private int TotalTime;
    /**
     * QuestionId : 136
     * QuestionType : 3
     * QuestionContent : 资金成本中，有关系数“β”的计算公式正确的有（ ）
     * QuestionItem : {"A":"某种证券报酬率标准差与股票市场的报酬率标准差的比值乘以该证券与股票市场的报酬率的相关系数","B":"某种证券收益率的标准差与股票市场收益率的标准差的比值乘以该证券与股票市场收益率的标准差和均值的比值","C":"某种证券收益与股票市场收益的协方差除以股票市场收益的方差","D":"某种证券收益与股票市场收益的相关系数乘以该资产收益与股票市场收益的标准差的比值"}
     * IsCollection : false
     * AnalysisContent : ACD
     */

    private List<QuestionTypeListBean> QuestionTypeList;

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

    public int getPaperTotalCount() {
        return PaperTotalCount;
    }

    public void setPaperTotalCount(int paperTotalCount) {
        PaperTotalCount = paperTotalCount;
    }

    public int getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(int totalTime) {
        TotalTime = totalTime;
    }

    /**
     * Returns the stored list by reference and null until set. PaperTotalCount is not checked
     * against its size.
     */
    public List<QuestionTypeListBean> getQuestionTypeList() {
        return QuestionTypeList;
    }

    public void setQuestionTypeList(List<QuestionTypeListBean> questionTypeList) {
        QuestionTypeList = questionTypeList;
    }

    /**
     * PaperNum is separate from PaperId; the class does not relate the two.
     */
    public int getPaperNum() {
        return PaperNum;
    }

    public void setPaperNum(int paperNum) {
        PaperNum = paperNum;
    }
}
