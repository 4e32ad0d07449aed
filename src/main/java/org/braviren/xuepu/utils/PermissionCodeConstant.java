/*
 * Holds the request code used when asking to read external storage.
 */
package org.braviren.xuepu.utils;

/**
 * 权限请求
 */
public class PermissionCodeConstant {

    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 100001;
}
