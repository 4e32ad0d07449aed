/*
 * Groups questions under one type id and name with a count, and pushes that type onto each
 * question whenever the list is read.
 */
package org.braviren.xuepu.model;

import java.util.List;

public class QuestionTypeListBean {

    private static final String TAG = "QuestionTypeListBean";
    private int TypeId;
    private String TypeName;
    private int TypeNum;
    private List<QuestionListBean> QuestionList;

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getTypeNum() {
        return TypeNum;
    }

    public void setTypeNum(int typeNum) {
        TypeNum = typeNum;
    }

    /**
     * Stamps the current TypeId and TypeName onto every element before returning the stored list,
     * so each read reflects the type as it is at that moment. An empty list comes back unchanged,
     * and a null list makes the loop throw NullPointerException.
     */
    public List<QuestionListBean> getQuestionList() {

        // 遍历数据，将类型id赋值进去
        for (QuestionListBean bean : QuestionList) {
            bean.setTypeId(TypeId);
        }

        // 遍历数据，将类型赋值进去
        for (QuestionListBean bean : QuestionList) {
            bean.setTypeName(TypeName);
        }

        return QuestionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        QuestionList = questionList;
    }
}
