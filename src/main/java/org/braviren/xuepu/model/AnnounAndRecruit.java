/*
 * Holds one announcement or recruitment record: its id, text fields, two status flags and an
 * integer Type. It is Serializable for Java object serialization.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * Every String field starts as an empty string, so its getter returns "" rather than null unless a
 * setter stores null. The booleans start false and the ints start 0.
 */
public class AnnounAndRecruit implements Serializable {

    /**
     * 公告Id
     */

    private int Id;
    /**
     * 公告标题
     */

    private String Title = "";
    /**
     * 公告内容
     */

    private String Content = "";
    /**
     * 发布时间
     */

    private String PublishTime = "";
    /**
     * 是否启用
     */

    private boolean IsUsed;
    /**
     * 是否删除
     */

    private boolean IsDel;
    /**
     * 创建时间
     */

    private String CreateTime = "";
    /**
     * Type
     */

    private int Type;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    /**
     * The getter and setter drop the Is prefix, so the flag reads as isUsed and setUsed even
     * though the field is IsUsed.
     */
    public boolean isUsed() {
        return IsUsed;
    }

    /**
     * The parameter name differs from the field here, so the assignment needs no this. prefix.
     */
    public void setUsed(boolean Used) {
        IsUsed = Used;
    }

    public boolean isDel() {
        return IsDel;
    }

    public void setDel(boolean Del) {
        IsDel = Del;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Type is a bare int that nothing in this class interprets. Going by the class name, it is
     * what would tell an announcement from a recruitment entry.
     */
    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
