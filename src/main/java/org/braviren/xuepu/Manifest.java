/*
 * Holds the app's custom permission names as string constants, each prefixed with the package
 * name.
 */
package org.braviren.xuepu;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "org.braviren.xuepu.permission.C2D_MESSAGE";
    public static final String KW_SDK_BROADCAST = "org.braviren.xuepu.permission.KW_SDK_BROADCAST";
    public static final String MIPUSH_RECEIVE = "org.braviren.xuepu.permission.MIPUSH_RECEIVE";
  }
}
