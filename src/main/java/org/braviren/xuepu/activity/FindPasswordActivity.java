/*
 * Resets a forgotten password in two server round trips. The send button validates the phone
 * number and posts a code request (type 1); the reply is stored and starts a 60-second countdown
 * on the button. Next checks phone, password and code, compares the typed code and phone against
 * the stored reply, and only then posts the new password (type 4). A "1" reply opens the login
 * screen and finishes. An SMS receiver registered in setRootView fills the code field, and
 * onDestroy unregisters it.
 */
package org.braviren.xuepu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.broadcast.SmsReceiver;
import org.braviren.xuepu.request.FindPasswordEntity;
import org.braviren.xuepu.request.FindPasswordNewRequest;
import org.braviren.xuepu.response.BaseResponse;
import org.braviren.xuepu.response.RegisterCodeResponse;
import org.braviren.xuepu.utils.MyCountDownTime;
import org.selreza.com.cn.utils.StringUtils;
import org.selreza.com.cn.utils.TelephoneUtil;

public class FindPasswordActivity extends TBaseActivity {

    @Bind(R.id.find_pwd_edt)
    EditText phoneEdt;
    @Bind(R.id.find_pwd_code_edt)
    EditText codeEdt;
    @Bind(R.id.find_passwore_edt)
    EditText passwordEdt;
    @Bind(R.id.find_pwd_code_send_btn)
    Button sendBtn;
    @Bind(R.id.find_pwd_next)
    TextView nextTv;
    @Bind(R.id.find_password_show)
    ImageView showImg;

    /**
     * Created on the first successful code request and restarted on later ones.
     */
    private MyCountDownTime countDownTime;
    /**
     * False at start, so the first tap on the eye image reveals the password.
     */
    private boolean isShow;
    /**
     * Last code-request reply, kept even when it reports failure; stays null until a type 1 reply
     * arrives.
     */
    private RegisterCodeResponse registerCodeResponse;
    /**
     * Rewritten by every checkPhone call, even when the number fails validation, so it holds the
     * number last read from the field.
     */
    protected String userPhone;

    private BroadcastReceiver mySmsReceiver = new MySmsReceiver();
    String ACTION_SMS_RECIVER = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(getLayoutRes());
        // Binding must come before registering the receiver, because onReceive writes into
        // codeEdt.
        ButterKnife.bind(this);
        //注册广播接收器 绑定Action
        registSmsReciver();
    }

    @OnClick({R.id.find_pwd_code_send_btn, R.id.find_pwd_next, R.id.find_password_show})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.find_pwd_code_send_btn:
                if (checkPhone()) {
                    getCode();
                }
                break;
            case R.id.find_pwd_next:
                String code = codeEdt.getText().toString().trim();
                if (checkCodePassword()) {
                    // checkCodePassword has just refreshed userPhone, so the phone check fails if
                    // the field changed after the code was sent. Example: a code requested for one
                    // number, with the field then edited to another, reaches the toast instead of
                    // submit.
                    if (registerCodeResponse != null && code.equals(registerCodeResponse.getCode()) && userPhone.equals(registerCodeResponse.getPhone())) {
                        submit(code);
                    } else {
                        ToastorByShort("验证码不正确或验证码与手机号不匹配");
                    }
                }
                break;
            // 显示/隐藏密码
            case R.id.find_password_show:
                if (isShow) {
                    showImg.setSelected(false);
                    // Changing the input type moves the caret, so setSelection puts it back at the
                    // end of the text.
                    passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordEdt.setSelection(passwordEdt.getText().length());
                } else {
                    showImg.setSelected(true);
                    passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordEdt.setSelection(passwordEdt.getText().length());
                }
                // Flipped after the branch, so isShow describes the state just applied.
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
        // Checks run in this order: phone, empty password, password shorter than six, empty code.
        // The first failure shows its toast and stops. Running checkPhone first also refreshes
        // userPhone for the comparison in btnClick.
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
        } else {
            String code = codeEdt.getText().toString().trim();
            if (code.isEmpty()) {
                ToastorByLong("验证码不能为空");
                return false;
            }
        }
        return true;
    }

    protected int getLayoutRes() {
        return R.layout.activity_find_password;
    }

    /**
     * 验证码通过后提交新密码
     */
    protected void submit(String code) {
        FindPasswordNewRequest resquest = new FindPasswordNewRequest();
        resquest.setMobile(userPhone);
        resquest.setMobileCheckCode(code);
        resquest.setNewPwd(passwordEdt.getText().toString().trim());
        setHttpParams(resquest);
        // Tag 4 lets requestJsonOnSucceed tell this reply apart from the code request.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.FindPasswordNew, httpParams, 4);
    }

    protected void getCode() {
        // The password-recovery code URL; the overload below takes any URL.
        getCode(HttpUrlConstant.ForgetPasswordGetCode);
    }

    /**
     * Request code 1: the server sends the code by SMS and echoes the phone and code back.
     */
    protected void getCode(String url) {
        FindPasswordEntity entity = new FindPasswordEntity();
        entity.setMobile(userPhone);
        entity.setIp(TelephoneUtil.getIpAddress(this));
        setHttpParams(entity);
        // Tag 1 routes the reply to the code-handling branch of requestJsonOnSucceed.
        webHttpconnection.jsonPostValueRemoveCache(url, httpParams, 1);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requst_type) {
        super.requestJsonOnSucceed(json, requst_type);
        switch (requst_type) {
            case 1:
                // Stored before checking isMsg, so a failed reply also replaces the earlier one
                // used by Next.
                registerCodeResponse = getTByJsonString(json, RegisterCodeResponse.class);
                boolean mag = registerCodeResponse.isMsg();
                if (mag) {
                    ToastorByShort("验证码请求成功");
                    if (countDownTime == null) {
                        // 60000 ms total with a 1000 ms tick, shown on sendBtn. The timer is built
                        // once and then only restarted.
                        countDownTime = new MyCountDownTime(60000, 1000, sendBtn, "重新发送");
                    }
                    countDownTime.start();
                } else {
                    ToastorByShort(registerCodeResponse.getMessage());
                }
                break;
            case 4:
                BaseResponse baseResponse = getTByJsonString(json, BaseResponse.class);
                String code = baseResponse.getMessage();
                // Success is signalled by the message text "1"; any other message shows the
                // failure toast and keeps the screen open.
                if (code.equals("1")) {
                    ToastorByShort("密码修改成功，请重新登录");
                    Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastorByShort("密码修改失败");
                }
                break;
        }
    }

    private void registSmsReciver() {
        IntentFilter smsFILT = new IntentFilter();
        smsFILT.addAction(ACTION_SMS_RECIVER);
        // Highest priority, so among ordered-broadcast receivers this one gets the SMS first.
        smsFILT.setPriority(Integer.MAX_VALUE);
        registerReceiver(mySmsReceiver, smsFILT);
    }

    private class MySmsReceiver extends SmsReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(context, intent);
            // super.onReceive must run first; the code field then gets whatever getMessage
            // returns.
            codeEdt.setText(getMessage());
        }
    }

   @Override
    protected void onDestroy() {
        super.onDestroy();
       //解绑广播接收器
        if (mySmsReceiver != null) {
            unregisterReceiver(mySmsReceiver);
            mySmsReceiver = null;
        }
    }
}
