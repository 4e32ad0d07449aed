/*
 * Dialog that shows the receiver's name, phone, address and the points needed, with cancel and
 * submit buttons. The four values are kept in fields so they can be set before onCreate builds the
 * views; showMessage copies them into the views once the views exist. Submit is passed to the
 * SubmitInterface when one is set.
 */
package org.braviren.xuepu.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.braviren.xuepu.R;

/**
 * 兑换商品前确认收货信息和所需积分的对话框
 */
public class ConfirmInfoDialog extends Dialog implements View.OnClickListener {
    private TextView nameTv, phoneTv, addressTv, integralTv;
    private String name, phone, address, integral;
    private SubmitInterface submitInterface;

    public interface SubmitInterface {
        void submit();
    }

    public ConfirmInfoDialog(Context context) {
        // The dialog always uses the SinaDialog style.
        super(context, R.style.SinaDialog);
    }

    public void setSubmitInterface(SubmitInterface submitInterface) {
        this.submitInterface = submitInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_info);
        nameTv = findViewById(R.id.dialog_confirm_name_tv);
        phoneTv = findViewById(R.id.dialog_confirm_phone_tv);
        addressTv = findViewById(R.id.dialog_confirm_address_tv);
        integralTv = findViewById(R.id.dialog_confirm_integral_tv);
        findViewById(R.id.dialog_confirm_cancel_tv).setOnClickListener(this);
        findViewById(R.id.dialog_confirm_submit_tv).setOnClickListener(this);
        // Shows any values that setMessage stored before the dialog was first shown.
        showMessage();
    }

    /**
     * May be called before the first show; the views are filled once they exist.
     */
    public void setMessage(String name, String phone, String address, String integral) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.integral = integral;
        showMessage();
    }

    private void showMessage() {
        // Before onCreate the TextViews are still null, so values are only stored here and shown
        // later from onCreate.
        if (nameTv == null) {
            return;
        }
        nameTv.setText(name);
        phoneTv.setText(phone);
        addressTv.setText(address);
        integralTv.setText(integral);
    }

    /**
     * Submit leaves closing the dialog to the SubmitInterface.
     */
    @Override
    public void onClick(View v) {
        // Cancel, or submit when no SubmitInterface is set, just dismisses the dialog; with an
        // interface set, submit does not close the dialog itself.
        if (v.getId() == R.id.dialog_confirm_submit_tv && submitInterface != null) {
            submitInterface.submit();
        } else {
            dismiss();
        }
    }
}
