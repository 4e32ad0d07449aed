/*
 * An activity that only inflates act_liucheng and binds Butter Knife views to itself. Its data and
 * widget setup hooks add nothing beyond the base class.
 */
package org.braviren.xuepu.activity;

import butterknife.ButterKnife;

import org.braviren.xuepu.R;

public class LiuChengActivity extends TBaseActivity {

	private static final String TAG = "LiuChengActivity";

	@Override
	public void setRootView() {
		super.setRootView();
		setContentView(R.layout.act_liucheng);
		ButterKnife.bind(this);
	}

	@Override
	public void initData() {
		super.initData();

	}

	@Override
	public void initWidget() {
		super.initWidget();
		initView();
	}

	private void initView() {
	}
}
