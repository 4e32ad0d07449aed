/*
 * Holds a user name, a phone and a single MyAddress string. The address is one free-text field and
 * is not split into region levels the way the region tree models are. GoodsInfoModel uses it as
 * its shipping record.
 */
package org.braviren.xuepu.response;

import java.io.Serializable;

public class GoodsUserInfoModel implements Serializable {

    private String UserName;
    private String Phone;
    private String MyAddress;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getMyAddress() {
        return MyAddress;
    }

    public void setMyAddress(String myAddress) {
        MyAddress = myAddress;
    }
}
