// Stand-in for KJFrame (not served by any registry here): HTTP client on HttpURLConnection, run on a background executor, results posted to the main thread.
package org.kymjs.kjframe;

import android.os.Handler;
import android.os.Looper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.kjframe.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class KJHttp {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "KJHttp");
            t.setDaemon(true);
            return t;
        }
    });

    /** GET answers by url, shared by every KJHttp. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<String, String>();

    private final HttpConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public KJHttp() {
        this(new HttpConfig());
    }

    public KJHttp(HttpConfig config) {
        this.config = config;
    }

    public void get(String url, HttpCallBack callBack) {
        request("GET", url, null, null, callBack);
    }

    /** Sends the params in the query. */
    public void get(String url, HttpParams params, HttpCallBack callBack) {
        String query = form(params);
        request("GET", query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, null, callBack);
    }

    /** Sends the params as a url-encoded form. */
    public void post(String url, HttpParams params, HttpCallBack callBack) {
        request("POST", url, form(params), "application/x-www-form-urlencoded; charset=UTF-8", callBack);
    }

    /** Sends the params' JSON as the body. */
    public void jsonPost(String url, HttpParams params, HttpCallBack callBack) {
        String json = params == null ? null : params.getJsonParams();
        request("POST", url, json == null ? "" : json, "application/json; charset=UTF-8", callBack);
    }

    public void cleanCache() {
        CACHE.clear();
    }

    public void removeCache(String url) {
        CACHE.remove(url);
    }

    private void request(final String method, final String url, final String body, final String contentType,
            final HttpCallBack callBack) {
        final boolean cached = body == null && config.useDelayCache;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onPreStart();
            }
        });
        if (cached && CACHE.containsKey(url)) {
            deliver(200, CACHE.get(url), callBack);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String result;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(HttpConfig.TIMEOUT);
                    conn.setReadTimeout(HttpConfig.TIMEOUT);
                    conn.setRequestMethod(method);
                    if (body != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", contentType);
                        OutputStream out = conn.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    code = conn.getResponseCode();
                    boolean ok = code >= 200 && code < 300;
                    result = read(ok ? conn.getInputStream() : conn.getErrorStream());
                    if (ok && cached) {
                        CACHE.put(url, result);
                    } else if (!ok && result.length() == 0) {
                        result = conn.getResponseMessage();
                    }
                } catch (IOException e) {
                    code = -1;
                    result = e.toString();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                deliver(code, result, callBack);
            }
        });
    }

    private void deliver(final int code, final String result, final HttpCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code >= 200 && code < 300) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onFailure(code, result);
                }
                callBack.onFinish();
            }
        });
    }

    /** The fields of the params' JSON as name=value pairs, url-encoded and joined by '&'. */
    private static String form(HttpParams params) {
        StringBuilder form = new StringBuilder();
        if (params == null || params.getJsonParams() == null) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(params.getJsonParams());
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(name, "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(json.get(name)), "UTF-8"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
