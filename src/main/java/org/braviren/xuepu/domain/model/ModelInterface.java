/*
 * Contract for a result that carries an integer status code and a message string.
 */
package org.braviren.xuepu.domain.model;

public interface ModelInterface {

    void setCode(int code);
    int getCode();

    void setMsg(String msg);
    String getMsg();
}
