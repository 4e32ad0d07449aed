/*
 * Second registration step: it collects name, sex, age band and four workplace choices, then posts
 * the RegisterEntity handed over from the previous screen. On start it requests option lists
 * (request code 1) and fills five lists. Tapping a row opens MyPopupWindow with one list and a
 * type code from 1 to 5. onItemClick uses that code to copy the chosen item's ID into
 * registerEntity and its label into the matching TextView. The register button checks that every
 * text field is filled, then posts with request code 2, whose numeric message decides between
 * error, failure and success.
 */
package org.braviren.xuepu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.adapter.PopupWindowAdapter;
import org.braviren.xuepu.model.ReTypeEntity;
import org.braviren.xuepu.model.ReTypeTwoEntity;
import org.braviren.xuepu.request.RegisterEntity;
import org.braviren.xuepu.response.CodeResponse;
import org.braviren.xuepu.response.RegisterNextResponse;
import org.braviren.xuepu.view.MyPopupWindow;

/**
 * 注册第二步
 */

public class RegisterNextActivity extends TBaseActivity implements PopupWindowAdapter.OnRecyclerViewItemClickListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_age)
    TextView etAge;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.et_work_location)
    TextView etWorkLocation;
    @Bind(R.id.et_work)
    TextView etWork;
    @Bind(R.id.et_work_num)
    TextView etWorkNum;
    @Bind(R.id.et_work_type)
    TextView etWorkType;
    @Bind(R.id.sex_man)
    RadioButton sexMan;
    @Bind(R.id.sex_wuman)
    RadioButton sexWuman;

    /**
     * These five lists are filled by the request-code-1 response and are passed as-is to the
     * popup, so a clicked position indexes back into the same list in onItemClick.
     */
    private List<ReTypeEntity> RegType = new ArrayList<>();
    private List<ReTypeTwoEntity> Industry = new ArrayList<>();
    private List<ReTypeEntity> Employer = new ArrayList<>();
    private List<ReTypeEntity> Workplace = new ArrayList<>();
    private List<ReTypeEntity> AgetType = new ArrayList<>();

    private MyPopupWindow myPopupWindow;

    /**
     * Taken from the intent extra "entity" in setRootView; the choice handlers and goToRegister
     * write their values into this one object, which is then posted.
     */
    private RegisterEntity registerEntity;


    @Override
    public void setRootView() {
        super.setRootView();

        setContentView(R.layout.activity_register_next);

        // Binding must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            registerEntity = (RegisterEntity) bundle.getSerializable("entity");
            // Sex starts as 0, the same value onCheckedChanged stores for sex_man, so an untouched
            // sex choice registers as that option.
            registerEntity.setSex(0);
        }
    }

    @Override
    public void initData() {
        super.initData();

        myPopupWindow = new MyPopupWindow(this);
        rg.setOnCheckedChangeListener(this);

        // Request code 1 routes the reply to the option-list branch of requestJsonOnSucceed.
        webHttpconnection.getValue(HttpUrlConstant.REGISTER_TYPE, 1);

    }

    @Override
    public void requestJsonOnSucceed(String str, int requestCode) {
        super.requestJsonOnSucceed(str, requestCode);

        // The request code ties each reply to its request: 1 is the option lists from initData, 2
        // is the registration post from goToRegister.
        switch (requestCode) {
            case 1:
                if (!TextUtils.isEmpty(str)) {
                    RegisterNextResponse response = getTByJsonString(str, RegisterNextResponse.class);
                    if (response != null && response.getInfo() != null) {
                        // Each sub-list is appended only when present; a null one leaves its list
                        // empty.
                        if (response.getInfo().getRegType() != null) RegType.addAll(response.getInfo().getRegType());
                        if (response.getInfo().getIndustry() != null) Industry.addAll(response.getInfo().getIndustry());
                        if (response.getInfo().getEmployer() != null) Employer.addAll(response.getInfo().getEmployer());
                        if (response.getInfo().getWorkplace() != null) Workplace.addAll(response.getInfo().getWorkplace());
                        if (response.getInfo().getAgetType() != null) AgetType.addAll(response.getInfo().getAgetType());
                    }
                }
                break;
            case 2:
                // Unlike case 1, there is no empty-string check here; an unparsable reply takes
                // the else branch as a failure.
                CodeResponse codeResponse = getTByJsonString(str, CodeResponse.class);

                if (codeResponse != null && codeResponse.isMsg()) {
                    // The message code chooses the result: 0 means a wrong verification code, a
                    // negative value means failure, and a positive value is stored as the user id.
                    // For example, 42 calls saveUserId(42), shows the success toast and closes the
                    // screen.
                    if (codeResponse.getMessage() == 0) {
                        ToastorByShort("验证码错误");
                    } else if (codeResponse.getMessage() < 0) {
                        ToastorByShort("注册失败");
                    } else {
                        mShareUtil.saveUserId(codeResponse.getMessage());
                        ToastorByShort("注册成功请登录");
                        finish();
                    }
                } else {
                    ToastorByShort("注册失败");
                }
                break;
        }
    }


    @OnClick({R.id.ll_work_location, R.id.ll_work, R.id.ll_work_num, R.id.ll_work_type, R.id.regi_btn, R.id.ll_age})
    @Override
    public void onClick(View v) {
        // Each row passes its own list and a type code, and that code must match the case in
        // onItemClick that stores the choice. For example, ll_work_num uses Employer with code 3.
        switch (v.getId()) {
            case R.id.ll_work_location:
                getData(RegType, 1, "请选择工作单位注册地");
                break;
            case R.id.ll_work:
                getData(Industry, 2, "请选择所属行业");
                break;
            case R.id.ll_work_num:
                getData(Employer, 3, "请选择工作人员规模");
                break;
            case R.id.ll_work_type:
                getData(Workplace, 4, "请选择工作岗位");
                break;
            case R.id.regi_btn:
                goToRegister();
                break;
            case R.id.ll_age:
                getData(AgetType, 5, "请选择年龄段");
                break;
        }
    }

    private void goToRegister() {
        // The fields are checked in order and the first empty one shows its message and stops. Sex
        // is not checked because it always holds 0 or 1.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastorByShort("姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(etAge.getText().toString().trim())) {
            ToastorByShort("年龄不能为空");
            return;
        }

        if (TextUtils.isEmpty(etWorkLocation.getText().toString().trim())) {
            ToastorByShort("工作单位注册地不能为空");
            return;
        }

        if (TextUtils.isEmpty(etWork.getText().toString().trim())) {
            ToastorByShort("所属行业不能为空");
            return;
        }

        if (TextUtils.isEmpty(etWorkNum.getText().toString().trim())) {
            ToastorByShort("g工作单位人员不能为空");
            return;
        }

        if (TextUtils.isEmpty(etWorkType.getText().toString().trim())) {
            ToastorByShort("工作岗位不能为空");
            return;
        }
        // Only the name is copied here; the other values were already written into registerEntity
        // by onItemClick and onCheckedChanged.
        registerEntity.setRealName(etName.getText().toString().trim());

        // The entity is handed to setHttpParams before httpParams is posted with request code 2,
        // and the reply is handled in case 2 above.
        setHttpParams(registerEntity);

        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.Regist, httpParams, 2);
    }

    /**
     * The popup is always anchored below etWorkLocation, whichever row was tapped.
     */
    private void getData(List<?> newsList, int type, String title) {
        myPopupWindow.updataList(newsList, type, title);
        myPopupWindow.showAsDropDown(etWorkLocation);
    }

    @Override
    public void onItemClick(String data, int type, int position) {
        myPopupWindow.dismiss();
        switch (type) {
            case 1:
                registerEntity.setRegType(RegType.get(position).getID());
                etWorkLocation.setText(data);
                break;
            case 2:
                registerEntity.setIndustry(Industry.get(position).getID());
                etWork.setText(data);
                break;
            case 3:
                registerEntity.setEmployer(Employer.get(position).getID());
                etWorkNum.setText(data);
                break;
            case 4:
                registerEntity.setWorkplace(Workplace.get(position).getID());
                etWorkType.setText(data);
                break;
            case 5:
                registerEntity.setAgetType(AgetType.get(position).getID());
                etAge.setText(data);
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sex_man:
                sexMan.setTextColor(getResources().getColor(R.color.red_title));
                sexWuman.setTextColor(getResources().getColor(R.color.pdf_teacher_test));
                registerEntity.setSex(0);
                break;
            case R.id.sex_wuman:
                sexMan.setTextColor(getResources().getColor(R.color.pdf_teacher_test));
                sexWuman.setTextColor(getResources().getColor(R.color.red_title));
                registerEntity.setSex(1);
                break;
        }
    }
}
