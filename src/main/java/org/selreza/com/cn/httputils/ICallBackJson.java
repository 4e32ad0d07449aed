package org.selreza.com.cn.httputils;

/**
 * Receives the result of a request made through WebHttpConnection. tag is the msgFlag the
 * request was sent with, so one listener can tell its requests apart.
 */
public interface ICallBackJson {

    void requestJsonOnSucceed(String json, int tag);

    void requestJsonOnError(int tag);
}
