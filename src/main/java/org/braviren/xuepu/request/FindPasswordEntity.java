/*
 * Holds a mobile number and an IP address as plain strings; the setters apply no format check, so
 * any text, empty or null, is kept.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class FindPasswordEntity implements Serializable {
    private String Mobile;
    private String Ip;

    public String getMobile() {
        return this.Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getIp() {
        return this.Ip;
    }

    public void setIp(String ip) {
        this.Ip = ip;
    }
}
