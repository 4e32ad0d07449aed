/*
 * Describes one menu entry for a user type: a type code, a picture URL, a menu name, a drawable
 * resource id and a class to go to next.
 */
package org.braviren.xuepu.model;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

/**
 * 用于用户类型的方案添加
 */
public class UserTypeModel implements Serializable {
    private int Type;
    private String PicUrl;
    private String MenuName;
    /**
     * Marks the field as holding a drawable resource id for Android's resource-type checks. The
     * setter parameter carries no such annotation.
     */
    @DrawableRes
    private int MenuDrawableId;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public int getMenuDrawableId() {
        return MenuDrawableId;
    }

    public void setMenuDrawableId(int menuDrawableId) {
        MenuDrawableId = menuDrawableId;
    }

    /**
     * Any class may be stored. Nothing here restricts what type NextClass refers to.
     */
    private Class<?> NextClass;

    public Class<?> getNextClass() {
        return NextClass;
    }

    public void setNextClass(Class<?> nextClass) {
        NextClass = nextClass;
    }
}
