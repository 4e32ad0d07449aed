/*
 * Sends HTTP requests for one ICallBackJson listener and wraps it in a new RequestHandler on each
 * call, so the msgFlag tells the listener which request answered. It offers JSON-body POST, form
 * POST and GET. The cache-clearing variants wipe the whole cache and the URL's entry before
 * sending, and set the 15000 ms timeout.
 */
package org.selreza.com.cn.httputils;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;

public class WebHttpConnection {
    ICallBackJson iCallBackJson;

    public WebHttpConnection(ICallBackJson iCallBackJson) {
        this.iCallBackJson = iCallBackJson;
    }

    /**
     * 得到URL访问数据 (json为传参)
     */
    public void jsonPostValue(String url, HttpParams params, int msgFlag) {

        HttpConfig config = new HttpConfig();
        // The POST methods each build their own KJHttp with delay caching off, so they share
        // nothing between calls.
        config.useDelayCache = false;

        KJHttp kjh = new KJHttp(config);
        
        kjh.jsonPost(url, params, new RequestHandler(iCallBackJson, msgFlag));
    }

    /**
     * 得到URL访问数据（json为传参，先清除缓存）
     */
    public void jsonPostValueRemoveCache(String url, HttpParams params, int msgFlag) {
        HttpConfig config = new HttpConfig();
        config.useDelayCache = false;
        // TIMEOUT is static, so the value is class-wide and stays set after this call returns.
        HttpConfig.TIMEOUT = 15000;

        KJHttp kjh = new KJHttp(config);
        // 清除以前相同 URI的缓存
        kjh.cleanCache();
        kjh.removeCache(url);
        kjh.jsonPost(url, params, new RequestHandler(iCallBackJson, msgFlag));
    }

    /**
     * 得到URL访问数据（form表单传参）
     */
    public void postValue(String url, HttpParams params, int msgFlag) {

        HttpConfig config = new HttpConfig();
        config.useDelayCache = false;

        KJHttp kjh = new KJHttp(config);
        kjh.post(url, params, new RequestHandler(iCallBackJson, msgFlag));
    }

    /**
     * 得到URL访问数据 (url参数)
     */
    public void getValue(String url, HttpParams params, int msgFlag) {

        KJHttp kjh = new KJHttp();

        kjh.get(url, params, new RequestHandler(iCallBackJson, msgFlag));
    }

    /**
     * Shared by all instances: it is built on the first getValue(String, int) call and then
     * reused, so the configs built by later calls are ignored.
     */
    private static KJHttp kjh = null;

    /**
     * 得到URL访问数据（url参数，先清除缓存）
     */
    public void getValue(String url, int msgFlag) {
        HttpConfig config = new HttpConfig();
        config.useDelayCache = false;
        // 增加request超时时间
        HttpConfig.TIMEOUT = 15000;
        if (kjh == null) {
            kjh = new KJHttp(config);
        }
        // 清除以前相同 URI的缓存
        kjh.cleanCache();
        kjh.removeCache(url);
        kjh.get(url, new RequestHandler(iCallBackJson, msgFlag));
    }

}
