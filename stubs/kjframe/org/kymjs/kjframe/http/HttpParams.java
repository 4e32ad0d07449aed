// Stand-in for KJFrame (not served by any registry here): parameters of a request: a JSON object, sent as the body, a form or a query.
package org.kymjs.kjframe.http;

public class HttpParams {

    private String jsonParams;

    public void putJsonParams(String json) {
        this.jsonParams = json;
    }

    public String getJsonParams() {
        return jsonParams;
    }
}
