/*
 * Runs a two-step account cancellation: the user enters their password, and the app checks it
 * against the stored phone number before deleting the account. toNest validates the input and
 * calls checkPwd, which posts with request code 1. A good answer goes through initJson to a
 * confirm dialog, and confirming calls cancelUser, which posts with request code 2. The base class
 * sends each answer back to requestJsonOnSucceed or requestJsonOnError with the same code. That
 * shared code is the only thing tying an answer to the request that asked for it.
 */
package org.braviren.xuepu.activity;

import org.braviren.xuepu.HttpUrlConstant;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.R;
import org.braviren.xuepu.request.CkeckPwdEntity;
import org.braviren.xuepu.request.MobileEntity;
import org.braviren.xuepu.response.BaseResponse;

/**
 * 注销校验
 *
 */
public class CancelFirstActivity extends TBaseActivity {

    @Bind(R.id.regi_passwore_edt)
    EditText editText;
    /**
     * Disabled while the password check is pending, and enabled again by initJson or by the code-1
     * error branch.
     */
    @Bind(R.id.next_btn)
    TextView textView;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_check_pwd);
        // Binding has to come after setContentView, because the generated binder looks the views
        // up in the layout that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    @OnClick({R.id.next_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                toNest();
                break;
        }
    }

    private void toNest() {
        // Trimming makes whitespace-only input count as empty: "  " becomes "", shows the prompt
        // and returns with the button still enabled.
        String pwd = editText.getText().toString().trim();
        if(pwd.isEmpty()){ToastorByShort("请输入密码");return;}
        // Disabling the button before sending blocks a second check request while the first one is
        // still pending.
        textView.setEnabled(false);
        checkPwd(pwd);
    }

    private void checkPwd(String pwd) {
        showProDialog("正在验证密码，请稍等");
        CkeckPwdEntity ckeckPwdEntity = new CkeckPwdEntity();
        ckeckPwdEntity.setPassword(pwd);
        ckeckPwdEntity.setMobile(mShareUtil.getUserPhone());
        // setHttpParams fills the shared httpParams, which the next line sends, so it must run
        // first.
        setHttpParams(ckeckPwdEntity);
        // Request code 1 routes the answer to initJson, or to the code-1 error branch.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.CHECK_PWD,httpParams,1);
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        super.requestJsonOnError(requestCode);
        // A code-2 error does not touch the button, because initJson already enabled it again when
        // the check came back.
        switch (requestCode) {
            case 1:
                ToastorByShort("验证失败，请重试！");
                textView.setEnabled(true);
                break;
            case 2:
                ToastorByShort("注销失败！");
                break;
        }
    }

    @Override
    public void requestJsonOnSucceed(String responSucceed, int requestCode) {
        super.requestJsonOnSucceed(responSucceed, requestCode);
        switch (requestCode) {
            case 1:
                initJson(responSucceed);
                break;
            case 2:
                initCancelJson(responSucceed);
                break;
        }
    }

    private void initCancelJson(String responSucceed) {
        BaseResponse baseResponse = getTByJsonString(responSucceed,BaseResponse.class);
        // isMsg being true means the server accepted the cancellation; otherwise the server's own
        // message is shown.
        if(baseResponse.isMsg()){
            ToastorByShort("账户注销成功");
            //跳转登录
            startNextActivity(LoginActivity.class,true);
        }else{
            ToastorByShort(baseResponse.getMessage());
        }
    }

    private void initJson(String responSucceed) {
        // The button is enabled again before parsing, so the user can retry after a wrong
        // password.
        textView.setEnabled(true);
        BaseResponse baseResponse = getTByJsonString(responSucceed,BaseResponse.class);
        // Only a successful check goes on to the confirmation; a failure shows the server's
        // message and stops.
        if(!baseResponse.isMsg()){ToastorByShort(baseResponse.getMessage());return;}
        toNextActivity();
    }

    private void toNextActivity() {
        // Only the OK callback is supplied, so the delete request is sent only when the user
        // confirms.
        showNoticeDialog("账户注销后将无法登录，确定注销当前账号?", "确定", true, "取消", new NoticeDialogOkClickEvent() {
            @Override
            public void okClick() {
                cancelUser();

            }
        }, R.color.black,R.color.red_title);
    }

    private void cancelUser() {
        showProDialog("正在注销账户，请稍等");
        MobileEntity mobileEntity = new MobileEntity();
        mobileEntity.setMobile(mShareUtil.getUserPhone());
        setHttpParams(mobileEntity);
        // Request code 2 routes the answer to initCancelJson, or to the code-2 error branch.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.CANCEL_USER,httpParams,2);
    }
}
