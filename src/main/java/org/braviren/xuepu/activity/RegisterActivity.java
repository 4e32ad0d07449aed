package org.braviren.xuepu.activity;

import android.content.Intent;
import android.os.Bundle;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.MobileEntity;
import org.braviren.xuepu.request.RegisterEntity;
import org.braviren.xuepu.response.BaseResponse;
import org.selreza.com.cn.utils.TelephoneUtil;

/**
 * 注册第一步：手机号、验证码、密码（与找回密码同一表单），通过后进入RegisterNextActivity填写个人信息
 */
public class RegisterActivity extends FindPasswordActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register;
    }

    /**
     * Request code 2: is the number registered already? Msg true means it is; otherwise the code is sent.
     */
    @Override
    protected void getCode() {
        MobileEntity entity = new MobileEntity();
        entity.setMobile(userPhone);
        setHttpParams(entity);
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.GetIsRegister, httpParams, 2);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requst_type) {
        super.requestJsonOnSucceed(json, requst_type);
        if (requst_type == 2) {
            BaseResponse baseResponse = getTByJsonString(json, BaseResponse.class);
            if (baseResponse != null && baseResponse.isMsg()) {
                ToastorByShort(baseResponse.getMessage());
            } else {
                getCode(HttpUrlConstant.RegistGetCode);
            }
        }
    }

    /**
     * The second step sends the whole entity. The login screen gets the phone back so it is
     * filled in when the user returns to log in.
     */
    @Override
    protected void submit(String code) {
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
}
