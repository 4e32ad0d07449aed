/*
 * Holds the data for a share action: roles text, share URL, a key string and a real name. Each is
 * a plain String with a getter and a setter.
 */
package org.braviren.xuepu.model;

import java.io.Serializable;

public class ShareGiftModel implements Serializable {

    private String Roles;
    private String ShareUrl;

    public String getRoles() {
        return Roles;
    }

    public void setRoles(String roles) {
        Roles = roles;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    private String OrangeKey;
    private String RealName;

    public String getOrangeKey() {
        return OrangeKey;
    }

    /**
     * The parameter names match the fields here, so this. is what selects the field.
     */
    public void setOrangeKey(String OrangeKey) {
        this.OrangeKey = OrangeKey;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }
}
