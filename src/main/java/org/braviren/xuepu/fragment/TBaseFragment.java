/*
 * Builds mShareUtil from the inherited shareUtil on attach and, once the activity exists, caches
 * userId and the default image; checkIsLogin refreshes isLogin and opens LoginActivity when the
 * stored state says the user is not logged in.
 */
package org.braviren.xuepu.fragment;

import android.app.Activity;
import android.os.Bundle;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.LoginActivity;
import org.braviren.xuepu.utils.ShareUtil;
import org.selreza.com.cn.BaseFragment;

public abstract class TBaseFragment extends BaseFragment {
	
	protected boolean isLogin = false;
	protected int userId = 0;
	protected int defaultImg;
	protected ShareUtil mShareUtil;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mShareUtil = new ShareUtil(shareUtil);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		defaultImg = R.drawable.moren;
		// onAttach always runs before onActivityCreated, so mShareUtil is already set here.
		userId = mShareUtil.getUserId();
	}
	
	protected boolean getIsLogin(){

		return mShareUtil.getIsLogin();
	}

	// 用于判断用户是否已经登录，如果没有登录则进入登录界面
	// 返回当前的登录状态
	protected boolean checkIsLogin() {

		isLogin =  getIsLogin();

		if (!isLogin) {
			startNextActivity(LoginActivity.class);

		}
		return  isLogin;
	}
}
