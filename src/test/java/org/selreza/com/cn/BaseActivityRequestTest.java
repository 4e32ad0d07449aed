/*
 * Robolectric tests send real HTTP requests from a BaseActivity subclass to a local JDK HttpServer
 * and check both what the server received and what came back to the screen. The /echo context
 * returns the received query or body inside a JSON reply, so a test can parse the reply to see how
 * the params were encoded; /fail answers 500 with no body. ProbeActivity records the success json
 * and tag or the error tag, and awaitCallback sleeps and idles the main looper in turns until one
 * of them is set.
 */
package org.selreza.com.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.braviren.xuepu.request.LoginEntity;
import org.braviren.xuepu.response.UserInfoResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The request path every screen rests on: BaseActivity -> WebHttpConnection -> KJHttp -> ICallBackJson. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityRequestTest {

    /** A screen of the base library as the app's screens subclass it; it keeps what reaches it. */
    public static class ProbeActivity extends BaseActivity {
        /**
         * A null json and a tag of -1 mean that callback has not run yet; awaitCallback polls on
         * these.
         */
        String json;
        int tag = -1;
        int errorTag = -1;

        @Override
        public void requestJsonOnSucceed(String json, int tag) {
            // The base handling still runs before the values are recorded.
            super.requestJsonOnSucceed(json, tag);
            this.json = json;
            this.tag = tag;
        }

        @Override
        public void requestJsonOnError(int tag) {
            super.requestJsonOnError(tag);
            errorTag = tag;
        }
    }

    private static HttpServer server;
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the real port below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // echoes the request body (a GET's query) back inside a response, so the test sees what was sent
        server.createContext("/echo", exchange -> {
            // A GET's query is echoed; any other method has its body echoed instead.
            String body = exchange.getRequestMethod().equals("GET") ? exchange.getRequestURI().getQuery() : read(exchange.getRequestBody());
            // fastjson quotes the echoed text, so quotes or braces in the body still leave valid
            // JSON in Message.
            byte[] out = ("{\"Msg\":true,\"Message\":" + com.alibaba.fastjson.JSON.toJSONString(body) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.createContext("/fail", exchange -> {
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads until read returns -1 at the end of the body.
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toString("UTF-8");
    }

    private static void awaitCallback(ProbeActivity probe) throws InterruptedException {
        // Waits at most 250 rounds of 20 ms, about 5 seconds, and stops as soon as either callback
        // has run. A timeout fails nothing here; the later assertions do.
        for (int i = 0; i < 250 && probe.json == null && probe.errorTag < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The params reach the server as a JSON body, a form and a query; the reply reaches the screen with its flag. */
    @Test
    public void paramsReachServerAsJsonFormAndQuery() throws Exception {
        ProbeActivity probe = Robolectric.buildActivity(ProbeActivity.class).setup().get();
        LoginEntity entity = new LoginEntity();
        entity.setMobile("13800000000");
        entity.setPassWord("secret");
        probe.setHttpParams(entity);
        // A JSON POST with tag 7: the echoed Message parses back into a LoginEntity holding the
        // same mobile and password.
        probe.webHttpconnection.jsonPostValueRemoveCache(base + "/echo", probe.httpParams, 7);
        awaitCallback(probe);

        assertEquals(7, probe.tag);
        UserInfoResponse response = probe.getTByJsonString(probe.json, UserInfoResponse.class);
        assertTrue(response.isMsg());
        LoginEntity sent = com.alibaba.fastjson.JSON.parseObject(response.getMessage(), LoginEntity.class);
        assertEquals("13800000000", sent.getMobile());
        assertEquals("secret", sent.getPassWord());
        // The echo reply has no Info field, so it stays null.
        assertNull(response.getInfo());

        // Reset so awaitCallback waits for the new reply instead of returning at once.
        probe.json = null;
        probe.webHttpconnection.postValue(base + "/echo", probe.httpParams, 8);
        awaitCallback(probe);
        response = probe.getTByJsonString(probe.json, UserInfoResponse.class);
        // A form POST sends the fields as mobile=...&passWord=... in this order.
        assertEquals("mobile=13800000000&passWord=secret", response.getMessage());
        probe.json = null;
        probe.webHttpconnection.getValue(base + "/echo?a=1", probe.httpParams, 9);
        awaitCallback(probe);
        response = probe.getTByJsonString(probe.json, UserInfoResponse.class);
        // A GET appends the params after the existing query with "&".
        assertEquals("a=1&mobile=13800000000&passWord=secret", response.getMessage());
    }

    @Test
    public void serverErrorAndUnreachableServerReachOnError() throws Exception {
        ProbeActivity probe = Robolectric.buildActivity(ProbeActivity.class).setup().get();
        // The 500 from /fail reaches onError with tag 3, and json stays null.
        probe.webHttpconnection.getValue(base + "/fail", 3);
        awaitCallback(probe);
        assertEquals(3, probe.errorTag);
        assertNull(probe.json);

        // A fresh probe is used so the error tag left by the first one does not end the wait at
        // once.
        ProbeActivity other = Robolectric.buildActivity(ProbeActivity.class).setup().get();
        // Binding a free port and closing it leaves nothing listening, so the POST fails to
        // connect and reaches onError with tag 4.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        other.webHttpconnection.postValue("http://127.0.0.1:" + port + "/none", other.httpParams, 4);
        awaitCallback(other);
        assertEquals(4, other.errorTag);
        assertNull(other.json);
    }
}
