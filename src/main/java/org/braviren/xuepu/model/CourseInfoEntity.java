/*
 * Carries one page of course results together with paging totals. TotalPages and TotalNum describe
 * the whole result set, while CourseList holds the CourseListEntity entries of the current page.
 * It is Serializable.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class CourseInfoEntity implements Serializable {

    /**
     * TotalPages
     */

    private int TotalPages;
    /**
     * TotalNum
     */

    private int TotalNum;
    /**
     * CourseList
     */

    private List<CourseListEntity> CourseList;

    /**
     * The list is returned by reference and is null until set. Its size is not checked against
     * TotalNum or TotalPages.
     */
    public List<CourseListEntity> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<CourseListEntity> CourseList) {
        this.CourseList = CourseList;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

}
