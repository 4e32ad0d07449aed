/*
 * Holds a trade's boolean TradeState, its TradeTime as a String and the ordered goods as an
 * OrderInfoModel, and TransactionResultResponse carries it as its Info.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class TransactionResultModel implements Serializable {
    /**
     * False by default, so a state that was never set reads the same as one set to false.
     */
    private boolean TradeState;
    private String TradeTime;
    private OrderInfoModel GoodsInfo;

    public boolean isTradeState() {
        return TradeState;
    }

    public void setTradeState(boolean tradeState) {
        TradeState = tradeState;
    }

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String tradeTime) {
        TradeTime = tradeTime;
    }

    public OrderInfoModel getGoodsInfo() {
        return GoodsInfo;
    }

    public void setGoodsInfo(OrderInfoModel goodsInfo) {
        GoodsInfo = goodsInfo;
    }
}
