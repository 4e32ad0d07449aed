package org.selreza.com.cn;

import android.content.Context;

import org.selreza.com.cn.utils.CommonProgressdialog;
import org.selreza.com.cn.utils.assist.Toastor;

/**
 * 
 * @ClassName: UiHelp
 * @Description: 操作
 */
public class UiHelp {
	
    private Toastor toastor;
    private Context mContext;
    CommonProgressdialog commonProgressdialog;
	public Toastor getToastor() {
		return toastor;
	}

	/**
	 * One Toastor per UiHelp, bound to the given context.
	 */
	public UiHelp(Context context) {
		mContext =context;
		toastor = new Toastor(mContext);
	}
	/**
	 * 
	 * @Title: toastNotNetwork
	 * @Description: 网络指示
	 * @return void 返回类型
	 * @throws
	 */
	public void  toastNotNetwork(){
		toastor.showLongToast(R.string.noNetWork);
	}
	
	 /**
	  * 
	 * @Title: buildProgressDialog 
	 * @Description: 加载进度
	 * @param @param msgId
	 * @return void 返回类型
	 * @throws
	  */
    public void buildProgressDialog(int msgId) {
    	buildProgressDialog(mContext.getString(msgId));
    }
	
    /**
     * 
    * @Title: buildProgressDialog 
    * @Description: 加载进度
    * @param @param msgId
    * @return void 返回类型
    * @throws
     */
    public void buildProgressDialog(String msgId) {
		// One dialog is reused per UiHelp; a repeat call only changes the message and shows it
		// again. It is not cancelable, so only cancleProgressDialog closes it.
		if(commonProgressdialog==null){
			commonProgressdialog = new CommonProgressdialog(mContext);
		}
		commonProgressdialog.setTv_message(msgId);
		commonProgressdialog.setCancelable(false);
		commonProgressdialog.show();
	}
    /**
     * 
    * @Title: cancleProgressDialog 
    * @Description: 去掉加载进度
    * @return void 返回类型
    * @throws
     */
	public void cancleProgressDialog(){
		// Does nothing if no dialog was ever built. The dialog is kept for reuse.
		if(commonProgressdialog!=null){
			commonProgressdialog.stopAnimaton();
			commonProgressdialog.dismiss();
		}
	  }
}
