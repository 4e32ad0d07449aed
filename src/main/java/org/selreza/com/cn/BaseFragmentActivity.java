package org.selreza.com.cn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.MaterialRippleLayout;
import org.selreza.com.cn.utils.ShareName;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 
 * @ClassName: BaseFragmentActivity
 * @Description: 基类FragmentActivity
 */
@SuppressLint("NewApi")
public abstract class BaseFragmentActivity extends FragmentActivity implements
		ICallBackJson {
	protected Activity aty;

	protected WebHttpConnection webHttpconnection;

	protected HttpParams httpParams;

	protected SharedPreferencesUtil shareUtil;
	 
	protected UiHelp uihelp;
	
	private static Toast toast;
	
	
	private ProgressDialog proDialog;


	/**
	 * aty is assigned first because shareUtil, navigation and the dialogs all use it. The title
	 * request must come before any content view is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aty = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		uihelp=new UiHelp(this);
		webHttpconnection = new WebHttpConnection(this);
		httpParams = new HttpParams();
		shareUtil = new SharedPreferencesUtil(aty);
	}

	protected String getJsonStringByObject(Object obj) {
		return JSON.toJSONString(obj);
	}

	/**
	 * The cast is unchecked. T must match valueType, or a ClassCastException is thrown at the
	 * caller.
	 */
	protected <T> T getTByJsonString(String json, Class<?> valueType) {
		return (T) JSON.parseObject(json, valueType);
	}

	protected <T> T getByJsonString(String json, TypeReference<T> valueType) {
		return JSON.parseObject(json, valueType);
	}	
	//ICallBackJson
	public void requestJsonOnError(int tag) {
		// Closes only the UiHelp dialog before the no-network toast. A showProDialog dialog stays
		// open until dissmissProDialog is called.
		uihelp.cancleProgressDialog();
		uihelp.toastNotNetwork();
		}
	
	protected void setHttpParams(Object obj) {
		if (httpParams == null) {
			httpParams = new HttpParams();
		}
		httpParams.putJsonParams(getJsonStringByObject(obj));
	}

	public void requestJsonOnSucceed(String json, int tag) {
		uihelp.cancleProgressDialog();
	}



	/**
	 * 
	 * @Title: startNextActivity
	 * @Description: 跳转
	 * @param @param bundle
	 * @param @param nextAty
	 * @param @param isFinish
	 * @return void 返回类型
	 * @throws
	 */
	public void startNextActivity(Bundle bundle, Class<?> nextAty) {
		showActivity( aty, nextAty, bundle);
		getOverridePendingTransition();
	}

	/**
	 * A null isFinish throws NullPointerException when unboxed. The transition must directly
	 * follow the start call.
	 */
	public void startNextActivity(Bundle bundle, Class<?> nextAty,	Boolean isFinish) {
		showActivity( aty, nextAty, bundle);
		getOverridePendingTransition();
		if (isFinish) {
			aty.finish();
		}
	}

	/**
	 * 
	 * @Title: startNextActivity 跳转
	 * @param @param nextAty
	 * @param @param isFinish
	 * @return void 返回类型
	 * @throws
	 */
	public void startNextActivity(Class<?> nextAty) {
		showActivity( aty, nextAty);
		getOverridePendingTransition();
	} 

	  
	public void startNextActivity(Class<?> nextAty, Boolean isFinish) {
		showActivity( aty, nextAty);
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
		// Color.parseColor throws IllegalArgumentException for a string it cannot read. Each view
		// gets its own ripple wrapper.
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
	 //Toastor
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
	// ProgressDialog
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
		// Only the latest dialog is held. Because it is cancelable, the back key can close it.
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
		if (proDialog != null) {
			proDialog.dismiss();
		}

	}
	//checkIsLogin当前用户是否登录了
	protected boolean checkIsLogin() {
		// Returns false when no login flag has been stored.
		return (boolean) shareUtil.getData(ShareName.IsLogin, false);
	}

	/** 显示界面 */
	public void showActivity(Activity aty, Class<?> cls) {
		// Builds an explicit Intent for cls with no extras. It starts from the aty parameter,
		// which shadows the field.
		Intent intent = new Intent();
		intent.setClass(aty, cls);
		aty.startActivity(intent);
	}

	public void showActivity(Activity aty, Intent intent) {
		aty.startActivity(intent);
	}

	/** 显示界面 Bundle*/
	public void showActivity(Activity aty, Class<?> cls, Bundle bundle) {
		// Extras are added only when the bundle is non-null.
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		intent.setClass(aty, cls);
		aty.startActivity(intent);
	}
	
	
}
