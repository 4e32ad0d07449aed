/*
 * Response that carries a list of AnnounAndRecruit items in Info, next to the Msg flag and Message
 * inherited from BaseResponse1. Info is null until it is set.
 */
package org.braviren.xuepu.response;

import java.util.List;

import org.braviren.xuepu.model.AnnounAndRecruit;

public class AnnounAndRecruitResponse extends BaseResponse1 {

    private List<AnnounAndRecruit> Info;


    public List<AnnounAndRecruit> getInfo() {
        return Info;
    }

    public void setInfo(List<AnnounAndRecruit> info) {
        Info = info;
    }

}
