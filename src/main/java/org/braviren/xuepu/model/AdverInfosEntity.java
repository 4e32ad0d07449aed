/*
 * Holds one advertisement entry: a link, an image file and several integer codes, each with a
 * plain getter and setter that do no checks. It is Serializable, so a whole instance can be
 * written and read back with Java object serialization.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * The int fields stay 0 and the strings stay null until set, so a 0 can mean either a real value
 * or one never assigned.
 */
public class AdverInfosEntity implements Serializable {

    /**
     * Url
     */

    private String Url;
    /**
     * Id
     */

    private int Id;
    /**
     * ImageFile
     */

    private String ImageFile;
    /**
     * AdvertTypeID
     */

    private int AdvertTypeID;
    /**
     * NumberID
     */

    private int NumberID;
    /**
     * CourseType
     */

    private int CourseType;
    /**
     * UrlType
     */

    private int UrlType;

    public String getUrl() {
        return Url;
    }

    /**
     * The parameter shares the field's capitalized name, which is why this. is needed to reach the
     * field.
     */
    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getImageFile() {
        return ImageFile;
    }

    public void setImageFile(String ImageFile) {
        this.ImageFile = ImageFile;
    }

    public int getAdvertTypeID() {
        return AdvertTypeID;
    }

    public void setAdvertTypeID(int AdvertTypeID) {
        this.AdvertTypeID = AdvertTypeID;
    }

    public int getNumberID() {
        return NumberID;
    }

    public void setNumberID(int NumberID) {
        this.NumberID = NumberID;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int CourseType) {
        this.CourseType = CourseType;
    }

    /**
     * Returned as a raw int; nothing here maps UrlType or AdvertTypeID values to meanings, so
     * callers must agree on them.
     */
    public int getUrlType() {
        return UrlType;
    }

    public void setUrlType(int UrlType) {
        this.UrlType = UrlType;
    }
}
