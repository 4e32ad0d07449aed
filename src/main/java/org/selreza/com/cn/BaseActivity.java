package org.selreza.com.cn;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.MaterialRippleLayout;
import org.selreza.com.cn.utils.ShareName;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 
 * @ClassName: BaseActivity
 * @Description: 基类activity
 */
@SuppressLint("NewApi")
public abstract class BaseActivity extends KJActivity implements
		ICallBackJson {

	protected WebHttpConnection webHttpconnection;

	protected HttpParams httpParams;

	protected SharedPreferencesUtil shareUtil;
	 
	protected UiHelp uihelp;
	
	private static Toast toast;
	
	
	private ProgressDialog proDialog;


	/**
	 * KJActivity calls this to set up the screen. The no-title feature must be requested before
	 * any content view is set, or Android throws.
	 */
	@Override
	public void setRootView() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		uihelp=new UiHelp(this);
		// An existing connection is kept if this runs again. httpParams below is replaced every
		// time, which drops any earlier params.
		if (webHttpconnection == null) {
			
			webHttpconnection = new WebHttpConnection(this);
		}
		httpParams = new HttpParams();
		shareUtil = new SharedPreferencesUtil(aty);
	}

	// 获得 json对象
	protected String getJsonStringByObject(Object obj) {
		return JSON.toJSONString(obj);
	}

	/**
	 * The cast is unchecked. T at the call site must match valueType, or a ClassCastException is
	 * thrown at the caller rather than here.
	 */
	protected <T> T getTByJsonString(String json, Class<?> valueType) {
		return (T) JSON.parseObject(json, valueType);
	}

	protected <T> T getByJsonString(String json, TypeReference<T> valueType) {
		return JSON.parseObject(json, valueType);
	}
	//ICallBackJson方法
	public void requestJsonOnError(int tag) {
		uihelp.cancleProgressDialog();
		uihelp.toastNotNetwork();
		dissmissProDialog();
		}

	protected void setHttpParams(Object obj) {
		if (httpParams == null) {
			httpParams = new HttpParams();
		}
		httpParams.putJsonParams(getJsonStringByObject(obj));
	}

	/**
	 * This only closes both dialogs; json and tag are not read here.
	 */
	public void requestJsonOnSucceed(String json, int tag) {
		uihelp.cancleProgressDialog();
		dissmissProDialog();
	}
	
	

	/**
	 * 
	 * @Title: startNextActivity
	 * @Description: 跳转
	 * @param @param bundle
	 * @param @param nextAty
	 * @param @param isFinish 是否关闭本页，默认否
	 * @return void 返回类型
	 * @throws
	 */
	public void startNextActivity(Bundle bundle, Class<?> nextAty) {
		showActivity(aty, nextAty, bundle);
		getOverridePendingTransition();
	}

	/**
	 * The transition must directly follow the start call to take effect. A null isFinish throws
	 * NullPointerException when unboxed.
	 */
	public void startNextActivity(Bundle bundle, Class<?> nextAty, Boolean isFinish) {
		showActivity(aty, nextAty, bundle);
		getOverridePendingTransition();
		if (isFinish) {
			aty.finish();
		}
	}

	/**
	 * 
	 * @Title: startNextActivity
	 * @Description: 跳转
	 * @param @param nextAty
	 * @param @param isFinish
	 * @return void 返回类型
	 * @throws
	 */
	public void startNextActivity(Class<?> nextAty) {
		showActivity(aty, nextAty);
		getOverridePendingTransition();
	}

	public void startNextActivity(Class<?> nextAty, Boolean isFinish) {
		showActivity(aty, nextAty);
		getOverridePendingTransition();
		if (isFinish) {
			aty.finish();
		}
	}

	/**
	 * 
	 * @Title: setWavePress
	 * @Description: 点击水波纹效果
	 * @param @param color
	 * @param @param views
	 * @return void 返回类型
	 * @throws
	 */
	protected void setWavePress(String color, View... views) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
		// one without the leading "#". Each view is wrapped in its own ripple layout.
		for (View view : views) {
			MaterialRippleLayout
			.on(view)
			.rippleColor(Color.parseColor(color))
			.rippleAlpha(0.1f)
			.rippleHover(true)
			.rippleDuration(150).create();
		}
	}

	/**
	 * 
	 * @Title: getOverridePendingTransition
	 * @Description: 页面动画
	 * @return void 返回类型
	 * @throws
	 */
	void getOverridePendingTransition() {
		overridePendingTransition(R.anim.enter_righttoleft,
				R.anim.exit_righttoleft);
	}
 
	/**
	 * 
	 * @Title: showProgressDialog
	 * @Description: 显示进度对话框 默认内容
	 * @return void 返回类型
	 * @throws
	 */
	protected void showProgressDialog() {
		showProgressDialog("正在加载，请稍等");
	}

	/**
	 * @Title: showProgressDialog
	 * @Description: 显示进度对话框 对话框内容
	 * @param @param message
	 * @return void 返回类型
	 * @throws
	 */
	protected void showProgressDialog(String message) {
		uihelp.buildProgressDialog(message);
	}

	/**
	 * @Title: showProgressDialog
	 * @Description: 显示进度对话框 对话框内容 从id
	 * @param @param id
	 * @return void 返回类型
	 * @throws
	 */
	protected void showProgressDialog(int id) {
		showProgressDialog(getString(id));
	}

	

	/**
	 * 
	 * @Title: ToastorByLong
	 * @Description: 显示toast 长时间
	 * @param @param msg
	 * @return void 返回类型
	 * @throws
	 */
	protected void ToastorByLong(int msg) {
		ToastorByLong(getString(msg));
	}

	/**
	 * 
	 * @Title: ToastorByLong
	 * @Description: 显示toast 长时间
	 * @param @param msg
	 * @return void 返回类型
	 * @throws
	 */
	protected void ToastorByLong(String msg) {
		uihelp.getToastor().showLongToast(msg);
	}

	/**
	 * 
	 * @Title: ToastorByShort
	 * @Description: 显示toast 短时间
	 * @param @param msg
	 * @return void 返回类型
	 * @throws
	 */
	protected void ToastorByShort(String msg) {
		uihelp.getToastor().showToast(msg);
	}

	/**
	 * 
	 * @Title: ToastorByShort
	 * @Description: 显示toast 短时间
	 * @param @param resId
	 * @return void 返回类型
	 * @throws
	 */
	protected void ToastorByShort(int resId) {
		ToastorByShort(getString(resId));
	}

	/**
	 * @Title: ToastorCancel
	 * @Description: 取消toast
	 * @return void 返回类型
	 * @throws
	 */
	protected void ToastorCancel() {
		uihelp.getToastor().cancelToast();
	}

	/**
	 * 
	 * @Title: showProDialog
	 * @Description: 显示以前的 ProgressDialog 但没屏蔽back键
	 * @return void 返回类型
	 * @throws
	 */
	protected void showProDialog() {
		showProDialog("正在加载中，请稍后...");
	}

	/**
	 * 
	 * @Title: showProDialog
	 * @Description: 显示以前的 ProgressDialog 但没屏蔽back键
	 * @param @param message
	 * @return void 返回类型
	 * @throws
	 */
	protected void showProDialog(String message) {
		// Only the latest dialog is held, so dissmissProDialog closes only that one. Because it is
		// cancelable, the back key can also close it.
		proDialog = new ProgressDialog(aty);
		proDialog.setMessage(message);
		proDialog.setCancelable(true);
		proDialog.show();
	}

	/**
	 * 
	 * @Title: dissmissProDialog
	 * @Description: 取消 ProgressDialog
	 * @return void 返回类型
	 * @throws
	 */
	protected void dissmissProDialog() {
		// The field is not cleared, so a repeat call dismisses the same dialog again.
		if (proDialog != null) {
			proDialog.dismiss();
		}

	}
	 /**
	  * 
	 * @Title: checkIsLogin 
	 * @Description: 检查是否登录了
	 * @return boolean 返回类型
	 * @throws
	  */
	protected boolean checkIsLogin() {
		// Returns false when no login flag has been stored.
		return (boolean) shareUtil.getData(ShareName.IsLogin, false);
	}
	/**
	 * 
	 * @Title: clearUserInfo
	 * @Description: 清除用户信息
	 * @return void 返回类型
	 * @throws
	 */
	public void clearUserInfo() {
		// After this, checkIsLogin returns false. UserId becomes 0 and RegisterTime becomes an
		// empty string.
		shareUtil.saveData(ShareName.UserId, 0);
		shareUtil.saveData(ShareName.RegisterTime,"");
		shareUtil.saveData(ShareName.IsLogin, false);
	}

	
	
}
