/*
 * Shows the logged-in user's card: avatar, nickname, sex, phone, real name, company and job, all
 * read from locally stored user data. setRootView inflates and binds the layout. Every onResume
 * refills the views, so edits made on the screens opened from this card appear when the user comes
 * back. Tapping the photo, nickname or sex row opens the camera, nickname or sex screen.
 */
package org.braviren.xuepu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.R;
import org.braviren.xuepu.utils.ImageLoaderUtil;

public class UserCardActivity extends TBaseActivity {

    @Bind(R.id.activity_card_layout_img_rl)
    RelativeLayout imgRl;
    @Bind(R.id.activity_card_layout_user_img)
    RoundImageView roundImageView;
    @Bind(R.id.activity_card_layout_nick_ll)
    RelativeLayout nickRl;
    @Bind(R.id.activity_card_layout_nick_tv)
    TextView nickTv;
    @Bind(R.id.activity_card_layout_sex_rl)
    RelativeLayout sexRl;
    @Bind(R.id.activity_card_layout_sex_tv)
    TextView sexTv;
    @Bind(R.id.activity_card_layout_phone_tv)
    TextView phoneTv;
    @Bind(R.id.activity_card_layout_user_ll)
    LinearLayout companyLl;
    @Bind(R.id.activity_card_layout_name_tv)
    TextView nameTv;
    @Bind(R.id.activity_card_layout_company_tv)
    TextView companyTv;
    @Bind(R.id.activity_card_layout_job_tv)
    TextView jobTv;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_card_layout);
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Refreshing here rather than in initData picks up values saved by UpdateSexActivity or
     * UpdateNickActivity after they finish.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //信息设置
        setViewInfo();
    }

    private void setViewInfo() {
        setUserImg();
        nickTv.setText(mShareUtil.getUserNickName(""));
        // Only codes 0 and 1 get a label; any other stored value leaves the sex text empty.
        String sex = "";
        int sex_id = mShareUtil.getUserSex();
        if (sex_id == 0) {
            sex = "男";
        } else if (sex_id == 1) {
            sex = "女";
        }
        sexTv.setText(sex);
        phoneTv.setText(mShareUtil.getUserPhone());
        nameTv.setText(mShareUtil.getUserRealName());
        // The company line is filled from the stored course name.
        companyTv.setText(mShareUtil.getCourseName());
        jobTv.setText(mShareUtil.getWorkPost());
    }

    @OnClick({R.id.activity_card_layout_img_rl, R.id.activity_card_layout_nick_ll, R.id.activity_card_layout_sex_rl})
    public void btnClick(View view) {
        // Each row id opens its own screen. The default branch covers ids that are not listed and
        // does nothing.
        switch (view.getId()) {
            case R.id.activity_card_layout_img_rl:
                //跳转到camera界面
                startNextActivity(CameraActivity.class);
                break;
            case R.id.activity_card_layout_nick_ll:
                //修改昵称
                startNextActivity(UpdateNickActivity.class);
                break;
            case R.id.activity_card_layout_sex_rl:
                //修改性别
                startNextActivity(UpdateSexActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 设置用户显示的Img
     */
    private void setUserImg() {
        // The image is reloaded on each resume so that a new photo shows after the user returns.
        // The options are built with a default drawable for the avatar.
        ImageLoader.getInstance().displayImage(mShareUtil.getUserImg(),
                roundImageView, ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.icon_moren));
    }
}
