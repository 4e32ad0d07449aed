/*
 * Holds a numeric range from StartNum to EndNum plus a selected flag, with plain accessors and no
 * check that the start lies below the end.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class PointPopupModel implements Serializable {

    private int StartNum;
    private int EndNum;
    /**
     * Public, so callers can change it directly as well as through setSelect.
     */
    public boolean Select;

    public int getStartNum() {
        return StartNum;
    }

    public void setStartNum(int startNum) {
        StartNum = startNum;
    }

    public int getEndNum() {
        return EndNum;
    }

    public void setEndNum(int endNum) {
        EndNum = endNum;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        Select = select;
    }
}
