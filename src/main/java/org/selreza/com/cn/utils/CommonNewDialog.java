/*
 * Builder-style dialog: the setters store the title, content, button labels, listeners and a hide
 * flag, and initView copies them onto the views once, in onCreate. Every setting must therefore be
 * made before the dialog is first shown; calls after that change only the fields. Either button
 * dismisses the dialog unless a listener was supplied, and touching outside does not close it.
 * setExamTitle builds a title in which its two numbers are colored red.
 */
package org.selreza.com.cn.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.selreza.com.cn.R;

public class CommonNewDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView titleTv,contentTv,submitTv,cancelTv;
    private CharSequence title;
    private String content,submitStr,cancelStr;
    private View.OnClickListener submitListener,cancelListener;
    private boolean hideSubmitBtn;

    public CommonNewDialog(@NonNull Context context) {
        super(context,R.style.SinaDialog);
        this.mContext=context;
    }

    public CommonNewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        this.content=content;
    }

    protected CommonNewDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_commom);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleTv=findViewById(R.id.dialog_new_title_tv);
        contentTv=findViewById(R.id.dialog_new_content_tv);
        submitTv=findViewById(R.id.dialog_new_submit_tv);
        cancelTv=findViewById(R.id.dialog_new_cancel_tv);
        titleTv.setText(title);
        contentTv.setText(content);
        submitTv.setText(submitStr);
        cancelTv.setText(cancelStr);
        // A supplied listener replaces the default completely, so it must call dismiss itself if
        // the dialog should close.
        if (submitListener==null){
            submitTv.setOnClickListener(this);
        }else {
            submitTv.setOnClickListener(submitListener);
        }
        if (cancelListener==null){
            cancelTv.setOnClickListener(this);
        }else {
            cancelTv.setOnClickListener(cancelListener);
        }
        // An empty title or content hides its view; null leaves the layout's default visibility
        // untouched.
        if (title!=null){
            titleTv.setVisibility(title.equals("")?View.GONE:View.VISIBLE);
        }
        if (content!=null){
            contentTv.setVisibility(content.equals("")?View.GONE:View.VISIBLE);
        }
        // The flag can only be turned on, and it is read only here.
        if (hideSubmitBtn){
            submitTv.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a CharSequence so that styled text, such as the title from setExamTitle, keeps its
     * spans.
     */
    public CommonNewDialog setTitleName( CharSequence title){
        this.title=title;
        return this;
    }

    /**
     * The red span runs from index 3, just after the fixed three-character prefix, up to the first
     * 题. A second span runs from just after 剩 up to 分. Example: passNum 5 gives "您还有5题未答，", where
     * 题 is at index 4, so the span covers 3 to 4, the digit 5. pastLimit 12 gives "还剩12分钟", where
     * 剩 is at 1 and 分 at 4, so the span covers 2 to 4, the digits 12. The second builder is
     * appended to the first, and the result becomes the title.
     */
    public CommonNewDialog setExamTitle(int  passNum,int pastLimit){
        String passS="您还有"+passNum+"题未答，";
        String pastS="还剩"+pastLimit+"分钟";
        int start_pass=passS.indexOf("题");
        int start_past=pastS.indexOf("剩");
        int end_past=pastS.indexOf("分");
        SpannableStringBuilder spannableStringBuilder_pass = new SpannableStringBuilder();
        SpannableStringBuilder spannableStringBuilder_past = new SpannableStringBuilder();
        spannableStringBuilder_pass.append(passS);
        spannableStringBuilder_past.append(pastS);
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(Color.rgb(254, 58, 54));
        ForegroundColorSpan foregroundColorSpan_past=new ForegroundColorSpan(Color.rgb(254, 58, 54));
        spannableStringBuilder_pass.setSpan(foregroundColorSpan,3,start_pass, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder_past.setSpan(foregroundColorSpan_past,start_past + 1, end_past, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder_pass.append(spannableStringBuilder_past);
        setTitleName(spannableStringBuilder_pass);
        return this;
    }

    public CommonNewDialog setContent(String content){
        this.content=content;
        return this;
    }

    public CommonNewDialog setSubmitBtnName(String submitStr){
        this.submitStr=submitStr;
        return this;
    }
    public CommonNewDialog setCancelBtnName(String cancelStr){
        this.cancelStr=cancelStr;
        return this;
    }
    public CommonNewDialog hideSubmitBtn(){
        this.hideSubmitBtn=true;
        return this;
    }

    /**
     * Replaces the submit button's default dismiss behavior.
     */
    public CommonNewDialog setSubmitListener(View.OnClickListener submitListener){
        this.submitListener=submitListener;
        return this;
    }

    public CommonNewDialog setCancelListener(View.OnClickListener cancelListener){
        this.cancelListener=cancelListener;
        return this;
    }



    @Override
    public void onClick(View v) {
        // Default handler for both buttons when no listener was set.
        this.dismiss();
    }
}
