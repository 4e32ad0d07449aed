/*
 * Wraps one UniqueID string in a serializable bean, and the value stays null until setUniqueID is
 * called.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class UniqueIDEntity implements Serializable {

    private String UniqueID;

    public String getUniqueID() {
        return UniqueID;
    }

    public void setUniqueID(String uniqueID) {
        UniqueID = uniqueID;
    }
}
