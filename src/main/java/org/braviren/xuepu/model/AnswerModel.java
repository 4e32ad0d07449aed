/*
 * Pairs a question id with the user's answer string for one answered question. It is Serializable,
 * and UserAnswer stays null until set.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class AnswerModel implements Serializable {

    /**
     * QuestionId
     */

    private int QuestionId;
    /**
     * 用户答案，正确：非空，错误：答案
     */

    private String UserAnswer;

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int QuestionId) {
        this.QuestionId = QuestionId;
    }

    /**
     * Returned as stored. Deciding whether it counts as correct is left to whoever reads it,
     * following the convention in the field's note.
     */
    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String UserAnswer) {
        this.UserAnswer = UserAnswer;
    }
}
