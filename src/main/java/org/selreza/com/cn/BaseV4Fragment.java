/*
 * A base class for support-library fragments that gives subclasses JSON conversion, request
 * parameters, network callbacks, activity navigation with a slide animation, toasts, two kinds of
 * progress dialog and a notice dialog. The host activity arrives in onAttach, which runs before
 * onCreate, so mContext is already set when onCreate builds UiHelp, the preference helper, the
 * WebHttpConnection and HttpParams from it. The ICallBackJson callbacks close the UiHelp progress
 * dialog. The error callback also shows a no-network toast.
 */
package org.selreza.com.cn;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.kymjs.kjframe.http.HttpParams;
import org.selreza.com.cn.httputils.ICallBackJson;
import org.selreza.com.cn.httputils.WebHttpConnection;
import org.selreza.com.cn.utils.CommonDialog;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

public class BaseV4Fragment extends Fragment implements ICallBackJson{
	
	protected WebHttpConnection webHttpconnection;
	protected HttpParams httpParams;
	protected SharedPreferencesUtil shareUtil;
	public UiHelp uihelp;
	protected Context mContext;
	protected Activity activity;
	protected int[] SendHttp = { 1, 2, 3, 4, 5, 6, 7 };
	private ProgressDialog proDialog;
	/**
	 * The getActivity() fallback below runs after UiHelp and the preference helper are built, so
	 * it only affects later readers of mContext.
	 */
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		uihelp = new UiHelp(mContext);
		shareUtil = new SharedPreferencesUtil(mContext);
		// An existing connection on this instance is kept, while HttpParams is replaced on every
		// onCreate.
		if (webHttpconnection == null) {
			webHttpconnection = new WebHttpConnection(this);
		}
		httpParams = new HttpParams();
		if(mContext==null){
			mContext=getActivity();
		}
		
	}
	/**
	 * Sets both context fields from the host. The getContextBy call matters only if the host
	 * passed in was null.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
		this.activity=(Activity) mContext;
		getContextBy();
		
	
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs again after the host activity is created, so activity is cast from whatever context
		// ends up in mContext.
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
		// The cast is unchecked, so a mismatch between T and valueType fails at the caller's
		// assignment, not here.
		return (T) JSON.parseObject(json, valueType);
	}

	protected <T> T getByJsonString(String json, TypeReference<T> valueType) {
		return JSON.parseObject(json, valueType);
	}
	protected void setHttpParams(Object obj) {
		if (httpParams == null) {
			httpParams = new HttpParams();
		}
		// Serializes obj with fastjson and stores it as the JSON body of the shared httpParams.
		httpParams.putJsonParams(getJsonStringByObject(obj));
	}
    //json 请求
    public void requestJsonOnError(int tag) {
    	// The tag is not used in this base implementation.
    	uihelp.cancleProgressDialog();
    	uihelp.toastNotNetwork();
    }

    public void requestJsonOnSucceed(String json, int tag) {
    	uihelp.cancleProgressDialog();
    }
    
      /**
       * Extras are added only for a non-null bundle. The transition is overridden right after
       * startActivity so it applies to this launch.
       */
      public void startNextActivity(Bundle bundle, Class<?> nextAty) {
  		Intent intent = new Intent(mContext, nextAty);
  		if(bundle!=null){
  			intent.putExtras(bundle);
  		}
  		startActivity(intent);
  		getOverridePendingTransition();
  	}

  	public void startNextActivity(Bundle bundle, Class<?> nextAty, Boolean isFinish) {
  		Intent intent = new Intent(mContext, nextAty);
  		if(bundle!=null){
			intent.putExtras(bundle);
		}
  		startActivity(intent);
  		getOverridePendingTransition();
  		// isFinish is a Boolean, so passing null throws a NullPointerException on unboxing. finish
  		// closes the host activity stored in onAttach.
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
  		((Activity) mContext).overridePendingTransition(R.anim.enter_righttoleft,
				R.anim.exit_righttoleft);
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
  		// Each call creates a new dialog and overwrites the reference, so dissmissProDialog closes
  		// only the latest one. Being cancelable, it can be closed with the back key.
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
  		// The null check covers a call made before any showProDialog.
  		if (proDialog != null) {
  			proDialog.dismiss();
  		}

  	}
  	
  	
  	
  
	/**
	 * Callback run when the notice dialog's OK button is clicked.
	 */
	public interface NoticeDialogOkClickEvent {
		public void okClick();
	}
	protected void showNoticeDialog(java.lang.String text, java.lang.String subText, Boolean isShowCancel, java.lang.String cancelText,
			final NoticeDialogOkClickEvent noticeDialogOkClickEvent, final int okTextColor, final int cancelTextColor) {
		final CommonDialog commonDialog = new CommonDialog(mContext);
		// The dialog is shown first and configured afterwards. Back and outside touches cannot
		// close it, so only its buttons dismiss it.
		commonDialog.show();
		commonDialog.setCancel(isShowCancel, cancelText);
		
		commonDialog.setCancelable(false);
		commonDialog.setDialogText(text);
		commonDialog.setCanceledOnTouchOutside(false);
		commonDialog.setDialog_text(subText);
		// A color of 0 keeps the dialog's default text color.
		if(okTextColor != 0)
			commonDialog.setOkTextColor(okTextColor);
		if(cancelTextColor != 0)
			commonDialog.setCancelTextColor(cancelTextColor);
		commonDialog.setBtnOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The callback may be null. The dialog is dismissed after it runs.
				if(noticeDialogOkClickEvent != null)
					noticeDialogOkClickEvent.okClick();
				commonDialog.dismiss();
			}
		});
		commonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {

			}
		});

	}

	protected void showNoticeDialog(java.lang.String text, java.lang.String subText, Boolean isShowCancel, java.lang.String cancelText,
			NoticeDialogOkClickEvent noticeDialogOkClickEvent, int okTextColor) {
		// Passes 0 as the cancel color, which keeps the default.
		showNoticeDialog(text, subText, isShowCancel, cancelText, noticeDialogOkClickEvent, okTextColor, 0);
	}

	protected void showNoticeDialog(java.lang.String text, java.lang.String subText, java.lang.String cancelText,
			NoticeDialogOkClickEvent noticeDialogOkClickEvent, int cancelTextColor) {
		// Always shows the cancel button and keeps the default OK color.
		showNoticeDialog(text, subText, true, cancelText, noticeDialogOkClickEvent, 0, cancelTextColor);
	}

}
