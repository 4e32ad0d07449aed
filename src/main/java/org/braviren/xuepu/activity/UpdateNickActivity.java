/*
 * Lets the user change their nickname. The submit button hides the keyboard and posts the trimmed
 * text, with the stored user id and code, to UpdateNickAndSex as request 1, remembering the text
 * in saveNick. When that request succeeds with message "1", the new nickname is saved locally and
 * the screen closes; otherwise a failure toast is shown.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.UserInfoRequest;
import org.braviren.xuepu.response.BaseResponse1;
import org.braviren.xuepu.utils.KeyBoardUtil;

public class UpdateNickActivity extends TBaseActivity {

    @Bind(R.id.nick_layout_user_nick_et)
    EditText userNickEt;
    @Bind(R.id.nick_layout_submit_btn)
    Button submitBtn;

    //用于保存提交到服务器的昵称
    private String saveNick = "";

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.nick_layout);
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

    @OnClick({R.id.nick_layout_submit_btn})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.nick_layout_submit_btn:
                KeyBoardUtil.hideKeyboard(aty);
                submitNick();
                break;
        }
    }

    @Override
    protected void onStop() {
        // Hides the keyboard whenever the screen leaves view, including after finish on success.
        KeyBoardUtil.hideKeyboard(aty);
        super.onStop();
    }

    /**
     * 提交新的昵称到服务器
     */
    private void submitNick() {
        // An empty or all-space entry is still sent, as an empty string.
        String nick = userNickEt.getText().toString().trim();
        UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.setUserId(mShareUtil.getUserId());
        userInfoRequest.setCode(mShareUtil.getCode());
        userInfoRequest.setType(1);
        userInfoRequest.setContent(nick);
        setHttpParams(userInfoRequest);
        // Index 1 tags the response so requestJsonOnSucceed handles only this request.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.UpdateNickAndSex, httpParams, 1);
        // The local copy is later saved from saveNick, so it matches what was posted even if the
        // text field changes before the response arrives.
        saveNick = nick;
    }

    @Override
    public void requestJsonOnSucceed(String strValue, int index) {
        super.requestJsonOnSucceed(strValue, index);
        if (index == 1) {
            BaseResponse1 baseResponse1 = getTByJsonString(strValue, BaseResponse1.class);
            // Both isMsg and a message of exactly "1" are required; anything else counts as
            // failure.
            if (baseResponse1.isMsg() && baseResponse1.getMessage().equals("1")) {
                ToastorByShort("昵称修改成功");
                mShareUtil.saveUserNickName(saveNick);
                finish();
            } else {
                ToastorByShort("昵称修改失败");
            }
        }
    }
}
