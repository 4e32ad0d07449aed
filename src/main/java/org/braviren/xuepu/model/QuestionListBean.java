/*
 * Carries one question: its id, text, difficulty, status codes, the user's answer and the
 * reference answer, an analysis text and a list of options, plus the id and name of its question
 * type. The type fields are stamped from outside: QuestionTypeListBean.getQuestionList writes its
 * own TypeId and TypeName onto every question it returns. All members are plain accessors with no
 * validation.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class QuestionListBean implements Serializable {

    private int QuestionId;
    private String QuestionContent;
    private int AnswerStatus;
    private int Difficulty;
    /**
     * Overwritten from the owning QuestionTypeListBean each time that bean's getQuestionList runs,
     * replacing any value set earlier.
     */
    private int TypeId;
    private String TypeName;

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    private int QuestionStatus;
    private String Analysis;
    private List<OptionListBean> OptionList;
    private String UserAnswer;
    private String ReferenceAnswer;

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public String getQuestionContent() {
        return QuestionContent;
    }

    public void setQuestionContent(String questionContent) {
        QuestionContent = questionContent;
    }

    public int getAnswerStatus() {
        return AnswerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        AnswerStatus = answerStatus;
    }

    public int getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(int difficulty) {
        Difficulty = difficulty;
    }

    public String getAnalysis() {
        return Analysis;
    }

    public void setAnalysis(String analysis) {
        Analysis = analysis;
    }

    /**
     * Returns the stored list itself, so changes the caller makes are seen by this bean.
     */
    public List<OptionListBean> getOptionList() {
        return OptionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        OptionList = optionList;
    }

    public int getQuestionStatus() {
        return QuestionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        QuestionStatus = questionStatus;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        UserAnswer = userAnswer;
    }

    public String getReferenceAnswer() {
        return ReferenceAnswer;
    }

    public void setReferenceAnswer(String referenceAnswer) {
        ReferenceAnswer = referenceAnswer;
    }
}
