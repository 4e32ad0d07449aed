/*
 * Confirmation dialog with an OK button, a cancel button that dismisses it, a divider, a text view
 * and a progress bar that starts hidden. Views are bound in onCreate, so every method that touches
 * them needs the dialog to have been created first, for example by show(). Before that, they hit
 * null fields.
 */
package org.selreza.com.cn.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.selreza.com.cn.R;

public class CommonDialog extends Dialog implements android.view.View.OnClickListener {

  private TextView dialog_text;
  private Button dialog_cancel, dialog_ok;
  private View.OnClickListener btnOnClick;
  Context context;
  private Boolean bool;
  private TextView tv_message;
  private ProgressBar mProgress;
  private View view_line;

  /**
   * Attaches the listener to the OK button at once, so dialog_ok must already be bound.
   */
  public void setBtnOnClick(final View.OnClickListener btnOnClick) {
    this.btnOnClick = btnOnClick;
    dialog_ok.setOnClickListener(btnOnClick);

  }

  public CommonDialog(Context context) {
    super(context, R.style.SinaDialog);
    this.context = context;
    this.bool = true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog);
    init();
    // Starts with the cancel button visible, labelled with empty text and wired to dismiss the
    // dialog.
    setCancel(bool, "");
  }

  void init() {
    view_line =  findViewById(R.id.view_line);
    dialog_ok = findViewById(R.id.dialog_ok);
    dialog_text = findViewById(R.id.dialog_text);
    dialog_cancel = findViewById(R.id.dialog_cancel);
    mProgress = findViewById(R.id.progress_down);
    tv_message = findViewById(R.id.tv_message);
    mProgress.setVisibility(View.GONE);
  }

  /**
   * True shows the cancel button and the divider, labels cancel with message and makes it dismiss
   * the dialog. False puts message on the OK button and hides both.
   */
  public void setCancel(Boolean bool, String message) {
    if (bool) {
      dialog_cancel.setVisibility(View.VISIBLE);
      view_line.setVisibility(View.VISIBLE);
      setDialog_cancel(message);
      dialog_cancel.setOnClickListener(this);
    } else {
      setDialog_text(message);
      dialog_cancel.setVisibility(View.GONE);
      view_line.setVisibility(View.GONE);
    }
  }


  /**
   * Expects a color resource id, which is resolved through the stored context.
   */
  public void setOkTextColor(int color){
    int mColor = context.getResources().getColor(color);
    dialog_ok.setTextColor(mColor);
  }

  public void setCancelTextColor(int color) {
    int mColor = context.getResources().getColor(color);
    dialog_cancel.setTextColor(mColor);

  }

  public ProgressBar getmProgress() {
    return mProgress;
  }

  public void showProgress() {
    mProgress.setVisibility(View.VISIBLE);
  }

  public void setDialogText(String content) {
    dialog_text.setText(content);
  }

  public void setDialog_cancel(String dialog_cancel) {
    this.dialog_cancel.setText(dialog_cancel);
  }

  /**
   * Labels the OK button, not the text view that setDialogText fills.
   */
  public void setDialog_text(String dialog_text) {
    this.dialog_ok.setText(dialog_text);
  }

  public void onClick(View v) {
    if (isShowing()) {
      dismiss();
    }
  }

  public Button getDialog_cancel() {
    return dialog_cancel;
  }

  public Button getDialog_ok() {
    return dialog_ok;
  }
}
