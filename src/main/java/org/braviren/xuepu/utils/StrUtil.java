package org.braviren.xuepu.utils;

/**
 * Describe: 字符串公共用法工具类
 */

public class StrUtil {

    //加载更多
    public static final String LOAD_MORE = "-- 加载更多 --";
    //数据加载完
    public static final String NO_INFO = "-- 暂无更多数据 --";
}
