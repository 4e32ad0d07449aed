// Stand-in for KJFrame (not served by any registry here): settings of a KJHttp.
package org.kymjs.kjframe.http;

public class HttpConfig {

    /** Connect and read timeout in ms, read when a request starts. */
    public static int TIMEOUT = 5000;

    /** When true, GET answers are kept in memory and served again for the same url. */
    public boolean useDelayCache = true;
}
