/*
 * Wraps one SharedPreferencesUtil with a typed save and get method for each stored user or app
 * setting, so callers never handle keys or casts. Each save passes its value straight to saveData,
 * which commits it at once. Each get passes a default whose boxed type picks the matching
 * SharedPreferences getter, then casts the returned Object back. A key must therefore always be
 * saved and read with the same type, or the platform getter throws ClassCastException. The sign-in
 * count keys are built from the stored user id, so that id should be saved before they are used.
 */
package org.braviren.xuepu.utils;

import org.selreza.com.cn.utils.ShareName;

public class ShareUtil {
    /**
     * Injected rather than built here, so the caller decides which Context and preferences file
     * back every accessor in this class.
     */
    private org.selreza.com.cn.utils.SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * No null check is made; a null argument only fails later, with NullPointerException, on the
     * first save or get.
     */
    public ShareUtil(org.selreza.com.cn.utils.SharedPreferencesUtil sharedPreferencesUtil) {
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    /**
     * 保存相机权限是否设置过
     *
     * @param cameraPersion
     */
    public void saveCameraPer(boolean cameraPersion) {
        // The boolean is boxed to Boolean, so saveData takes its putBoolean branch; getCCameraPer
        // reads the same key.
        sharedPreferencesUtil.saveData(ShareName.CameraPer, cameraPersion);
    }

    public boolean getCCameraPer() {
        // The false default both selects getBoolean and is the result when nothing was saved yet;
        // the cast then unboxes the returned Boolean.
        return (boolean) (sharedPreferencesUtil.getData(ShareName.CameraPer, false));
    }

    /**
     * 保存ID到SharedPreferences
     *
     * @param id
     */
    public void saveUserId(int id) {
        // Boxed to Integer and stored with putInt; getUserId reads this key, and its value also
        // prefixes the sign-in count keys.
        sharedPreferencesUtil.saveData(ShareName.UserId, id);
    }


    /**
     * 重SharedPreferences中得到ID
     *
     * @return
     */
    public int getUserId() {
        // Returns 0 when no id was saved, and saveSignDateCounts and getSignDateCounts then use
        // that 0 as their key prefix.
        return (int) (sharedPreferencesUtil.getData(ShareName.UserId, 0));
    }


    /**
     * 保存返回的注册验证码到SharedPreferences
     *
     * @param verifyCode
     */
    public void saveCode(String verifyCode) {
        // Stored under ShareName.RegisterTime; getCode must read that same key to find the code.
        sharedPreferencesUtil.saveData(ShareName.RegisterTime, verifyCode);
    }


    /**
     * 重SharedPreferences中得到验证码
     *
     * @return
     */
    public String getCode() {

        // The empty-string default means a missing code comes back as "" rather than null.
        return (String) (sharedPreferencesUtil.getData(ShareName.RegisterTime, ""));
    }

    /**
     * 保存用户是否登陆到SharedPreferences
     *
     * @param IsLogin
     */
    public void saveIdLogin(boolean IsLogin) {
        sharedPreferencesUtil.saveData(ShareName.IsLogin, IsLogin);
    }


    /**
     * 重SharedPreferences中用户是否登陆
     *
     * @return
     */
    public boolean getIsLogin() {
        // Defaults to false, so the flag reads as not logged in until saveIdLogin(true) has been
        // stored.
        return (boolean) (sharedPreferencesUtil.getData(ShareName.IsLogin, false));
    }

    /**
     * 保存用户头像到SharedPreferences
     *
     * @param userImgUrl
     */
    public void saveUserImg(String userImgUrl) {
        sharedPreferencesUtil.saveData(ShareName.UserImg, userImgUrl);
    }

    /**
     * 重SharedPreferences中用户头像
     *
     * @return
     */
    public String getUserImg() {
        // Callers get "" rather than null when no image URL was saved, so one emptiness check
        // covers both a missing and an empty value.
        return (String) (sharedPreferencesUtil.getData(ShareName.UserImg, ""));
    }


    /**
     * 保存用户姓名到SharedPreferences
     *
     * @param userRealName
     */
    public void saveUserRealName(String userRealName) {
        sharedPreferencesUtil.saveData(ShareName.UserRealName, userRealName);
    }

    /**
     * 重SharedPreferences中用户姓名
     *
     * @return
     */
    public String getUserRealName() {
        return (String) (sharedPreferencesUtil.getData(ShareName.UserRealName, ""));
    }

    /**
     * 保存用户性别到SharedPreferences
     *
     * @param userSex
     */
    public void saveUserSex(int userSex) {
        // Sex is kept as an int code whose meaning is set by callers; getUserSex returns 0 both
        // for a saved 0 and for nothing saved.
        sharedPreferencesUtil.saveData(ShareName.UserSex, userSex);
    }


    /**
     * 重SharedPreferences中用户性别
     *
     * @return
     */
    public int getUserSex() {
        return (int) (sharedPreferencesUtil.getData(ShareName.UserSex, 0));
    }


    /**
     * 保存用户昵称到SharedPreferences
     *
     * @param userNickName
     */
    public void saveUserNickName(String userNickName) {
        sharedPreferencesUtil.saveData(ShareName.UserNickName, userNickName);
    }

    /**
     * 重SharedPreferences中用户昵称
     *
     * @return
     */
    public String getUserNickName(String str) {
        // Unlike the other string getters, the caller supplies the fallback; it must be non-null,
        // because getData reads its class to choose the getter and would throw
        // NullPointerException.
        return (String) (sharedPreferencesUtil.getData(ShareName.UserNickName, str));
    }


    /**
     * 保存用户电话到SharedPreferences
     *
     * @param userPhone
     */
    public void saveUserPhone(String userPhone) {
        // A null phone throws NullPointerException inside saveData, which calls value.getClass();
        // pass "" to clear the value instead.
        sharedPreferencesUtil.saveData(ShareName.UserPhone, userPhone);
    }


    /**
     * 重SharedPreferences中用户电话
     *
     * @return
     */
    public String getUserPhone() {
        return (String) (sharedPreferencesUtil.getData(ShareName.UserPhone, ""));
    }


    /**
     * 保存用户类型到SharedPreferences
     *
     * @param userType
     */
    public void saveUserType(int userType) {
        sharedPreferencesUtil.saveData(ShareName.UserType, userType);
    }

    /**
     * 重SharedPreferences中用户类型
     *
     * @return
     */
    public int getUserType() {
        // As with sex, a 0 result cannot tell a saved type 0 apart from no saved type.
        return (int) (sharedPreferencesUtil.getData(ShareName.UserType, 0));
    }


    /**
     * 保存用户公司到SharedPreferences
     *
     * @param userCompany
     */
    public void saveUserCompany(String userCompany) {
        sharedPreferencesUtil.saveData(ShareName.UserCompany, userCompany);
    }


    /**
     * 重SharedPreferences中用户公司
     *
     * @return
     */
    public String getUserCompany() {
        return (String) (sharedPreferencesUtil.getData(ShareName.UserCompany, ""));
    }

    /**
     * 保存用户的职务到SharedPreferences
     *
     * @param userJob
     */
    public void saveUserJob(String userJob) {
        sharedPreferencesUtil.saveData(ShareName.UserJob, userJob);
    }

    /**
     * 重SharedPreferences中获取用户的职务
     *
     * @return
     */
    public String getUserJob() {
        return (String) (sharedPreferencesUtil.getData(ShareName.UserJob, ""));
    }


    /**
     * 保存用户部门名称到SharedPreferences
     *
     * @param deptName
     */
    public void saveUserDeptName(String deptName) {
        // Saved under ShareName.UserDept rather than a key named after the method, so search for
        // UserDept when tracing readers.
        sharedPreferencesUtil.saveData(ShareName.UserDept, deptName);
    }


    /**
     * 重SharedPreferences中用户部门名称
     *
     * @return
     */
    public String getUserDeptName() {
        return (String) (sharedPreferencesUtil.getData(ShareName.UserDept, ""));
    }

    /**
     * 保存用户Easemob名称到SharedPreferences
     *
     * @param easemobName
     */
    public void saveUserEasemobName(String easemobName) {
        sharedPreferencesUtil.saveData(ShareName.EasemobName, easemobName);
    }


    /**
     * 重SharedPreferences中用户Easemob名称
     *
     * @return
     */
    public String getUserEasemobName() {
        return (String) (sharedPreferencesUtil.getData(ShareName.EasemobName, ""));
    }


    /**
     * 保存用户Easemob密码到SharedPreferences
     *
     * @param easemobPwd
     */
    public void saveUserEasemobPwd(String easemobPwd) {
        sharedPreferencesUtil.saveData(ShareName.EasemobPwd, easemobPwd);
    }


    /**
     * 重SharedPreferences中用户Easemob密码
     *
     * @return
     */
    public String getUserEasemobPwd() {
        return (String) (sharedPreferencesUtil.getData(ShareName.EasemobPwd, ""));
    }


    /**
     * 保存用户签到状态到SharedPreferences
     *
     * @param signState
     */
    public void saveSignState(boolean signState) {
        sharedPreferencesUtil.saveData(ShareName.SignState, signState);
    }

    /**
     * 重SharedPreferences中用户签到状态
     *
     * @return
     */
    public boolean getSignState() {
        return (boolean) (sharedPreferencesUtil.getData(ShareName.SignState, false));
    }


    /**
     * 保存用户签到日期数量到SharedPreferences
     *
     * @param signDateCounts
     */
    public void saveSignDateCounts(String signDateCounts) {
        // The key is the user id concatenated with ShareName.SignDateCounts, so counts are kept
        // per user: with id 42 the key is "42" followed by that constant, and with no saved id it
        // starts with "0". Save the user id first, or the count is stored under the 0 prefix.
        sharedPreferencesUtil.saveData(getUserId() + ShareName.SignDateCounts, signDateCounts);
    }

    /**
     * 重SharedPreferences中提取签到日期数量
     *
     * @return
     */
    public String getSignDateCounts() {
        // Reads the key for the current id, so after saveUserId changes the id this returns that
        // user's counts, or "" if none were saved for them.
        return (String) (sharedPreferencesUtil.getData(getUserId() + ShareName.SignDateCounts, ""));
    }


    /**
     * 保存更改后的课程表到SharedPreferences
     *
     * @param userTable
     */
    public void saveUserTable(String userTable) {
        // The whole table is kept as one string; its format is left to callers and is not checked
        // here.
        sharedPreferencesUtil.saveData(ShareName.UserTable, userTable);
    }

    /**
     * 从SharedPreferences中提取保存的课程表
     *
     * @return
     */
    public String getUserTable() {
        return (String) (sharedPreferencesUtil.getData(ShareName.UserTable, ""));
    }


    /**
     * 保存课程名到SharedPreferences
     *
     * @param courseName
     */
    public void saveCourseName(String courseName) {
        sharedPreferencesUtil.saveData(ShareName.CourseName, courseName);
    }

    /**
     * 从SharedPreferences中提取保存在的值
     *
     * @return
     */
    public String getCourseName() {
        return (String) (sharedPreferencesUtil.getData(ShareName.CourseName, ""));
    }


    /**
     * 保存WorkPost到SharedPreferences
     *
     * @param workPost
     */
    public void saveWorkPost(String workPost) {
        sharedPreferencesUtil.saveData(ShareName.WorkPost, workPost);
    }

    /**
     * 从SharedPreferences中提取WorkPost
     *
     * @return
     */
    public String getWorkPost() {
        return (String) (sharedPreferencesUtil.getData(ShareName.WorkPost, ""));
    }

    /**
     * 保存服务端Password到SharedPreferences
     *
     * @param password 用户输入的密码
     */
    public void savePassword(String password) {
        sharedPreferencesUtil.saveData(ShareName.Password, password);
    }

    /**
     * 从SharedPreferences中提取保存的服务端密码
     *
     * @return
     */
    public String getPassword() {
        return (String) (sharedPreferencesUtil.getData(ShareName.Password, ""));
    }

    /**
     * 保存isFirst到SharedPreferences
     * @param first
     */
    public void saveisfirst(String first) {
        // Uses a literal key rather than a ShareName constant; getisFirst must spell it exactly
        // the same way, "isFrist", to find the value.
        sharedPreferencesUtil.saveData("isFrist", first);
    }

    /**
     * 获取isfirst
     * @return
     */
    public String getisFirst() {
        // The default is the string "0", not a boolean, so callers compare strings; a value that
        // was never saved reads as "0".
        return (String) (sharedPreferencesUtil.getData("isFrist","0"));
    }




    /**
     * 记录改变信息时一面重复更换菜单
     * @param b
     */
    public void saveNeedGetMenu(boolean b){
        sharedPreferencesUtil.saveData(ShareName.NeedGetMenu,b);
    }

    /**
     * 获取是否需要重新更换菜单信息
     * @return
     */
    public boolean getNeedGetMenu(){
        // Defaults to true, so this flag reads true until saveNeedGetMenu(false) has been stored.
        return (boolean) (sharedPreferencesUtil.getData(ShareName.NeedGetMenu, true));
    }

    /**
     * 设置是否是无wifi下播放
     * @param b
     */
    public void saveNoWIFIPlay(boolean b){
        sharedPreferencesUtil.saveData(ShareName.NoWifiPlay,b);
    }

    /**
     * 判断是否无限制wifi下播放
     * @return
     */
    public boolean getNoWIFIPlay(){
        // Defaults to false until saveNoWIFIPlay(true) has been stored.
        return (boolean) (sharedPreferencesUtil.getData(ShareName.NoWifiPlay, false));
    }


    /**
     * 保存关闭时是否提示
     * @param b
     */
    public void saveCloseT(boolean b){
        sharedPreferencesUtil.saveData(ShareName.Close, b);
    }

    public boolean getClosed(){
        // Defaults to true, unlike most boolean flags here; it pairs with saveCloseT through
        // ShareName.Close.
        return (boolean) (sharedPreferencesUtil.getData(ShareName.Close, true));
    }


    public void saveRegisterAddressType(String RegisterAddressType) {
        sharedPreferencesUtil.saveData(ShareName.RegisterAddressType, RegisterAddressType);
    }

    public String getRegisterAddressType(){
        return (String) sharedPreferencesUtil.getData(ShareName.RegisterAddressType, "");
    }

    public void saveWorkPostId(int TrainId) {
        // The parameter is named TrainId, but the value is stored under ShareName.WorkPostId and
        // read back by getWorkPostId.
        sharedPreferencesUtil.saveData(ShareName.WorkPostId, TrainId);
    }

    public int getWorkPostId(){
        // The cast applies to the whole getData result and unboxes the Integer that getInt
        // returned; 0 means either nothing saved or a saved 0.
        return (int) sharedPreferencesUtil.getData(ShareName.WorkPostId, 0);
    }

    public void saveIndustryId(int industryId){
        sharedPreferencesUtil.saveData(ShareName.IndustryId, industryId);
    }

    public int getIndustryId(){
        return (int) sharedPreferencesUtil.getData(ShareName.IndustryId, 0);
    }

    public void saveRegisterAddressId(int addressId){
        sharedPreferencesUtil.saveData(ShareName.RegisterAddressId, addressId);
    }

    public int getRegisterAddressId(){
        // The Integer default makes getData call getInt, so this key must have been saved as an
        // int through saveRegisterAddressId.
        return  (int) sharedPreferencesUtil.getData(ShareName.RegisterAddressId,0);
    }


    /**
     * 保存注册个人范围名稱
     * @param personScopeType
     */
    public void savePersonScopeType(String personScopeType){
        sharedPreferencesUtil.saveData(ShareName.PersonScopeType, personScopeType);
    }


    /**
     * 获取注册个人范围名稱
     */
    public String getPersonScopeType(){
        return (String) sharedPreferencesUtil.getData(ShareName.PersonScopeType, "");
    }


    /**
     * 保存注册个人范围ID
     * @param personScopeId
     */
    public void savePersonScopeId(int personScopeId){
        sharedPreferencesUtil.saveData(ShareName.PersonScopeId, personScopeId);
    }


    /**
     * 获取注册个人范围ID
     * @return
     */
    public int getPersonScopeId(){
        return (int) sharedPreferencesUtil.getData(ShareName.PersonScopeId,0);
    }




    /**
     * 保存注册个人年龄类型名称
     * @param ageType
     */
    public void saveAgeType(String ageType){
        sharedPreferencesUtil.saveData(ShareName.AgeType,ageType);
    }

    /**
     * 获取注册个人年龄段名称
     * @return
     */
    public String getAgeType(){
        return (String) sharedPreferencesUtil.getData(ShareName.AgeType,"");
    }

    /**
     * 保存注册个人年龄段ID
     * @param ageTypeId
     */
    public void saveAgeTypeId(int ageTypeId){
        // Saved under ShareName.AgeId, the same key getAgeTypeId reads, not under a key named
        // after the method.
        sharedPreferencesUtil.saveData(ShareName.AgeId,ageTypeId);
    }


    /**
     * 获取注册个人年龄段ID
     */
    public int getAgeTypeId(){
         return (int) sharedPreferencesUtil.getData(ShareName.AgeId,0);
    }


    /**
     * 保存状态：判断是否是推荐对象
     * @param isRecommendPerson
     */
    public void saveIsRecommendPerson(boolean isRecommendPerson){
        sharedPreferencesUtil.saveData(ShareName.IsRecommendPerson,isRecommendPerson);
    }


    /**
     * 是否是推荐人
     */
    public boolean getIsRecommendPerson(){
        return (boolean) sharedPreferencesUtil.getData(ShareName.IsRecommendPerson,false);
    }

    /**
     * 信息完整度 ：判断是否需要提示完成信息
     * @param needCompleteInfo
     */
    public void saveNeedCompleteInfo(boolean needCompleteInfo){
        sharedPreferencesUtil.saveData(ShareName.IsNeedCompleteInfo,needCompleteInfo);
    }

    public boolean getNeedCompleteInfo(){
        // Defaults to false, so the flag stays off until saveNeedCompleteInfo(true) has been
        // stored.
        return (boolean) sharedPreferencesUtil.getData(ShareName.IsNeedCompleteInfo,false);
    }

}
