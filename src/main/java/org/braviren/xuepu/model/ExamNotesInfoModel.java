/*
 * Holds one exam notice section: an int type id, its display name and its text. It is
 * Serializable.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class ExamNotesInfoModel implements Serializable{
    /**
     * TypeId : 1
     * TypeName : 考试描述
     * Content : 考试描述
     */

    private int TypeId;
    private String TypeName;
    private String Content;

    /**
     * TypeId is a bare int code with no meaning given here. It defaults to 0 when unset.
     */
    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    /**
     * Content is null until set and is returned unchanged.
     */
    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
