/*
 * Wraps one page of live sessions as a list of LiveVideoEntity plus an int flag for whether
 * another page follows, 1 in the sample. Nothing checks the flag against the list.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;
import java.util.List;

public class LiveListInfoModel implements Serializable {
    /**
     * hasNextPage : 1
     */

    private int hasNextPage;
    private List<LiveVideoEntity> LiveInfoList;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<LiveVideoEntity> getLiveInfoList() {
        return LiveInfoList;
    }

    public void setLiveInfoList(List<LiveVideoEntity> liveInfoList) {
        LiveInfoList = liveInfoList;
    }

}
