/*
 * Holds a course id, an integer score and a text comment on top of BaseRequest. The setters store
 * these values as given and do not check the score against any range.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class SubmitEvaluationResquest extends BaseRequest implements Serializable{

    private int CourseID;
    private int Score;
    private String Comment;
    public int getCourseID() {
        return CourseID;
    }
    public void setCourseID(int courseID) {
        CourseID = courseID;
    }
    public int getScore() {
        return Score;
    }
    public void setScore(int score) {
        Score = score;
    }
    public String getComment() {
        return Comment;
    }
    public void setComment(String comment) {
        Comment = comment;
    }
}
