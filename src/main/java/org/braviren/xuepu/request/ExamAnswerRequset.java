/*
 * Bundles a user id, a code, a paper id, a course id and a list of AnswerModel entries into one
 * serializable request. It declares its own UserId and Code instead of extending BaseRequest, so
 * it is not usable where a BaseRequest is expected.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;
import java.util.List;

import org.braviren.xuepu.model.AnswerModel;

public class ExamAnswerRequset implements Serializable {
    private int UserId;
    private String Code;
    private int PaperId;
    private int CourseId;
    /**
     * The list reference is stored and returned as is, so later changes the caller makes to that
     * list show here. It stays null until set. Java serialization of this object succeeds only if
     * the list and each AnswerModel in it are serializable.
     */
    private List<AnswerModel> QuestionList;

    public int getUserId() {
        return this.UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public int getPaperId() {
        return this.PaperId;
    }

    public void setPaperId(int paperId) {
        this.PaperId = paperId;
    }

    public int getCourseId() {
        return this.CourseId;
    }

    public void setCourseId(int courseId) {
        this.CourseId = courseId;
    }

    public List<AnswerModel> getQuestionList() {
        return this.QuestionList;
    }

    public void setQuestionList(List<AnswerModel> questionList) {
        this.QuestionList = questionList;
    }
}
