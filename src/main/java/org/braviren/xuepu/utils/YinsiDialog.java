/*
 * Privacy dialog that links 《用户协议》 and 《隐私政策》 inside its text to their agreement activities. Each
 * link is a ClickableSpan over the first place where the word occurs in the string resource. A
 * button tap closes the dialog and then reports agree or disagree through the YinsiInterface.
 */
package org.braviren.xuepu.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.braviren.xuepu.R;
import org.braviren.xuepu.activity.RegisterAgreement1Activity;
import org.braviren.xuepu.activity.RegisterAgreementActivity;
import org.braviren.xuepu.minterface.YinsiInterface;

/**
 * 首次启动的隐私政策对话框。同意/不同意通过YinsiInterface回调，返回键和点外部不能关闭
 */
public class YinsiDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private YinsiInterface yinsiInterface;

    public YinsiDialog(Context context) {
        super(context, R.style.SinaDialog);
        this.mContext = context;
    }

    public void setYinsiInterface(YinsiInterface yinsiInterface) {
        this.yinsiInterface = yinsiInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yinsi);
        // Together with the next line this means only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView contentTv = findViewById(R.id.dialog_yinsi_content_tv);
        String content = mContext.getString(R.string.yinsi_content);
        SpannableString spannable = new SpannableString(content);
        // 《用户协议》和《隐私政策》可点击，打开对应的协议页面
        setLink(spannable, content, "《用户协议》", RegisterAgreementActivity.class);
        setLink(spannable, content, "《隐私政策》", RegisterAgreement1Activity.class);
        contentTv.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.dialog_yinsi_agree_tv).setOnClickListener(this);
        findViewById(R.id.dialog_yinsi_disagree_tv).setOnClickListener(this);
    }

    private void setLink(SpannableString spannable, String content, String word, final Class<?> target) {
        // Only the first occurrence becomes a link; if the word is missing from the text, nothing
        // is linked.
        int start = content.indexOf(word);
        if (start < 0) {
            return;
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, target));
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback runs, and with no YinsiInterface set a tap only
        // closes it.
        dismiss();
        if (yinsiInterface == null) {
            return;
        }
        if (v.getId() == R.id.dialog_yinsi_agree_tv) {
            yinsiInterface.agree();
        } else {
            yinsiInterface.noAgree();
        }
    }
}
