/*
 * Describes one teacher in search results by id, image URL, name and tag. All four are public
 * fields that also have matching accessors.
 */
package org.braviren.xuepu.model;

/*导师*/
public class SearchListTeacher extends BaseModel {

    public int TeacherID;
    public String TeacherImgUrl;
    public String TeacherName;
    public String TeacherTag;

    public int getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(int teacherID) {
        // The parameter name differs in case from the field, so the bare name assigns the field.
        TeacherID = teacherID;
    }

    public String getTeacherImgUrl() {
        return TeacherImgUrl;
    }

    public void setTeacherImgUrl(String teacherImgUrl) {
        this.TeacherImgUrl = teacherImgUrl;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        this.TeacherName = teacherName;
    }

    public String getTeacherTag() {
        return TeacherTag;
    }

    public void setTeacherTag(String teacherTag) {
        this.TeacherTag = teacherTag;
    }
}
