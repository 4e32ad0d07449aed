// Stand-in for org.kobjects.base64 (not served by any registry here): Base64 encoding through java.util.Base64.
package org.kobjects.base64;

public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
