/*
 * Holds the string keys used to store and read the user's login state, profile fields,
 * registration choices and app settings, where each value is the same as its constant's name.
 */
package org.selreza.com.cn.utils;

/**
 * Keys of the values kept in SharedPreferencesUtil.
 */
public class ShareName {
	/**
	 * Stored values are looked up by these exact strings, so after changing a value here, data
	 * saved under the old string is not found with the new one.
	 */
	public static final String IsLogin = "IsLogin";
	public static final String UserId = "UserId";
	public static final String RegisterTime = "RegisterTime";
	public static final String Password = "Password";
	public static final String UserImg = "UserImg";
	public static final String UserRealName = "UserRealName";
	public static final String UserNickName = "UserNickName";
	public static final String UserSex = "UserSex";
	public static final String UserPhone = "UserPhone";
	public static final String UserType = "UserType";
	public static final String UserCompany = "UserCompany";
	public static final String UserJob = "UserJob";
	public static final String UserDept = "UserDept";
	public static final String UserTable = "UserTable";
	public static final String EasemobName = "EasemobName";
	public static final String EasemobPwd = "EasemobPwd";
	public static final String SignState = "SignState";
	public static final String SignDateCounts = "SignDateCounts";
	public static final String CourseName = "CourseName";
	public static final String WorkPost = "WorkPost";
	public static final String WorkPostId = "WorkPostId";
	public static final String IndustryId = "IndustryId";
	public static final String RegisterAddressType = "RegisterAddressType";
	public static final String RegisterAddressId = "RegisterAddressId";
	public static final String PersonScopeType = "PersonScopeType";
	public static final String PersonScopeId = "PersonScopeId";
	public static final String AgeType = "AgeType";
	public static final String AgeId = "AgeId";
	public static final String IsRecommendPerson = "IsRecommendPerson";
	public static final String IsNeedCompleteInfo = "IsNeedCompleteInfo";
	public static final String NeedGetMenu = "NeedGetMenu";
	public static final String NoWifiPlay = "NoWifiPlay";
	public static final String CameraPer = "CameraPer";
	public static final String Close = "Close";
}
