/*
 * Holds a teacher's profile for display: id, name, head image, description and an attention flag,
 * all reached through plain accessors.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class TrainerInfo implements Serializable {

    private int TeacherID;
    private String TeacherName;
    private String HeadImg;
    private String Description;
    /**
     * An int rather than a boolean. The code attaches no meaning to its values and accepts any
     * int.
     */
    private int IsAttention;

    public int getTeacherID() {
        return TeacherID;
    }

    /**
     * Each setter here names its parameter like the field, so this. is what makes the assignment
     * reach the field.
     */
    public void setTeacherID(int TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(int IsAttention) {
        this.IsAttention = IsAttention;
    }
}
