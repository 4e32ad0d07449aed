/*
 * Holds app-wide constants: int codes, some marked as handler what values, and string keys or
 * tags; the class has no state or behavior.
 */
package org.braviren.xuepu.utils;

public class StaticName {

    /**
     * 相机和本地相册
     */
    public static final int CAMERA_WITH_DATA = 1002;
    /**
     * The album and camera codes differ, so code that switches on them can tell the two sources
     * apart.
     */
    public static final int PHOTO_PICKED_WITH_DATA = 1001;


    //handler的what值
    public static final int MAIN_FRAGMENT_HANDLER1 = 10001;
    public static final int send_json_to_activity = 1005;
    public static final String INFO_TABLE = "flag";


    /**
     * 登陆
     */
    //登陆请求
    public static final int TO_LOGIN_REQUEST = 20001;
    //登陆返回码
    public static final int LOGIN_BACK = 20002;
    //弹出提示框
    public static final int TO_MYPOINT_NOSIGN = 20003;

    public static final String LEFT_ACTION = "MainChangeTowActivity_LeftFragment";
    public static final String COURSE = "GET_SELECT";

    /**
     * 名片名字
     */
    public static final String UserCard="UserCardActivity";

    /**
     * 版本信息
     */
    public static final String VERSION_INFO = "Version_info";

    /**
     * 获取本地缓存信息集合总数
     */
    public static final String INFO_NUM_JSON = "Info_number";




}
