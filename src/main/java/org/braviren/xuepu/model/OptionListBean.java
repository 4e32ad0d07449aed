/*
 * Describes one answer option of a question: id, text, whether it is correct, the user's answer
 * and two selection markers, each with a getter and setter.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

/**
 * 每题的选项
 */
public class OptionListBean implements Serializable{

    /**
     * OptionId : 1199
     * OptionContent : 选项A
     * IsAnswer : false
     * UserAnswer :
     */

    private String OptionId; //  当前选项ID
    private String OptionContent; //  内容
    private boolean IsAnswer; //  是否正确
    private String UserAnswer; //  用户的回答
    /**
     * The field and its getter share the name isUserSelected, which Java allows since fields and
     * methods are separate. It is not tied to ChooseStatus, so setting one leaves the other
     * unchanged.
     */
    private boolean isUserSelected; //  用户是否选中
    /**
     * A new object reads 0 here until set.
     */
    private int ChooseStatus; //  0 当前选定，1未选定

    public String getOptionId() {
        return OptionId;
    }

    public void setOptionId(String optionId) {
        OptionId = optionId;
    }

    public String getOptionContent() {
        return OptionContent;
    }

    public void setOptionContent(String optionContent) {
        OptionContent = optionContent;
    }

    public boolean isIsAnswer() {
        return IsAnswer;
    }

    public void setIsAnswer(boolean isAnswer) {
        IsAnswer = isAnswer;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        UserAnswer = userAnswer;
    }

    public boolean isUserSelected() {
        return isUserSelected;
    }

    public void setUserSelected(boolean userSelected) {
        isUserSelected = userSelected;
    }

    public int getChooseStatus() {
        return ChooseStatus;
    }

    public void setChooseStatus(int chooseStatus) {
        ChooseStatus = chooseStatus;
    }
}
