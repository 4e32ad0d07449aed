/*
 * Response whose Info is the list of top-level AreaInfoModel nodes, next to the success flag and
 * message inherited from BaseResponse.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

public class AreaListResponse extends BaseResponse implements Serializable {

    private List<AreaInfoModel> Info;

    public List<AreaInfoModel> getInfo() {
        return Info;
    }

    public void setInfo(List<AreaInfoModel> info) {
        Info = info;
    }
}
