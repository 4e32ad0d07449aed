/*
 * Describes one downloadable document entry: its title, label array, category, writer, two time
 * strings, read count, link, numeric id and a lowercase-named tag. It is Serializable and applies
 * no checks, so every getter returns what was last set or the type default.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class DataBaseEntity implements Serializable {
    /**
     * PdfId : 5
     * Title : 初级
     * Label : ["初级会计实务","经济法基础"]
     * UpdateDate : 2016-08-12
     * ViewDate : 2017-03-03
     * ReadNum : 156
     */

    private String Title;
    /**
     * Label is an array, and the getter and setter pass the same array object in and out, so
     * editing the returned array changes this entity.
     */
    private String[] Label;
    private String Category;
    private String Writer;
    /**
     * UpdateDate and ViewDate are plain Strings; no parsing or format check happens here.
     */
    private String UpdateDate;
    private String ViewDate;
    /**
     * ReadNum is held as a String even though the sample shows a number, so counting or sorting by
     * it needs parsing.
     */
    private String ReadNum;
    private String Url;
    /**
     * PdfId is the only int in the class; it defaults to 0 until set.
     */
    private int PdfId;
    /**
     * tag is lowercase, unlike the other fields, and is not among the keys in the sample comment.
     */
    private String tag;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String[] getLabel() {
        return Label;
    }

    public void setLabel(String[] Label) {
        this.Label = Label;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getWriter() {
        return Writer;
    }

    public void setWriter(String Writer) {
        this.Writer = Writer;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public String getViewDate() {
        return ViewDate;
    }

    public void setViewDate(String ViewDate) {
        this.ViewDate = ViewDate;
    }

    public String getReadNum() {
        return ReadNum;
    }

    public void setReadNum(String ReadNum) {
        this.ReadNum = ReadNum;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getPdfId() {
        return PdfId;
    }

    public void setPdfId(int PdfId) {
        this.PdfId = PdfId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
