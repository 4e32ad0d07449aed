/*
 * Changes the logged-in user's password. A submit click first runs checkPassword, which reads the
 * fields into oldPwd and newPwd and rejects bad input. A valid form is sent with the stored user
 * id and code under request code 1. The answer arrives in requestJsonOnSucceed. On success it
 * saves the new password locally and closes the screen.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.UpdateUserPwdEntity;
import org.braviren.xuepu.response.BaseResponse;

/**
 * 修改密码activity
 *
 */
public class ChangePwdActivity extends TBaseActivity {

    @Bind(R.id.act_changepwd_oldpwd_edt)
    EditText oldPwdEd;
    @Bind(R.id.act_changepwd_newpwd_edt)
    EditText newPwdEd;
    @Bind(R.id.act_changepwd_newpwd_sure_edt)
    EditText newPwdSureEd;

    /**
     * Set by checkPassword at submit time and read again when the answer arrives, so the saved
     * password is the one that was sent.
     */
    private String oldPwd,newPwd;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.act_changepwd);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    @OnClick({R.id.act_changepwd_submit_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_changepwd_submit_btn:
                // checkPassword must run before the entity is built, because it fills oldPwd and
                // newPwd.
                if(checkPassword()){
                    UpdateUserPwdEntity updateUserPwdEntity = new UpdateUserPwdEntity();
                    updateUserPwdEntity.setOldPwd(oldPwd);
                    updateUserPwdEntity.setNewPwd(newPwd);
                    updateUserPwdEntity.setUserId(mShareUtil.getUserId());
                    updateUserPwdEntity.setCode(mShareUtil.getCode());
                    // The request JSON is written into the shared httpParams directly, and must be
                    // in place before the post below.
                    httpParams.putJsonParams(getJsonStringByObject(updateUserPwdEntity));
                    showProDialog("数据提交中,请稍后...");
                    webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.UpdateUserPassword,httpParams,1);
                }
                break;
        }
    }

    /**
     * 验证用户输入的密码
     */
    private boolean checkPassword() {
        // Only the new password is validated; the old one is passed on after trimming, as typed.
        oldPwd = oldPwdEd.getText().toString().trim();
        newPwd = newPwdEd.getText().toString().trim();
        String newPwdSure = newPwdSureEd.getText().toString().trim();
        // The checks run in order, and the first failure wins: "abc" fails the length rule, while
        // "abcdef" with confirmation "abcdeg" fails the match rule.
        if(newPwd.isEmpty()){
            ToastorByShort("密码不能为空");
            return false;
        }else if(newPwd.length()<6){
            ToastorByShort("密码不能少于六个字符");
            return false;
        }else if(!newPwdSure.equals(newPwd)){
            ToastorByShort("两次输入新密码不一致");
            return false;
        }else{
            return true;
        }
    }

    @Override
    public void requestJsonOnSucceed(String responSucceed,int requestCode) {
        super.requestJsonOnSucceed(responSucceed, requestCode);

        switch(requestCode){
            case 1:
                BaseResponse baseResponse = getTByJsonString(responSucceed, BaseResponse.class);
                // Success is read from the message text being exactly "1"; any other value, null
                // included, shows the failure toast.
                if("1".equals(baseResponse.getMessage())){
                    ToastorByShort("密码修改成功");
                    // Saved only after the server confirms, so the stored password never runs
                    // ahead of the account's real password.
                    mShareUtil.savePassword(newPwd);
                    finish();
                }else{
                    ToastorByShort("密码修改失败");
                }
                break;
        }
    }
}
