/*
 * Login screen that reads a mobile number and password, checks them, and posts a login request
 * under request code 1. On a successful reply it stores the user's profile in shared preferences
 * and either finishes or leaves through toMainActivity. The reply comes back through
 * requestJsonOnSucceed or requestJsonOnError, and a failed request is resent once, guarded by
 * loginRetried, which each submit resets. Registration is opened for a result so a returned phone
 * number fills the phone field. When either text field gains focus, the pressed state, icons and
 * hint colours of both rows switch to mark the active one.
 */
package org.braviren.xuepu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.model.TableListModel;
import org.braviren.xuepu.model.UserInfoModel;
import org.braviren.xuepu.request.LoginEntity;
import org.braviren.xuepu.response.UserInfoResponse;
import org.braviren.xuepu.utils.EaseMobManager;
import org.selreza.com.cn.utils.StringUtils;

public class LoginActivity extends TBaseActivity implements View.OnFocusChangeListener {
    @Bind(R.id.img_back)
    RelativeLayout backImg;
    @Bind(R.id.login_name_ll)
    LinearLayout nameLl;
    @Bind(R.id.login_password_ll)
    LinearLayout passwordLl;
    @Bind(R.id.regi_phone_img)
    ImageView phoneImg;
    @Bind(R.id.regi_phone_lock)
    ImageView pwdImg;
    @Bind(R.id.edt_phone)
    EditText phoneEdt;
    @Bind(R.id.edt_password)
    EditText passwordEdt;
    @Bind(R.id.tv_submit)
    TextView submitTv;
    @Bind(R.id.login_password_show)
    ImageView passwordImg;
    @Bind(R.id.login_regi_tv)
    TextView regiTv;

    private static final String TAG="LoginActivity";
    /**
     * Read from the "needFinish" extra; when true, a successful login just finishes and skips
     * toMainActivity.
     */
    private boolean needFinish;
    //进入登录页的类型，0 时返回上一页，否则进入主页
    private  int entraceType=0;
    /**
     * Trimmed field text captured at submit and read again on error; userPwd is what savePassword
     * stores after a successful login.
     */
    private String userPhone;
    private String userPwd;
    /**
     * Request code for RegisterActivity; RESULT is the result code that activity must return for
     * its phone number to be used.
     */
    public static final int REQUEST=10001;
    public static final int RESULT=20001;
    private EaseMobManager easeMobManager;
    /**
     * False before each submit and set true when the single automatic resend goes out, so a second
     * error dismisses the dialog instead of retrying.
     */
    private boolean loginRetried;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        easeMobManager = new EaseMobManager();
        entraceType=getIntent().getIntExtra("updateType",0);
        needFinish=getIntent().getBooleanExtra("needFinish",false);
        mShareUtil.saveNeedGetMenu(true);
        mShareUtil.saveSignState(false);
        clearUserInfo();
        mShareUtil.saveisfirst("1");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Both fields share this activity as focus listener; onFocusChange tells them apart by
        // view id.
        phoneEdt.setOnFocusChangeListener(this);
        passwordEdt.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.activity_login_weixin_img,R.id.forget_pwd,R.id.img_back,R.id.login_password_show,R.id.login_regi_tv,R.id.tv_submit})
    public void btnClick(View view){
        switch(view.getId()){
            case R.id.activity_login_weixin_img:
                toWeiXinLogin();
                break;
            case R.id.forget_pwd:
                startNextActivity(FindPasswordActivity.class);
                break;
            case R.id.img_back:
                toMainActivity();
                break;
            case R.id.login_password_show:
                // Selected state means the password is shown as plain text; each click flips it
                // and the input type together.
                if (passwordImg.isSelected()) {
                    passwordImg.setSelected(false);
                    passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Moves the cursor back to the end of the text after the input type changes.
                    passwordEdt.setSelection(passwordEdt.getText().length());
                } else {
                    passwordImg.setSelected(true);
                    passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordEdt.setSelection(passwordEdt.getText().length());
                }
                break;
            case R.id.login_regi_tv:
                toRegisterActivity();
                break;
            case R.id.tv_submit:
                // Trimmed, so input of only spaces counts as empty in checkUserInfo.
                userPhone=phoneEdt.getText().toString().trim();
                userPwd=passwordEdt.getText().toString().trim();
                if(checkUserInfo()){
                   LoginEntity entity=new LoginEntity();
                    entity.setMobile(userPhone);
                    entity.setPassWord(userPwd);
                    setHttpParams(entity);
                    // Reset so every new submit gets its own single retry.
                    loginRetried=false;
                    // Code 1 routes the reply to case 1 in requestJsonOnSucceed and
                    // requestJsonOnError.
                    webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.LoginNew, httpParams, 1);
                    showProDialog("正在登录，请稍候..");
                }
        }
    }

    private void toWeiXinLogin() {

    }

    private void toRegisterActivity() {
        Intent intent =new Intent(LoginActivity.this,RegisterActivity.class);
        // Opened with REQUEST so the result comes back to onActivityResult and on to
        // getRegisterResult.
        startActivityForResult(intent,REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST:
                getRegisterResult(resultCode, data);
                break;
        }
    }

    private void getRegisterResult(int resultCode, Intent data) {
        switch (resultCode){
            // Only RESULT fills the field; any other result code, such as a cancel, leaves the
            // phone field as it was.
            case RESULT:
                Bundle bundle =data.getExtras();
                if(bundle!=null){
                    // A bundle without "Phone" gives "", which empties the field.
                    String phone=bundle.getString("Phone","");
                    phoneEdt.setText(phone);
                }
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String returninfo, int requestCode) {
        super.requestJsonOnSucceed(returninfo, requestCode);
        Log.i(TAG, "requestJsonOnSucceed: "+requestCode);
        UserInfoResponse infoResponse=null;
        switch (requestCode){
            case 1:
                infoResponse=getTByJsonString(returninfo, UserInfoResponse.class);
                // The server message is shown before the outcome is checked, so a failed login
                // shows it and then the fixed error toast.
                ToastorByShort(infoResponse.getMessage());
                // Success needs both the msg flag and a nonzero user ID; for example msg true with
                // ID 0 is handled as wrong credentials.
                if(infoResponse.isMsg()&&infoResponse.getInfo().getID()!=0){
                    setUserInfo(infoResponse);
                    // When needFinish is set, the activity finishes here without toMainActivity,
                    // so saveNeedCompleteInfo is not updated on this path.
                    if (needFinish) {
                        finish();
                    } else {
                        toMainActivity();
                    }
                }else{
                    ToastorByShort("账号或密码错误");
                    dissmissProDialog();
                }
                break;
        }
    }

    private void toMainActivity() {
        // After a login this reads the real name just saved by setUserInfo; from the back button
        // it reads whatever name was stored before.
        mShareUtil.saveNeedCompleteInfo(isNeedCompleteInfo());
        if(entraceType==0){
            // 20002 tells the calling screen this page was left from here, either by login or by
            // back.
            setResult(20002);
            finish();
        }else{
            startNextActivity(MainActivity.class, true);
        }
    }

    private boolean isNeedCompleteInfo() {
        String name=mShareUtil.getUserRealName();
        // No stored name (null) or an empty one both mean the profile still needs completing.
        return name==null||name.isEmpty();
    }

    private void setUserInfo(UserInfoResponse infoResponse) {
        UserInfoModel userInfoModel=infoResponse.getInfo();
        // The chat account is registered with the user's mobile, and both callbacks are empty, so
        // saving and navigation go on without waiting for it.
        easeMobManager.registerEaseMob(userInfoModel.getMobile(), new EaseMobManager.EaseMobCautionInterface() {
            @Override
            public void setLoginResult(boolean isHaveAccount) {

            }

            @Override
            public void setRegisterResult(boolean isSucess) {

            }
        });
        mShareUtil.saveUserId(userInfoModel.getID());
        mShareUtil.saveCode(userInfoModel.getCode());
        mShareUtil.saveIdLogin(true);
        mShareUtil.saveUserImg(userInfoModel.getHeadImg());
        mShareUtil.saveUserRealName(userInfoModel.getRealName());
        mShareUtil.saveUserSex(userInfoModel.getSex());
        mShareUtil.saveUserNickName(userInfoModel.getNickName());
        mShareUtil.saveUserPhone(userInfoModel.getMobile());
        mShareUtil.saveUserType(userInfoModel.getType());
        mShareUtil.saveUserCompany(userInfoModel.getCompanyName());
        mShareUtil.saveUserJob(userInfoModel.getPositionName());
        mShareUtil.saveUserDeptName(userInfoModel.getDeptName());
        mShareUtil.saveUserEasemobName(userInfoModel.getEasemobName());
        mShareUtil.saveUserEasemobPwd(userInfoModel.getEasemobPwd());
        mShareUtil.saveSignState(userInfoModel.isSignState());
        // The password comes from the typed, trimmed text, not from the response.
        mShareUtil.savePassword(userPwd);
        // The day count is placed between two string resources, e.g. prefix + 5 + suffix.
        mShareUtil.saveSignDateCounts(getString(R.string.signin_date1)+userInfoModel.getSignDaysCounts()+getString(R.string.signin_date2));
        TableListModel tableListModel =new TableListModel();
        // The tag list is wrapped in a TableListModel and stored as one JSON string.
        tableListModel.setList(userInfoModel.getTag());
        mShareUtil.saveUserTable(getJsonStringByObject(tableListModel));
        mShareUtil.saveCourseName(userInfoModel.getCourseName());
        mShareUtil.saveWorkPost(userInfoModel.getWorkPost());
        mShareUtil.saveRegisterAddressType(userInfoModel.getRegisterAddressType());
        mShareUtil.saveAgeType(userInfoModel.getAgeType());
        mShareUtil.savePersonScopeType(userInfoModel.getPersonScopeType());
        mShareUtil.saveIsRecommendPerson(userInfoModel.isIsRecommendPerson());
        mShareUtil.saveAgeTypeId(userInfoModel.getAgeId());
        mShareUtil.saveRegisterAddressId(userInfoModel.getRegisterAddressId());
        mShareUtil.savePersonScopeId(userInfoModel.getPersonScopeId());
        mShareUtil.saveIndustryId(userInfoModel.getIndustryId());
        mShareUtil.saveWorkPostId(userInfoModel.getWorkId());
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        switch (requestCode){
            case 1:
                // Fields are read again so edits made while the request was pending are used for
                // the retry.
                userPhone=phoneEdt.getText().toString().trim();
                userPwd=passwordEdt.getText().toString().trim();
                // First error with valid input: loginRetried becomes true and the request is
                // resent with the dialog still showing; a second error, or input that now fails
                // checkUserInfo, takes the else branch and dismisses it.
                if(!loginRetried&&checkUserInfo()){
                    loginRetried=true;
                    LoginEntity entity=new LoginEntity();
                    entity.setMobile(userPhone);
                    entity.setPassWord(userPwd);
                    setHttpParams(entity);
                    webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.LoginNew, httpParams, 1);
                }else{
                    dissmissProDialog();
                }
        }
    }

    /**
     * Checks in order (empty phone, phone format, empty password); the first failure shows its
     * toast and returns false, so only one message appears.
     */
    private boolean checkUserInfo() {
        if(userPhone.isEmpty()){
            ToastorByLong("手机号号码不能为空");
            return  false;
        }else if(!StringUtils.isPhone(userPhone)){
            ToastorByShort("请输入正确的手机号");
            return false;
        }else if(userPwd.isEmpty()){
            ToastorByLong("密码不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()){
            case R.id.edt_phone:
                // Only gaining focus acts; the row losing focus is updated when the other field
                // gains it, since every branch sets both rows.
                if(hasFocus){
                    setPressed(true,false);
                    setImageViewShow(R.drawable.icon_user_white, R.drawable.icon_suo_gray);
                    setHintTextColor(R.color.white,R.color.white60);
                }
                break;
            case R.id.edt_password:
                if(hasFocus){
                    setPressed(false,true);
                    setImageViewShow(R.drawable.icon_user_gray,R.drawable.icon_suo_white);
                    setHintTextColor(R.color.white60,R.color.white);
                }
        }
    }

    /**
     * Sets both rows on every call so exactly one row shows as pressed.
     */
    private void setPressed(boolean isNamePressed,boolean isPasswordPressed){
        nameLl.setPressed(isNamePressed);
        passwordLl.setPressed(isPasswordPressed);
    }

    private void setImageViewShow(int userImg,int pwdImg){
        phoneImg.setImageResource(userImg);
        // this. is needed because the parameter pwdImg shadows the field of the same name.
        this.pwdImg.setImageResource(pwdImg);
    }

    /**
     * Arguments are colour resource ids, resolved through getResources().getColor before being
     * applied.
     */
    private void setHintTextColor(int namHint,int pwdHint){
        phoneEdt.setHintTextColor(getResources().getColor(namHint));
        passwordEdt.setHintTextColor(getResources().getColor(pwdHint));
    }
}
