/*
 * Extends BaseResponse with an Info list of IntegralRuleModel entries, and getInfo returns that
 * list itself, or null before setInfo is called.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;
import java.util.List;

public class PointRuleResponse extends BaseResponse implements Serializable{
    private List<IntegralRuleModel> Info;

    public List<IntegralRuleModel> getInfo() {
        return Info;
    }

    public void setInfo(List<IntegralRuleModel> Info) {
        this.Info = Info;
    }
}
