package org.braviren.xuepu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.FindPasswordEntity;
import org.braviren.xuepu.request.MobileEntity;
import org.braviren.xuepu.request.RegisterEntity;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.response.RegisterCodeResponse;
import org.braviren.xuepu.utils.MyCountDownTime;
import org.selreza.com.cn.utils.StringUtils;
import org.selreza.com.cn.utils.TelephoneUtil;

/**
 * 注册第一步：手机号、验证码、密码，通过后进入RegisterNextActivity填写个人信息
 */
public class RegisterActivity extends TBaseActivity {
    private EditText phoneEdt;
    private EditText codeEdt;
    private EditText passwordEdt;
    private Button sendBtn;
    private ImageView showImg;

    private MyCountDownTime countDownTime;
    private boolean isShow;
    private RegisterCodeResponse registerCodeResponse;
    private String userPhone;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_register);
        phoneEdt = (EditText) findViewById(R.id.register_phone_edt);
        codeEdt = (EditText) findViewById(R.id.register_code_edt);
        passwordEdt = (EditText) findViewById(R.id.register_password_edt);
        sendBtn = (Button) findViewById(R.id.register_code_send_btn);
        showImg = (ImageView) findViewById(R.id.register_password_show);
        sendBtn.setOnClickListener(this);
        showImg.setOnClickListener(this);
        findViewById(R.id.register_next_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_code_send_btn:
                if (checkPhone()) {
                    checkIsRegister();
                }
                break;
            case R.id.register_next_tv:
                if (checkCodePassword()) {
                    String code = codeEdt.getText().toString().trim();
                    if (registerCodeResponse != null && code.equals(registerCodeResponse.getCode()) && userPhone.equals(registerCodeResponse.getPhone())) {
                        toRegisterNext(code);
                    } else {
                        ToastorByShort("验证码不正确或验证码与手机号不匹配");
                    }
                }
                break;
            // 显示/隐藏密码
            case R.id.register_password_show:
                if (isShow) {
                    showImg.setSelected(false);
                    passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    showImg.setSelected(true);
                    passwordEdt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                passwordEdt.setSelection(passwordEdt.getText().length());
                isShow = !isShow;
                break;
        }
    }

    /**
     * 1.检测手机号码格式 true 成功  false 失败
     */
    private boolean checkPhone() {
        userPhone = phoneEdt.getText().toString().trim();
        if (StringUtils.isPhone(userPhone)) {
            return true;
        } else {
            ToastorByLong("请输入正确的手机号码");
            return false;
        }
    }

    /**
     * 2.验证码密码的验证
     */
    private boolean checkCodePassword() {
        if (!checkPhone()) {
            return false;
        }
        String password = passwordEdt.getText().toString().trim();
        if (password.isEmpty()) {
            ToastorByLong("密码不能为空");
            return false;
        } else if (password.length() < 6) {
            ToastorByLong("密码不能小于六个字符");
            return false;
        } else if (codeEdt.getText().toString().trim().isEmpty()) {
            ToastorByLong("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Request code 1: is the number registered already? Msg true means it is.
     */
    private void checkIsRegister() {
        MobileEntity entity = new MobileEntity();
        entity.setMobile(userPhone);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetIsRegister, httpParams, 1);
    }

    /**
     * Request code 2: the server sends the code by SMS and echoes the phone and code back.
     */
    private void getCode() {
        FindPasswordEntity entity = new FindPasswordEntity();
        entity.setMobile(userPhone);
        entity.setIp(TelephoneUtil.getIpAddress(this));
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.RegistGetCode, httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requst_type) {
        super.requestJsonOnSucceed(json, requst_type);
        switch (requst_type) {
            case 1:
                BaseResponse baseResponse = getTByJsonString(json, BaseResponse.class);
                if (baseResponse != null && baseResponse.isMsg()) {
                    ToastorByShort("该手机号已注册，请直接登录");
                } else {
                    getCode();
                }
                break;
            case 2:
                registerCodeResponse = getTByJsonString(json, RegisterCodeResponse.class);
                if (registerCodeResponse.isMsg()) {
                    ToastorByShort("验证码请求成功");
                    if (countDownTime == null) {
                        countDownTime = new MyCountDownTime(60000, 1000, sendBtn, "重新发送");
                    }
                    countDownTime.start();
                } else {
                    ToastorByShort(registerCodeResponse.getMessage());
                }
                break;
        }
    }

    /**
     * The second step sends the whole entity. The login screen gets the phone back so it is
     * filled in when the user returns to log in.
     */
    private void toRegisterNext(String code) {
        RegisterEntity entity = new RegisterEntity();
        entity.setMobile(userPhone);
        entity.setPassword(passwordEdt.getText().toString().trim());
        entity.setMobileCheckCode(code);
        entity.setIp(TelephoneUtil.getIpAddress(this));
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        Intent result = new Intent();
        result.putExtra("Phone", userPhone);
        setResult(LoginActivity.RESULT, result);
        startNextActivity(bundle, RegisterNextActivity.class, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTime != null) {
            countDownTime.cancel();
        }
    }
}
