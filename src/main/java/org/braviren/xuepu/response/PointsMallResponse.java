/*
 * Extends BaseResponse with an Info field of the nested GoodsList type, which bundles a list of
 * GoodsModel entries with a TotalPage count and a MyPoint value.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

public class PointsMallResponse extends BaseResponse implements Serializable {
    private GoodsList Info;

    public GoodsList getInfo() {
        return Info;
    }

    public void setInfo(GoodsList Info) {
        this.Info = Info;
    }

    /**
     * Static nested, so a GoodsList can be created without an outer response.
     */
    public static class GoodsList implements Serializable{
        private List<GoodsModel> GoodsList;
        private int TotalPage;
        private int MyPoint;

        /**
         * Returns the stored list, not a copy, and it is null until setGoodsList is called.
         */
        public List<GoodsModel> getGoodsList() {
            return GoodsList;
        }

        public void setGoodsList(List<GoodsModel> GoodsList) {
            this.GoodsList = GoodsList;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public void setTotalPage(int TotalPage) {
            this.TotalPage = TotalPage;
        }

        public int getMyPoint() {
            return MyPoint;
        }

        public void setMyPoint(int MyPoint) {
            this.MyPoint = MyPoint;
        }
    }
}
