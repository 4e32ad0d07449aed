/*
 * Collects a free-text feedback message and posts it with the stored user id and code. A text
 * watcher keeps the character counter in numTv up to date while the user types. Tapping submit
 * checks the trimmed text, disables the button and sends the request as type 1. A successful reply
 * shows a confirmation and closes the screen, while a failed reply or a request error makes the
 * button tappable again.
 */
package org.braviren.xuepu.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.braviren.xuepu.HttpUrlConstant;
import org.braviren.xuepu.R;
import org.braviren.xuepu.request.FeedBackRequset;
import org.braviren.xuepu.response.BaseResponse;

public class FeedBackActivity extends TBaseActivity {


    @Bind(R.id.feedback_layout_content_ed)
    EditText contentEd;
    @Bind(R.id.feedback_layout_tv)
    TextView numTv;
    private String phone;
    /**
     * Set in initData and used for the empty-content toast, so checkInfo depends on initData
     * having run first.
     */
    private Context context;
    /**
     * Holds the trimmed text from the last checkInfo call; the request reads this field, not the
     * editor.
     */
    private String content;

    @Bind(R.id.feedback_layout_btn)
    Button submitBtn;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.feedback_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        contentEd.addTextChangedListener(new textListener());
    }

    @Override
    public void initData() {
        super.initData();
        context = this;
    }

    @OnClick({R.id.feedback_layout_btn})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_layout_btn:
                if (checkInfo()) {
                    // Disabled while the request is in flight so repeated taps send one
                    // submission. It is re-enabled when the reply is not a success or the request fails.
                    submitBtn.setClickable(false);
                    FeedBackRequset requset = new FeedBackRequset();
                    requset.setUserId(mShareUtil.getUserId());
                    requset.setCode(mShareUtil.getCode());
                    requset.setDescription(content);
                    setHttpParams(requset);
                    webHttpconnection.jsonPostValueRemoveCache(HttpUrlConstant.InsertFeedBack, httpParams, 1);
                }

                break;
        }
    }

    private boolean checkInfo() {
        // Because of the trim, text made only of spaces or newlines counts as empty and is
        // rejected.
        content = contentEd.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(context, "意见内容不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    @Override
    public void requestJsonOnSucceed(String json, int type) {
        super.requestJsonOnSucceed(json, type);
        switch (type) {
            case 1:
                BaseResponse response= getTByJsonString(json, BaseResponse.class);
                // On success the button stays unclickable, since the screen is finishing anyway.
                if(response != null && response.isMsg()){
                    ToastorByShort("提交成功");
                    finish();
                }else{
                    submitBtn.setClickable(true);
                }

                break;
        }

    }

    @Override
    public void requestJsonOnError(int type) {
        super.requestJsonOnError(type);
        submitBtn.setClickable(true);
    }

    class textListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts the raw, untrimmed editor text, so typing 12 characters shows 12/100 even if
            // some of them are spaces.
            numTv.setText(contentEd.getText().toString().length() + "/" + 100);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                numTv.setText(contentEd.getText().toString().length() + "/" + 100);

            }
        }
    };
}
