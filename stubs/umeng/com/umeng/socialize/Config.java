// Stand-in for the Umeng share SDK (a share/sign-in service, not served by any registry here): holds its debug switch.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
