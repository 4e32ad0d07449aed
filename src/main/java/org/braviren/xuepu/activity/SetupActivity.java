/*
 * Settings screen: two toggle buttons mirror stored preferences, a label shows the size of a cache
 * directory, and rows open other screens or ask for confirmation before clearing the cache or
 * logging out. initData first measures the cache directory into file and fileLength, then sets the
 * toggles from mShareUtil and attaches listeners that save each change. The clear-cache
 * confirmation later deletes the file found by setFileSize, so setFileSize has to run before that
 * dialog is used.
 */
package org.braviren.xuepu.activity;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import org.braviren.xuepu.R;
import org.braviren.xuepu.utils.FileUtil;

public class SetupActivity extends TBaseActivity implements TBaseActivity.NoticeDialogOkClickEvent{

    @Bind(R.id.act_setup_isplay_inmobile_tb)
    ToggleButton toggleButton;

    @Bind(R.id.act_setup_isplay_close_tb)
    ToggleButton closeTb;

    @Bind(R.id.cache_size_tv)
    TextView cacheTv;

    @Bind(R.id.logout_webview)
    WebView logoutWebview;

    private File file;
    private String filePath, fileLength;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_setup);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        setFileSize();
        setToggleBtn();
    }

    private void setToggleBtn() {
        // The stored states are applied before the listeners are attached, so setting them shows
        // no toast and does not save the value again.
        if (mShareUtil.getNoWIFIPlay()) {
            toggleButton.setChecked(true);
        } else {
            toggleButton.setChecked(false);
        }
        closeTb.setChecked(mShareUtil.getClosed());
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Toast.makeText(SetupActivity.this, "已开启移动网络下播放", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SetupActivity.this, "已关闭移动网络下播放", Toast.LENGTH_SHORT).show();
                }
                // The new state is saved on every change, after the toast.
                mShareUtil.saveNoWIFIPlay(isChecked);
            }
        });
        closeTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Toast.makeText(SetupActivity.this, "已开启个性化推送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SetupActivity.this, "已关闭个性化推送", Toast.LENGTH_SHORT).show();
                }
                // The push toggle is read with getClosed and saved with saveCloseT.
                mShareUtil.saveCloseT(isChecked);
            }
        });
    }

    private void setFileSize() {
        // The cache is looked up in the public external storage folder KJLibrary/cache.
        filePath = Environment.getExternalStoragePublicDirectory("KJLibrary/cache").getAbsolutePath();
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
            // fileLength is assigned only when the path is a directory and FileUtil.getDirSizeStr
            // returns without throwing; any exception is caught and ignored.
            if (file.isDirectory()) {
                try {
                    fileLength = FileUtil.getDirSizeStr(file);
                } catch (Exception e) {

                }
            }
            cacheTv.setText(fileLength);
        } else {
            cacheTv.setText("0.0Kb");
        }
    }

    @OnClick({R.id.act_setup_about_ddu_ll, R.id.act_setup_cleancache_ll, R.id.act_setup_feedback_ll, R.id.act_setup_change_pwd_ll, R.id.act_setup_logout_ll, R.id.act_setup_cancel_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_setup_about_ddu_ll:
                //  关于我们
                startNextActivity(AboutCompanyActivity.class);
                break;
            case R.id.act_setup_change_pwd_ll:
                //  修改密码
                startNextActivity(ChangePwdActivity.class);
                break;
            case R.id.act_setup_cleancache_ll:
                //  清除缓存
                showNoticeDialog("确定清除全部缓存?", "确定", true, "取消",
                        new NoticeDialogOkClickEvent() {
                            @Override
                            public void okClick() {
                                // After deleting, the label is set to 0.0Kb and a toast is shown
                                // 800 ms later, without measuring the directory again.
                                FileUtil.delete(file);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cacheTv.setText("0.0Kb");
                                        Toast.makeText(SetupActivity.this, "缓存清理成功", Toast.LENGTH_SHORT).show();
                                    }
                                }, 800);
                            }
                        }, R.color.black, R.color.red_title);
                break;
            case R.id.act_setup_logout_ll:
                //  退出账号
                showNoticeDialog("确定退出当前账号?", "确定", true, "取消",
                        new NoticeDialogOkClickEvent() {
                            @Override
                            public void okClick() {
                                // outLogin runs only when the dialog's OK button is pressed.
                                outLogin();
                            }
                        }, R.color.black, R.color.red_title);
                break;
            case R.id.act_setup_feedback_ll:
                //  意见反馈
                startNextActivity(FeedBackActivity.class);
                break;
            case R.id.act_setup_cancel_ll:
                //  注销
                startNextActivity(CancelFirstActivity.class, true);
                break;
        }
    }

    private void outLogin() {
        // The logout page is loaded in logoutWebview before LoginActivity is started with the
        // extra true argument.
        logoutWebview.loadUrl("http://m.learning-site.example/personal/sys/loginoutapp");
        startNextActivity(LoginActivity.class, true);
    }

    /**
     * The dialogs in onClick pass their own NoticeDialogOkClickEvent objects, so they do not call
     * this method.
     */
    @Override
    public void okClick() {

    }
}
