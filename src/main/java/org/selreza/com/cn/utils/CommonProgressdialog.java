/*
 * Loading dialog that shows an animated frame image and a message. Its layout is set and the
 * animation started in the constructor, so the views are ready and animating before show().
 * stopAnimaton stops the animation and drops the reference.
 */
package org.selreza.com.cn.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import org.selreza.com.cn.R;

public class CommonProgressdialog extends Dialog {

	
	 Context context;
	 AnimationDrawable voiceAnimation;
    private TextView tv_message;
	private ImageView iv_sendPicture;
	
	
	public CommonProgressdialog(Context context) {
		super(context, R.style.SinaDialog);
		this.context = context;

		setContentView(R.layout.loading);
		init();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	
	@SuppressLint("ResourceType")
	void init(){
		tv_message = findViewById(R.id.tv_message);
		iv_sendPicture = findViewById(R.id.iv_sendPicture);
		iv_sendPicture.setImageResource(R.anim.load_icon);
		voiceAnimation = (AnimationDrawable) iv_sendPicture.getDrawable();  
		voiceAnimation.start(); 
		
	}
	
	public void setTv_message(String message) {
		// Appends three dots to every message, so callers pass the text without them.
		tv_message.setText(message+"...");
	}
	
	public void stopAnimaton(){
		if(voiceAnimation!=null){
			// Clearing the field makes repeated calls no-ops; nothing here restarts the animation.
			voiceAnimation.stop();
			voiceAnimation=null;
		}
		
	}



}
