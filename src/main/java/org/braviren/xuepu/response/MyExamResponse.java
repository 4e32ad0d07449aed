/*
 * Extends BaseResponse with one Info field holding a MyExamInfoListModel, which is null until
 * setInfo is called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class MyExamResponse extends BaseResponse implements Serializable {
    private MyExamInfoListModel Info;

    public MyExamInfoListModel getInfo() {
        return Info;
    }

    public void setInfo(MyExamInfoListModel Info) {
        this.Info = Info;
    }
}
