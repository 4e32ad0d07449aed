package org.selreza.com.cn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.KJFragment;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

/**
 * 
 * @ClassName: BaseFragment
 * @Description: 所有Fragment的基类
 */
@SuppressLint("NewApi")
public abstract class BaseFragment extends KJFragment implements
		ICallBackJson {

	protected WebHttpConnection webHttpconnection;
	protected HttpParams httpParams;
	protected SharedPreferencesUtil shareUtil;
	public UiHelp uihelp;
	protected Context mContext;
	protected Activity activity;
	protected int[] SendHttp = { 1, 2, 3, 4, 5, 6, 7 };

	private ProgressDialog proDialog;
	

	/**
	 * The helpers are built here so they exist before onCreate. Each attach replaces them,
	 * including the connection.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
		this.activity=(Activity) mContext;
		getContextBy();
		uihelp = new UiHelp(mContext);
		shareUtil = new SharedPreferencesUtil(mContext);
		webHttpconnection = new WebHttpConnection(this);
		httpParams = new HttpParams();
		// Fallback for a null activity passed to onAttach.
		if(mContext==null){
			mContext=getActivity();
		}

	}
	/**
	 * Re-reads activity from mContext so that finish() in startNextActivity targets the host.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getContextBy();
		activity=(Activity) mContext;
		
	}
	private void getContextBy(){
		if (mContext == null) {
			mContext = getActivity();
		}
	}
	// 获得 json对象
	protected String getJsonStringByObject(Object obj) {
		return JSON.toJSONString(obj);
	}

	protected <T> T getTByJsonString(String json, Class<?> valueType) {
		return (T) JSON.parseObject(json, valueType);
	}

	protected <T> T getByJsonString(String json, TypeReference<T> valueType) {
		return JSON.parseObject(json, valueType);
	}

	protected void setHttpParams(Object obj) {
		if (httpParams == null) {
			httpParams = new HttpParams();
		}
		httpParams.putJsonParams(getJsonStringByObject(obj));
	}

	/**
	 * Only the UiHelp dialog is closed. A dialog from showProDialog must be dismissed with
	 * dissmissProDialog.
	 */
	public void requestJsonOnError(int tag) {
		uihelp.cancleProgressDialog();
		uihelp.toastNotNetwork();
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
	 *        是否关闭本页，默认否
	 * @return void 返回类型
	 * @throws
	 */
	public void startNextActivity(Bundle bundle, Class<?> nextAty) {
		// Fragment.startActivity throws IllegalStateException when the fragment is not attached. A
		// null bundle simply adds no extras.
		Intent intent = new Intent(mContext, nextAty);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		// mContext must be an Activity, because the transition helper casts it. The transition
		// must directly follow startActivity.
		getOverridePendingTransition();
	}

	/**
	 * A null isFinish throws NullPointerException when unboxed. Finishing uses the activity field,
	 * so onAttach must have run first.
	 */
	public void startNextActivity(Bundle bundle, Class<?> nextAty,
			Boolean isFinish) {
		Intent intent = new Intent(mContext, nextAty);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		getOverridePendingTransition();
		if (isFinish) {
			activity.finish();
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
		Intent intent = new Intent(mContext, nextAty);
		startActivity(intent);
		getOverridePendingTransition();
	}

	public void startNextActivity(Class<?> nextAty, Boolean isFinish) {
		Intent intent = new Intent(mContext, nextAty);
		startActivity(intent);
		getOverridePendingTransition();
		if (isFinish) {
			activity.finish();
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
		((Activity) mContext).overridePendingTransition(
				R.anim.enter_righttoleft, R.anim.exit_righttoleft);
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
		// Only the latest dialog is held, so dissmissProDialog closes only that one. The back key
		// can close it because it is cancelable.
		proDialog = new ProgressDialog(mContext);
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

}
