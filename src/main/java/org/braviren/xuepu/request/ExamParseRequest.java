/*
 * Adds a paper id to BaseRequest's user id and code; the id defaults to 0 when unset.
 */
package org.braviren.xuepu.request;

import java.io.Serializable;

public class ExamParseRequest extends BaseRequest implements Serializable {
    private int PaperId;

    public int getPaperId() {
        return this.PaperId;
    }

    public void setPaperId(int paperId) {
        this.PaperId = paperId;
    }
}
