/*
 * Hosts the app's five bottom tabs and a left drawer showing the user's profile, and starts the
 * chat, crash-report, ad and image-loading libraries. During setup it binds views, selects tab 0
 * and posts a version check as request code 1. For a stored login it also posts a re-login with
 * the saved phone and password as code 2, and requestJsonOnSucceed routes both replies by that
 * code. A successful login copies the profile into mShareUtil, and setUserInfo redraws the drawer
 * from mShareUtil on every resume and after each login reply. Tab clicks swap fragments through
 * setTabSelection, while other drawer entries open activities only for a logged-in user.
 */
package org.braviren.xuepu.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adhub.ads.AdHubs;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.Config;

import org.kymjs.kjframe.widget.RoundImageView;
import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.fragment.CourseCenterFragment;
import org.braviren.xuepu.fragment.FindFragment;
import org.braviren.xuepu.fragment.HomeFragment;
import org.braviren.xuepu.fragment.IntegralFragment;
import org.braviren.xuepu.fragment.LiveFragment;
import org.braviren.xuepu.func.mycourse.act.MyCourseNewActivity;
import org.braviren.xuepu.model.TableListModel;
import org.braviren.xuepu.model.UserInfoModel;
import org.braviren.xuepu.request.LoginEntity;
import org.braviren.xuepu.response.UserInfoResponse;
import org.braviren.xuepu.response.VersionResponse;
import org.braviren.xuepu.utils.EaseMobManager;
import org.braviren.xuepu.utils.ImageLoaderUtil;
import org.braviren.xuepu.utils.UpdateManager;
import org.selreza.com.cn.utils.AppUtil;

public class MainActivity extends TBaseActivity {

    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.iv_course_center)
    ImageView ivCourseCenter;
    @Bind(R.id.tv_course_center)
    TextView tvCourseCenter;
    @Bind(R.id.iv_integral_img)
    ImageView integralImg;
    @Bind(R.id.tv_integral_tv)
    TextView integralTv;
    @Bind(R.id.iv_live)
    ImageView ivLive;
    @Bind(R.id.tv_live)
    TextView tvLive;
    @Bind(R.id.iv_find)
    ImageView ivFind;
    @Bind(R.id.tv_find)
    TextView tvFind;
    @Bind(R.id.activity_main_change_tow_dl)
    DrawerLayout drawerLayout;//侧滑的布局
    @Bind(R.id.main_left_fl)
    LinearLayout leftDrawer;//侧滑的布局
    @Bind(R.id.fragment_left_change_layout_round_ll)
    LinearLayout roundLl;
    @Bind(R.id.fragment_left_change_layout_user_img)
    RoundImageView userImg;
    @Bind(R.id.fragment_left_change_layout_table_ll)
    LinearLayout tableLl;
    @Bind(R.id.fragment_left_change_layout_table_tv1)
    TextView tableTv1;
    @Bind(R.id.fragment_left_change_layout_table_tv2)
    TextView tableTv2;
    @Bind(R.id.fragment_left_change_name_tv)
    TextView nameTv;
    @Bind(R.id.main_tips_tv)
    TextView tipsTv;

    /**
     * Platform FragmentManager used for the tab fragments; getMyFragmentManager returns the
     * separate support-library manager.
     */
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment is created lazily on its first selection and then kept. Null means that
     * tab has never been opened.
     */
    private HomeFragment homeFragment;//首页
    private CourseCenterFragment courseCenterFragment;//学习
    private IntegralFragment integralFragment;
    private LiveFragment liveFragment;//直播
    private FindFragment findFragment;//发现

    /**
     * Label colors for the unselected and selected tab states, read from resources in setRootView.
     * Both stay 0 until then.
     */
    private int main_txtColor_sel = 0;
    private int main_txtColor_nol = 0;

    /**
     * Cleared whenever the course center tab is chosen from the bar.
     */
    public String selectName = "";

    /**
     * Runs runnable, which hides the tips view and stores false so the tip is not shown again on
     * later resumes.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tipsTv.setVisibility(View.GONE);
            mShareUtil.saveNeedCompleteInfo(false);
        }
    };

    public EaseMobManager easeMobManager;

    /**
     * The order matters. Views must be bound and colors loaded before setTabSelection(0), because
     * clearSelection writes to the tab views and uses both colors. fragmentManager must also be
     * set before it begins a transaction.
     */
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        main_txtColor_nol = getBaseContext().getResources().getColor(
                R.color.main_text);
        main_txtColor_sel = getBaseContext().getResources().getColor(
                R.color.red_title);
        fragmentManager = getFragmentManager();
        setTabSelection(0);


    }

    /**
     * Sets up the crash reporter, logging, both chat clients, ads and the image loader. Logger
     * gets an adapter whose isLoggable returns false, so nothing logged through Logger is printed.
     */
    private void initOther() {
        Config.DEBUG = true;
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        // 初始化环信SDK
        easeMobManager = new EaseMobManager();
        // easeMobManager must exist before setEaseMobOption calls into it. setUserInfo also calls
        // it for a logged-in user, so it has to be set before that runs.
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //初始化
        EMClient.getInstance().init(getApplicationContext(), options);
        //关闭debug模式
        EMClient.getInstance().setDebugMode(false);
        setEaseMobOption();
        AdHubs.init(getApplicationContext(), "YOUR_ADHUB_APP_ID");
        ImageLoaderUtil.initImageLoader(getApplicationContext());
    }

    /**
     * If ChatClient.init returns false, this returns early and the UI provider and global
     * listeners are never set up.
     */
    private void setEaseMobOption() {
        ChatClient.Options cOptions = new ChatClient.Options();
        cOptions.setAppkey("YOUR_EASEMOB_APP_KEY");
        cOptions.setTenantId("YOUR_TENANT_ID");
        // 初始化
        if (!ChatClient.getInstance().init(this, cOptions)) {
            return;
        }
        //关闭debug模式
        ChatClient.getInstance().setDebugMode(false);
        //初始化UI，并设置头像昵称显示和全局监听
        UIProvider.getInstance().init(getApplicationContext());
        easeMobManager.setEaseUIProvider(getApplicationContext());
        easeMobManager.setGlobalListeners(getApplicationContext());
    }

    /**
     * Sends the version check and the optional re-login. Both replies arrive in
     * requestJsonOnSucceed, with codes 1 and 2.
     */
    @Override
    public void initData() {
        super.initData();
        getVersion();
        checkLogin();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Asks for permissions only when the stored first-run flag is "1" and some permission is
        // missing. The flag is set to "2" first so later starts don't ask again; a failed login
        // reply sets it back to "1".
        if (mShareUtil.getisFirst().equals("1") && !checkPermission(NEEDED_PERMISSIONS)) {
            mShareUtil.saveisfirst("2");
            // 调用系统弹出的动态权限申请界面
            ActivityCompat.requestPermissions(MainActivity.this, NEEDED_PERMISSIONS, 1);
        }
        initOther();
    }

    /**
     * Shows the tip only while the stored need-complete-info flag is true. removeCallbacks before
     * postDelayed keeps a single pending hide: with resumes at t=0 and t=2000 ms, the tip hides at
     * 5000 ms, not at 3000 ms.
     */
    private void setTipsShow() {
        tipsTv.setVisibility(mShareUtil.getNeedCompleteInfo() ? View.VISIBLE : View.GONE);
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUserInfo();
        setTipsShow();
    }

    /**
     * 检查是否登陆
     */
    private void checkLogin() {
        // Runs only for a stored login. The saved phone and password are posted as request code 2,
        // with a progress dialog shown while the request runs.
        if (getIsLogin()) {
            LoginEntity entity = new LoginEntity();
            entity.setMobile(mShareUtil.getUserPhone());
            entity.setPassWord(mShareUtil.getPassword());
            setHttpParams(entity);
            webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.LoginNew, httpParams, 2);
            showProDialog("正在登录，请稍候..");
        }
    }

    /**
     * 检查版本
     */
    private void getVersion() {
        // Posts the current httpParams under request code 1.
        webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.UPDATE_VERSION,
                httpParams, 1);
    }

    @Override
    public void requestJsonOnError(int requestCode) {
        // For request code 2, the login, the base error handling is skipped and the failure is
        // only logged. Every other code also goes through the base class.
        if (requestCode != 2) {
            super.requestJsonOnError(requestCode);
        }
        Log.d(TAG, "requestJsonOnError: " + requestCode);
    }

    @Override
    public void requestJsonOnSucceed(String json, int requestCode) {
        super.requestJsonOnSucceed(json, requestCode);
        // Routes each reply by the code passed when it was posted: 1 is the version check and 2 is
        // the re-login. Any other code gets only the base handling.
        switch (requestCode) {
            case 1://更新
                updateVersion(json);
                break;
            case 2://登录
                UserInfoResponse userResponse = getTByJsonString(json,
                        UserInfoResponse.class);

                // A login counts as good only when msg is true and the returned ID is non-zero.
                // Otherwise stored user data is cleared and the first-run flag is reset to "1",
                // which re-enables the permission request in initWidget.
                if (userResponse.isMsg() && userResponse.getInfo().getID() != 0) {
                    setUserInfoData(userResponse);
                } else {
                    clearUserInfo();
                    mShareUtil.saveisfirst("1");
                }
                // Runs in both branches so the drawer shows the new login state.
                setUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Offers an update when the first entry's version is above the installed versionCode. For
     * example, server 12 against installed 11 starts the UpdateManager check, while 11 against 11
     * does nothing. Any exception while parsing or comparing, including from an empty list, ends
     * the check with no prompt.
     */
    private void updateVersion(String json) {
        try {
            VersionResponse versionResponse = getTByJsonString(json, VersionResponse.class);
            PackageInfo packageInfo = AppUtil.getPackageInfo(getApplicationContext());
            if (versionResponse.isMsg() && (versionResponse.getInfo().getInfo().get(0).getVersion() > packageInfo.versionCode)) {
                UpdateManager updateManager = new UpdateManager(MainActivity.this,
                        versionResponse.getInfo().getInfo().get(0).getPath(), MainActivity.this);
                updateManager.checkUpdateInfo(versionResponse);
            }
        } catch (Exception e) {

        }
    }

    @Override
    @OnClick({R.id.ll_home, R.id.ll_course_center, R.id.ll_integral, R.id.ll_live,
            R.id.ll_find, R.id.ll_my_card, R.id.ll_my_course, R.id.ll_my_activity, R.id.ll_my_answer, R.id.ll_my_set,
            R.id.left_top_rl, R.id.ll_my_circle, R.id.ll_my_exam, R.id.ll_my_qr, R.id.main_tips_tv, R.id.fragment_left_change_name_tv})
    public void onClick(View v) {
        // The bundle stays empty for every target activity.
        Bundle bundle = new Bundle();
        Class<?> nextActivity = null;
        // Home, course center and find switch tabs for anyone; integral and live switch only when
        // checkIsLogin passes. Every other handled id picks an activity that is opened below.
        switch (v.getId()) {
            case R.id.ll_home: //首页
                setTabSelection(0);
                break;
            case R.id.ll_course_center:
                selectName = "";
                setTabSelection(1);
                break;
            case R.id.ll_integral: //积分
                if (checkIsLogin())
                    setTabSelection(2);
                break;
            case R.id.ll_live: //直播
                if (checkIsLogin())
                    setTabSelection(3);
                break;
            case R.id.ll_find: //发现
                setTabSelection(4);
                break;
            // The my card entry, the tips view and the drawer's top area all lead to
            // MyCardActivity.
            case R.id.ll_my_card:
                nextActivity = MyCardActivity.class;
                break;
            case R.id.main_tips_tv:
                nextActivity = MyCardActivity.class;
                break;
            case R.id.left_top_rl:
                nextActivity = MyCardActivity.class;
                break;
            case R.id.fragment_left_change_name_tv: //昵称
                nextActivity = UserCardActivity.class;
                break;
            case R.id.ll_my_course:
                nextActivity = MyCourseNewActivity.class;
                break;
            case R.id.ll_my_qr:
                nextActivity = QRActivity.class;
                break;
            case R.id.ll_my_activity:
                nextActivity = MyIntegralActivity.class;
                break;
            case R.id.ll_my_exam:
                nextActivity = MyExamActivity.class;
                break;
            case R.id.ll_my_set:
                nextActivity = SetupActivity.class;
                break;
            default:
                break;
        }
        // nextActivity stays null for tab clicks, so only drawer entries navigate.
        if (nextActivity != null) {
            toNextActivity(nextActivity, bundle);
        }
    }

    /**
     * Login is checked here, at click time, for every drawer destination.
     */
    private void toNextActivity(Class<?> nextActivity, Bundle bundle) {
        if (checkIsLogin())
            startNextActivity(bundle, nextActivity);
    }


    /**
     * Indexes 0 to 4 select home, course center, integral, live or find. Any other index leaves
     * every tab unhighlighted and every fragment hidden. All five fragments share the container
     * fl_root, and hiding them instead of replacing them keeps each one's views and state across
     * switches.
     */
    public void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        clearSelection(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 0:
                //首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    if (!homeFragment.isAdded()) {
                        transaction.add(R.id.fl_root, homeFragment);
                    }
                } else {
                    // An existing fragment only needs to be shown, since hideFragments hid it
                    // earlier in this same transaction.
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                //课程中心
                if (courseCenterFragment == null) {
                    courseCenterFragment = new CourseCenterFragment();
                    if (!courseCenterFragment.isAdded()) {
                        transaction.add(R.id.fl_root, courseCenterFragment);
                    }
                } else {
                    transaction.show(courseCenterFragment);
                }
                break;
            case 2:
                //积分
                if (integralFragment == null) {
                    integralFragment = new IntegralFragment();
                    if (!integralFragment.isAdded()) {
                        transaction.add(R.id.fl_root, integralFragment);
                    }
                } else {
                    transaction.show(integralFragment);
                }
                break;
            case 3:
                //直播
                if (liveFragment == null) {
                    liveFragment = new LiveFragment();
                    if (!liveFragment.isAdded()) {
                        transaction.add(R.id.fl_root, liveFragment);
                    }
                } else {
                    transaction.show(liveFragment);
                }
                break;
            case 4:
                //发现
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    if (!findFragment.isAdded()) {
                        transaction.add(R.id.fl_root, findFragment);
                    }
                } else {
                    transaction.show(findFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, where commit would throw. The change can then be lost if that saved state is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // 只要先隐藏，最后显示一个就行
        if (homeFragment != null) {
            // A null fragment was never created, so there is nothing to hide.
            transaction.hide(homeFragment);
        }
        if (courseCenterFragment != null) {
            transaction.hide(courseCenterFragment);
        }
        if (integralFragment != null) {
            transaction.hide(integralFragment);
        }
        if (liveFragment != null) {
            transaction.hide(liveFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
    }

    /**
     * Resets all five icons and label colors to unselected, then marks only the one matching
     * order. With order 2, the integral icon and label turn selected and the other four stay
     * plain.
     */
    private void clearSelection(int order) {
        ivHome.setImageResource(R.drawable.home_nol);
        tvHome.setTextColor(main_txtColor_nol);

        ivCourseCenter.setImageResource(R.drawable.xuexi_nol);
        tvCourseCenter.setTextColor(main_txtColor_nol);

        integralImg.setImageResource(R.drawable.integral_icon1);
        integralTv.setTextColor(main_txtColor_nol);

        ivLive.setImageResource(R.drawable.zhibao_nol);
        tvLive.setTextColor(main_txtColor_nol);

        ivFind.setImageResource(R.drawable.faxian_nol);
        tvFind.setTextColor(main_txtColor_nol);

        if (order == 0) {
            ivHome.setImageResource(R.drawable.home_sel);
            tvHome.setTextColor(main_txtColor_sel);
        }

        if (order == 1) {
            ivCourseCenter.setImageResource(R.drawable.xuexi_sel);
            tvCourseCenter.setTextColor(main_txtColor_sel);
        }

        if (order == 2) {
            integralImg.setImageResource(R.drawable.integral_icon);
            integralTv.setTextColor(main_txtColor_sel);
        }

        if (order == 3) {
            ivLive.setImageResource(R.drawable.zhibo_sel);
            tvLive.setTextColor(main_txtColor_sel);
        }

        if (order == 4) {
            ivFind.setImageResource(R.drawable.faxian_sel);
            tvFind.setTextColor(main_txtColor_sel);
        }
    }

    private static final String TAG = "MainActivity";
    /**
     * Time of the last back press that showed the exit toast; 0 means no press is pending.
     */
    private long exitTime;
    /**
     * Window, in milliseconds, within which a second back press exits.
     */
    private static final int EXITLONG = 2000;//结束时间
    /**
     * Message code that mHandler uses to clear exitTime.
     */
    private static final int RESET_EXITTIME = 10002;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open drawer; otherwise it runs the double-press exit. Either way
        // the key is consumed, so the default back handling never runs for it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (drawerLayout.isDrawerOpen(leftDrawer)) {
                showLeftDrawer();
                return true;
            }
            setExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出程序
     */
    private void setExit() {
        // Trace: with exitTime at 0, a press at 10000 ms shows the toast and sets exitTime to
        // 10000, and a press at 11500 is within 2000 ms and finishes. With no second press,
        // mHandler clears exitTime at about 12000, so the next press shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > EXITLONG) {
            ToastorByShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
            mHandler.sendEmptyMessageDelayed(RESET_EXITTIME, EXITLONG);
        } else {
            finish();
        }
    }

    /**
     * Its only job is to reset exitTime once the exit window ends.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == RESET_EXITTIME) {
                exitTime = 0;
            }
        }
    };

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Drops the pending hide so runnable does not touch tipsTv or mShareUtil after destroy.
        handler.removeCallbacks(runnable);
        ToastorCancel();
        super.onDestroy();
    }

    /**
     * 显示侧滑
     */
    public void showLeftDrawer() {
        // Toggles the drawer, opening it when closed and closing it when open. onKeyDown relies on
        // this to close an open drawer.
        if (!drawerLayout.isDrawerOpen(leftDrawer)) {
            drawerLayout.openDrawer(leftDrawer);
        } else {
            drawerLayout.closeDrawer(leftDrawer);
        }
    }

    /**
     * Redraws the drawer from stored values and, for a logged-in user, registers the stored phone
     * with EaseMob. Tags are parsed from the JSON written by setUserInfoData: with two or more,
     * the first two fill tableTv1 and tableTv2, and with fewer the tag row is hidden. An empty
     * stored tag string leaves both rows as they were.
     */
    private void setUserInfo() {
        if (getIsLogin()) {
            easeMobManager.registerEaseMob(mShareUtil.getUserPhone(),
                    new EaseMobManager.EaseMobCautionInterface() {
                        @Override
                        public void setRegisterResult(boolean isTrue) {

                        }

                        @Override
                        public void setLoginResult(boolean isTrue) {

                        }
                    });
            ImageLoader.getInstance().displayImage(mShareUtil.getUserImg(), userImg,
                    ImageLoaderUtil.getDefaultOptionsWithPic(R.drawable.icon_moren));
            String stringTable = mShareUtil.getUserTable();
            if (!stringTable.equals("")) {
                TableListModel model = getTByJsonString(stringTable, TableListModel.class);
                if (model.getList().size() >= 2) {
                    roundLl.setVisibility(View.VISIBLE);
                    tableLl.setVisibility(View.VISIBLE);
                    tableTv1.setText(model.getList().get(0));
                    tableTv2.setText(model.getList().get(1));
                } else tableLl.setVisibility(View.GONE);
            }
            nameTv.setText(mShareUtil.getUserNickName(""));
            // An empty stored nickname is replaced with a prompt to set one.
            if (nameTv.getText().length() == 0) nameTv.setText("设置个昵称吧~");
        } else {
            userImg.setImageResource(R.drawable.icon_moren);
            roundLl.setVisibility(View.GONE);
            tableLl.setVisibility(View.GONE);
            nameTv.setText("未登录");
        }
    }

    /**
     * Copies the login reply's profile into mShareUtil, where setUserInfo reads it. The sign-in
     * count is stored wrapped in two string resources, so 5 days becomes signin_date1 + "5" +
     * signin_date2.
     */
    private void setUserInfoData(UserInfoResponse userResponse) {
        //登录成功
        UserInfoModel user = userResponse.getInfo();
        mShareUtil.saveUserId(user.getID());
        mShareUtil.saveCode(user.getCode());
        mShareUtil.saveIdLogin(true);
        mShareUtil.saveUserImg(user.getHeadImg());
        mShareUtil.saveUserRealName(user.getRealName());
        mShareUtil.saveUserSex(user.getSex());
        mShareUtil.saveUserNickName(user.getNickName());
        mShareUtil.saveUserPhone(user.getMobile());
        mShareUtil.saveUserType(user.getType());
        mShareUtil.saveUserCompany(user.getCompanyName());
        mShareUtil.saveUserJob(user.getPositionName());
        mShareUtil.saveUserDeptName(user.getDeptName());
        mShareUtil.saveUserEasemobName(user.getEasemobName());
        mShareUtil.saveUserEasemobPwd(user.getEasemobPwd());
        mShareUtil.saveSignState(user.isSignState());
        mShareUtil.saveSignDateCounts(getString(R.string.signin_date1) +
                user.getSignDaysCounts() + getString(R.string.signin_date2));
        // Tags are saved as JSON of a TableListModel so that setUserInfo can parse them back with
        // the same class.
        TableListModel model = new TableListModel();
        model.setList(user.getTag());
        mShareUtil.saveUserTable(getJsonStringByObject(model));
        mShareUtil.saveCourseName(user.getCourseName());
        mShareUtil.saveWorkPost(user.getWorkPost());
    }

    public void setTopBackground(boolean isTrue, String msg) {
        if (liveFragment != null) {
        }
    }

    /**
     * Returns the support-library manager, which is separate from the platform fragmentManager
     * used for the tabs.
     */
    public android.support.v4.app.FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }
}
