/*
 * Lets a logged-in user pick man or woman and sends that choice to the server. setRootView
 * inflates the layout and binds the views. initData checks the button that matches the stored sex,
 * and initWidget attaches the listener that keeps sex (0 for man, 1 for woman) in step with the
 * checked button and recolors the labels. Submitting posts sex with request code 1. The success
 * callback then stores the submitted value locally and closes the screen, but only when the
 * reply's message is "1".
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.UserInfoRequest;
import org.braviren.xuepu.response.BaseResponse1;

public class UpdateSexActivity extends TBaseActivity implements CompoundButton.OnCheckedChangeListener {


    @Bind(R.id.sex_layout_man_rb)
    RadioButton manRb;
    @Bind(R.id.sex_layout_wuman_rb)
    RadioButton wumanRb;
    @Bind(R.id.sex_layout_submit_btn)
    Button submitBtn;

    /**
     * Tracks the currently checked radio button. initData sets it from the stored sex, the
     * listener on each change.
     */
    private int sex = 0;
    /**
     * Holds the value sent by the last submit. On success the handler stores this value, not sex,
     * so a choice changed while the request is pending is not saved as if it had been sent.
     */
    private int saveSex = 0;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.sex_layout);
        // Binding must follow setContentView, because the binder looks up the three views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        if (checkIsLogin()) {
            // The field starts as the stored value, so submitting unchanged keeps it. Any stored
            // value other than 0 checks the woman button, and if the user is not logged in, no
            // button is checked.
            sex = mShareUtil.getUserSex();
            if (sex == 0) {
                manRb.setChecked(true);
            } else {
                wumanRb.setChecked(true);
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        //监听
        manRb.setOnCheckedChangeListener(this);
        wumanRb.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.sex_layout_submit_btn})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.sex_layout_submit_btn:
                submitSex();
                break;
        }
    }

    /**
     * submit sex
     */
    private void submitSex() {
        UserInfoRequest info = new UserInfoRequest();
        info.setUserId(mShareUtil.getUserId());
        info.setCode(mShareUtil.getCode());
        info.setType(2);
        // The content is the sex code as text; for example, with the woman button checked it is
        // "1".
        info.setContent(sex + "");
        setHttpParams(info);
        webHttpconnection.jsonPostValueRemoveCache(
                HttpUrlConstant.UpdateNickAndSex, httpParams, 1);
        // The value is taken right after the request is queued, so it matches what was posted.
        saveSex = sex;
    }

    @Override
    public void requestJsonOnSucceed(String msg, int requestcode) {
        super.requestJsonOnSucceed(msg, requestcode);
        switch (requestcode) {
            case 1:
                BaseResponse1 response1 = getTByJsonString(msg,
                        BaseResponse1.class);
                // Success needs both the msg flag and a message of exactly "1". Either failure
                // only shows a toast, leaving the stored sex and the screen unchanged.
                if (response1.isMsg()) {
                    if (response1.getMessage().equals("1")) {
                        mShareUtil.saveUserSex(saveSex);
                        finish();
                        ToastorByShort("性别修改成功");
                    } else {
                        ToastorByShort("性别修改失败");
                    }
                } else {
                    ToastorByShort("性别修改失败");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Only a checked event changes sex. An unchecked event just resets that button's text to
        // the neutral color.
        switch (id) {
            case R.id.sex_layout_man_rb:
                if (isChecked) {
                    setRadioTextColor(manRb, R.color.red_title);
                    sex = 0;
                } else {
                    setRadioTextColor(manRb, R.color.pdf_teacher_test);
                }
                break;
            case R.id.sex_layout_wuman_rb:
                if (isChecked) {
                    sex = 1;
                    setRadioTextColor(wumanRb, R.color.sex_wuman_text);
                } else {
                    setRadioTextColor(wumanRb, R.color.pdf_teacher_test);
                }
                break;
        }

    }

    /**
     * Resolves a color resource id to its color value before applying it as the button's text
     * color.
     */
    private void setRadioTextColor(RadioButton rb, int colorId) {
        rb.setTextColor(getResources().getColor(colorId));
    }
}
