/*
 * Pairs a TotalPage count with a PaperList of MyExamInfoModel entries, and both are set and read
 * through plain accessors.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

import org.braviren.xuepu.model.MyExamInfoModel;

public class MyExamInfoListModel implements Serializable {
    private int TotalPage;
    private List<MyExamInfoModel> PaperList;

    /**
     * Returns the stored list itself, not a copy, and it is null until setPaperList is called.
     */
    public List<MyExamInfoModel> getPaperList() {
        return PaperList;
    }

    public void setPaperList(List<MyExamInfoModel> PaperList) {
        this.PaperList = PaperList;
    }

    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int TotalPage) {
        this.TotalPage = TotalPage;
    }
}
